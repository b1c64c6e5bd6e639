// Stand-in for the GridSim toolkit, which no registry serves: what a resource is made of and costs.
package gridsim;

public class ResourceCharacteristics
{
	MachineList					machines;
	double						timeZone;
	double						costPerSec;
	// Set by the GridResource that these characteristics describe.
	String						resourceName;

	/**The architecture, the OS and the allocation policy are accepted. The stand-in has one
	 * policy: each Gridlet runs alone on a PE.
	 * @param timeZone hours from GMT
	 */
	public ResourceCharacteristics(String architecture,String OS,MachineList machines,int allocationPolicy,double timeZone,double costPerSec)
	{
		this.machines				=machines;
		this.timeZone				=timeZone;
		this.costPerSec				=costPerSec;
	}

	public String getResourceName()
	{
		return resourceName;
	}

	public double getCostPerSec()
	{
		return costPerSec;
	}

	/**Returns the sum of the ratings of all PEs of all machines.
	 */
	public int getMIPSRating()
	{
		int rating					=0;

		for(Machine machine:machines)
		{
			for(PE pe:machine.peList)
				rating				+=pe.rating;
		}
		return rating;
	}
}
