// Stand-in for the GridSim toolkit, which no registry serves: a resource that runs each Gridlet
// alone on the processing element that frees first.
package gridsim;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.TimeZone;

public class GridResource extends GridSim
{
	ResourceCharacteristics		characteristics;
	// The load of other users, chosen once by the resource's local time at the start.
	private double				load;
	// The processing elements of all its machines.
	private ArrayList<PE>		pes						=new ArrayList<PE>();

	/**Creates a resource and registers it. The seed is accepted; the stand-in has no randomness.
	 * @param weekends days of the week (Calendar.SATURDAY, ...) that take the holiday load
	 * @param holidays days of the year that take the holiday load
	 */
	public GridResource(String name,double baudRate,long seed,ResourceCharacteristics resConfig,double peakLoad,
			double offPeakLoad,double holidayLoad,LinkedList weekends,LinkedList holidays) throws Exception
	{
		super(name,baudRate);

		characteristics				=resConfig;
		characteristics.resourceName=name;
		resources.add(new Integer(id));

		Calendar local				=Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		local.setTimeInMillis(calendar.getTimeInMillis()+(long)(resConfig.timeZone*3600000));
		int hour					=local.get(Calendar.HOUR_OF_DAY);

		if(weekends.contains(new Integer(local.get(Calendar.DAY_OF_WEEK)))||holidays.contains(new Integer(local.get(Calendar.DAY_OF_YEAR))))
			load					=holidayLoad;
		else if(hour>=9&&hour<17)
			load					=peakLoad;
		else
			load					=offPeakLoad;

		for(Machine machine:resConfig.machines)
			pes.addAll(machine.peList);
	}

	/**Runs a Gridlet that arrives at the given time and returns the time it finishes.
	 */
	double process(Gridlet gridlet,double arrival)
	{
		PE pe						=pes.get(0);

		for(int p=1;p<pes.size();p++)
		{
			if(pes.get(p).free<pe.free)
				pe					=pes.get(p);
		}

		gridlet.setResourceParameter(id,characteristics.getCostPerSec());
		gridlet.startTime			=Math.max(arrival,pe.free);
		gridlet.finishTime			=gridlet.startTime+gridlet.getGridletLength()/(pe.rating*(1-load));
		gridlet.status				=Gridlet.SUCCESS;
		pe.free						=gridlet.finishTime;

		return gridlet.finishTime;
	}
}
