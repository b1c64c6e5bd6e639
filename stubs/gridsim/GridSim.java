// Stand-in for the GridSim toolkit, which no registry serves: a small discrete-event run of one
// clock, written from the calls that GridSimGUI and Test make.
package gridsim;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;

/**A simulation entity: a grid user (a subclass that overrides body) or a GridResource.
 * Each entity has a unique id, its index in the registry of the current simulation.
 */
public class GridSim
{
	private static boolean		initialised;
	private static double		clock;
	private static boolean		traceFlag;
	// The start calendar; each GridResource takes its local time from it.
	static Calendar				calendar;
	private static ArrayList	entities				=new ArrayList();
	// Ids of the GridResources in the order they were made.
	static LinkedList			resources				=new LinkedList();

	String						name;
	int							id;
	double						baudRate;
	// Events waiting for this entity, as {Double time, Object data}, earliest first.
	private LinkedList			events					=new LinkedList();

	/**Creates an entity and registers it under a new id.
	 * @throws Exception when GridSim is not initialised or the name is null or empty
	 */
	public GridSim(String name,double baudRate) throws Exception
	{
		if(!initialised||name==null||name.length()==0)
			throw new Exception("An entity needs GridSim.init first and a non-empty name.");

		this.name					=name;
		this.baudRate				=baudRate;
		id							=entities.size();
		entities.add(this);
	}

	/**Starts a new simulation: clock 0 and empty registries. The user count, the exclusion lists
	 * and the report name are accepted; the stand-in writes no report.
	 */
	public static void init(int numUser,Calendar cal,boolean trace,String[] excludeFromFile,String[] excludeFromProcessing,String reportName)
	{
		clock						=0;
		calendar					=cal;
		traceFlag					=trace;
		entities.clear();
		resources.clear();
		initialised					=true;
	}

	/**Runs the body of every entity in the order they were made and returns when all have ended.
	 */
	public static void startGridSimulation()
	{
		// Each body runs to its end before the next one starts here, whereas GridSim runs its
		// entities side by side on one event clock.
		for(int i=0;i<entities.size();i++)
			((GridSim)entities.get(i)).body();
	}

	/**What the entity does in the run. A GridResource only answers requests, so its body is empty.
	 */
	public void body()
	{
	}

	public static double clock()
	{
		return clock;
	}

	public static int getEntityId(String name)
	{
		for(int i=0;i<entities.size();i++)
		{
			if(entity(i).name.equals(name))
				return i;
		}
		return -1;
	}

	public static LinkedList getGridResourceList()
	{
		return new LinkedList(resources);
	}

	static GridSim entity(int id)
	{
		return (GridSim)entities.get(id);
	}

	protected void gridSimHold(double delay)
	{
		clock						+=delay;
	}

	/**Sends a request to an entity. The stand-in serves tag 6, a request for a resource's
	 * characteristics, which arrive back at the sender after the delay.
	 */
	protected void send(int entityId,double delay,int tag,Object senderId)
	{
		// This stub drops every other tag, whereas GridSim delivers an event of any tag.
		if(tag==6)
			entity(((Integer)senderId).intValue()).deliver(clock+delay,((GridResource)entity(entityId)).characteristics);
	}

	/**Returns the next event that reaches this entity and moves the clock on to its time.
	 */
	protected Object receiveEventObject()
	{
		Object[] event				=(Object[])events.removeFirst();

		clock						=Math.max(clock,((Double)event[0]).doubleValue());
		return event[1];
	}

	/**Sends a Gridlet to a resource. Its input travels at the lower of the user's and the
	 * resource's baud rate, it runs there, and its output comes back to its user the same way.
	 * The acknowledgement flag is accepted; no acknowledgement is sent.
	 */
	protected void gridletSubmit(Gridlet gridlet,int resourceId,double delay,boolean ack)
	{
		GridResource resource		=(GridResource)entity(resourceId);
		GridSim user				=entity(gridlet.userID);
		double baudRate				=Math.min(user.baudRate,resource.baudRate);
		double finish				=resource.process(gridlet,clock+delay+gridlet.fileSize/baudRate);

		user.deliver(finish+gridlet.outputSize/baudRate,gridlet);
	}

	protected Gridlet gridletReceive()
	{
		return (Gridlet)receiveEventObject();
	}

	private void deliver(double time,Object data)
	{
		int i						=events.size();

		// Events of equal time keep the order they were sent in.
		while(i>0&&((Double)((Object[])events.get(i-1))[0]).doubleValue()>time)
			i--;
		events.add(i,new Object[]{new Double(time),data});
	}

	protected void recordStatistics(String category,Object data)
	{
		if(traceFlag)
			System.out.println(clock+"\t"+name+"\t"+category+"\t"+data);
	}

	protected void shutdownGridStatisticsEntity()
	{
		traceFlag					=false;
	}

	/**The user's part ends when its body returns, so nothing is left to stop.
	 */
	protected void shutdownUserEntity()
	{
	}

	/**Drops the events still waiting for this entity.
	 */
	protected void terminateIOEntities()
	{
		events.clear();
	}
}
