import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**Class that contains information of all resources. This class will read a file given to its argument.
 * The implementation of this class depends on the class Resource is implemented with an ArrayList filled with resource.
 */
public class ResourceFile
{
	// ArrayList contains all resources
	private ArrayList list					=new ArrayList();

	/**Constructor that will read a file and fill ArrayList with resource in the file.
	 * @param file The file to be read.
	 */
	public ResourceFile(String file) throws FileNotFoundException,IOException,NoSuchElementException,NumberFormatException
	{
		readFile(file);
	}

	/**Constructor for an empty list, which readFile can fill later.
	 */
	public ResourceFile()
	{
	}

	/**Read information from a file and insert it to an ArrayList
	 * @param file The file to be read.
	 */
	public void readFile(String file) throws FileNotFoundException,IOException,NoSuchElementException,NumberFormatException
	{
		// The list is replaced only after the whole file is read, so a missing file or a bad
		// line leaves the previous resources in place.
		FileReader aFile				=new FileReader(file);
		BufferedReader read				=new BufferedReader(aFile);
		try
		{
			String line						=read.readLine();
			ArrayList newList				=new ArrayList();

			while(line!=null)
			{
				// Each line holds 13 colon-separated fields in this order. StringTokenizer skips
				// empty fields, so "a::b" yields two tokens.
				StringTokenizer token		=new StringTokenizer(line,":");
				// A line with too few fields, including a blank line, throws
				// NoSuchElementException here or below. Extra trailing fields are ignored.
				String name					=token.nextToken();
				String architecture			=token.nextToken();
				String OS					=token.nextToken();
				// Numeric fields throw NumberFormatException on bad text, and that exception
				// propagates to the caller.
				int machines				=Integer.parseInt(token.nextToken());
				int PE						=Integer.parseInt(token.nextToken());
				int MIPSofPE				=Integer.parseInt(token.nextToken());
				long seed					=Long.parseLong(token.nextToken());
				double timezone				=Double.parseDouble(token.nextToken());
				double cost					=Double.parseDouble(token.nextToken());
				double baudRate				=Double.parseDouble(token.nextToken());
				double peakLoad				=Double.parseDouble(token.nextToken());
				double offPeakLoad			=Double.parseDouble(token.nextToken());
				double holidayLoad			=Double.parseDouble(token.nextToken());
				Resource resource			=new Resource(name,architecture,OS,machines,PE,MIPSofPE,seed,timezone,cost,baudRate,peakLoad,offPeakLoad,holidayLoad);

				newList.add(resource);

				line	=read.readLine();
			}

			list	=newList;
		}
		finally
		{
			// The reader is closed whether parsing succeeds or throws.
			read.close();
		}
	}

	/**Return number of resources
	 */
	public int numberOfResources()
	{
		// This returns zero for an empty file, in which case no check boxes are created.
		return list.size();
	}

	/**Return name of resource from a specific position.
	 * @param index position of resource taken in the ArrayList
	 */
	public String getNameOfResource(int index)
	{
		// An index outside 0 to numberOfResources minus one makes list.get throw
		// IndexOutOfBoundsException. The same holds for every getter below.
		Resource r	=(Resource)list.get(index);

		return r.name;
	}

	/**Return architecture of resource from a specific position.
	 * @param index position of resource taken in the ArrayList
	 */
	public String getArchitectureOfResource(int index)
	{
		Resource r	=(Resource)list.get(index);

		return r.architecture;
	}

	/**Return operating system of resource from a specific position.
	 * @param index position of resource taken in the ArrayList
	 */
	public String getOSOfResource(int index)
	{
		Resource r	=(Resource)list.get(index);

		return r.OS;
	}

	/**Return the number of machine from resource from a specific position.
	 * @param index position of resource taken in the ArrayList
	 */
	public int getMachinesOfResource(int index)
	{
		Resource r	=(Resource)list.get(index);

		return r.machines;
	}

	/**Return the number of PE from resource from a specific position.
	 * @param index position of resource taken in the ArrayList
	 */
	public int getPEOfResource(int index)
	{
		Resource r	=(Resource)list.get(index);

		return r.PE;
	}

	/**Return  the MIPS rating of PE from a resource from a specific position.
	 * @param index position of resource taken in the ArrayList
	 */
	public int getMIPSofPEOfResource(int index)
	{
		Resource r	=(Resource)list.get(index);

		return r.MIPSofPE;
	}

	/**Return seed of resource from a specific position.
	 * @param index position of resource taken in the ArrayList
	 */
	public long getSeedOfResource(int index)
	{
		Resource r	=(Resource)list.get(index);

		return r.seed;
	}

	/**Return timezone of resource from a specific position.
	 * @param index position of resource taken in the ArrayList
	 */
	public double getTimezoneOfResource(int index)
	{
		Resource r	=(Resource)list.get(index);

		return r.timezone;
	}

	/**Return cost of resource from a specific position.
	 * @param index position of resource taken in the ArrayList
	 */
	public double getCostOfResource(int index)
	{
		Resource r	=(Resource)list.get(index);

		return r.cost;
	}

	/**Return baud rate of resource from a specific position.
	 * @param index position of resource taken in the ArrayList
	 */
	public double getBaudRateOfResource(int index)
	{
		Resource r	=(Resource)list.get(index);

		return r.baudRate;
	}

	/**Return peak load of resource from a specific position.
	 * @param index position of resource taken in the ArrayList
	 */
	public double getPeakLoadOfResource(int index)
	{
		Resource r	=(Resource)list.get(index);

		return r.peakLoad;
	}

	/**Return off peak load of resource from a specific position.
	 * @param index position of resource taken in the ArrayList
	 */
	public double getOffPeakLoadOfResource(int index)
	{
		Resource r	=(Resource)list.get(index);

		return r.offPeakLoad;
	}

	/**Return holiday load of resource from a specific position.
	 * @param index position of resource taken in the ArrayList
	 */
	public double getHolidayLoadOfResource(int index)
	{
		Resource r	=(Resource)list.get(index);

		return r.holidayLoad;
	}

	///
	// <p>Inside class for holding resource information.
	// <p>Each resource has :
    // @param <li><b>Name</b>         : Name of the resource
	// @param <li><b>Architecture</b> : Architecture of the resource
	// @param <li><b>OS</b>           : Operating system used by the resource	
	// @param <li><b>Machines</b>     : Number of individual machine comprising the resource
	// @param <li><b>PE</b>           : Number of processors within a machine
    // @param <li><b>MIPSofPE</b>     : MIPS rating of each processor.
    // @param <li><b>seed</b>         : Seed for the resource's random number generator
	// @param <li><b>baudRate</b>     : Baud rate of a machine, this affects the speed to send or receive Gridlet
	// @param <li><b>timezone</b>     : The time zone where the resource is located.
    // @param <li><b>cost</b>         : Cost of the resource per sec usage.
    // @param <li><b>peakLoad</b>     : Load peak using by other applications
	// @param <li><b>offPeakLoad</b>  : Load off peak using by other applications
	// @param <li><b>holidayLoad</b>  : Load if it is holiday using by other applications
	///
	private class Resource 
	{
		/**
		 * The fields are set only by the constructor and are read directly by the enclosing
		 * class's getters.
		 */
		public String name;
		public String architecture;
		public String OS;
		public int machines;
		public int PE;
		public int MIPSofPE;
		public long seed;
		public double timezone;
		public double cost;
		public double baudRate;
		public double peakLoad;
		public double offPeakLoad;
		public double holidayLoad;

		public Resource(String name,String architecture,String OS,int machines,int PE,int MIPSofPE,long seed,
				double timezone,double cost,double baudRate,double peakLoad,double offPeakLoad,double holidayLoad)
		{
			this.name				=name;
			this.MIPSofPE			=MIPSofPE;
			this.machines			=machines;
			this.PE					=PE;
			this.architecture		=architecture;
			this.OS					=OS;
			this.timezone			=timezone;
			this.cost				=cost;
			this.baudRate			=baudRate;
			this.seed				=seed;
			this.peakLoad			=peakLoad;
			this.offPeakLoad		=offPeakLoad;
			this.holidayLoad		=holidayLoad;
		}
	}
}
