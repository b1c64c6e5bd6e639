// Stand-in for the GridSim toolkit, which no registry serves: a job of a given length in MI.
package gridsim;

public class Gridlet
{
	public static final int		SUCCESS					=4;

	private int					id;
	private double				length;
	long						fileSize;
	long						outputSize;
	int							userID;
	int							status;
	private int					resourceID				=-1;
	private double				costPerSec;
	double						startTime;
	double						finishTime;

	public Gridlet(int id,double length,long fileSize,long outputSize)
	{
		this.id						=id;
		this.length					=length;
		this.fileSize				=fileSize;
		this.outputSize				=outputSize;
	}

	public void setUserID(int userID)
	{
		this.userID					=userID;
	}

	public void setResourceParameter(int resourceID,double costPerSec)
	{
		// This stub keeps only the latest id and rate, while GridSim's Gridlet also keeps a record
		// for each resource it is sent to.
		this.resourceID				=resourceID;
		this.costPerSec				=costPerSec;
	}

	public int getGridletID()
	{
		return id;
	}

	public double getGridletLength()
	{
		return length;
	}

	public int getGridletStatus()
	{
		return status;
	}

	public int getResourceID()
	{
		return resourceID;
	}

	public double getCostPerSec()
	{
		return costPerSec;
	}

	public static String getResourceName(int resourceID)
	{
		return GridSim.entity(resourceID).name;
	}

	public double getExecStartTime()
	{
		return startTime;
	}

	public double getFinishTime()
	{
		return finishTime;
	}

	public double getProcessingCost()
	{
		return (finishTime-startTime)*costPerSec;
	}
}
