import gridsim.GridSim;
import gridsim.GridSimRandom;
import gridsim.Gridlet;
import gridsim.GridletList;
import gridsim.ResourceCharacteristics;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.Random;

/*
 Grid user entity for the Group Gridlet test: creates Gridlets, optionally groups them
 by the granularity time, submits them to the grid resources and collects the results.
*/

class Test extends GridSim {
	// Entity
    public Integer ID_;                 // entity ID
    private String name_;               // entity name
    private GridletList list_;          // created list of gridlets
    private GridletList receiveList_;   // received list of gridlets
    private int totalResource_;         // number of resources available
    // Tuning
	private int numOfGridlets;          // number of Gridlets to be created
	private double averageMI;           // MI average each Gridlet
	private int deviatePercentage;      // deviation percentage of each Gridlet MI
	private int granTime;               // granularity time
	private int overhead;               // overhead in managing each gridlet
	private boolean grouping;           // grouping flag; if this is a grouping exercise
	private String output;              // variable to hold all output
	private DecimalFormat df;           // two digit formatter
	
    /**
     *  Testing class' constructor
     *  @throws Exception This happens when creating this entity before initialising GridSim package or this entity name
     *              is <tt>null</tt> or empty
     */
    Test(String name, 
    	 double baud_rate,
    	 int total_resource,
    	 int numOfGridlets,
    	 double averageMI,
    	 int deviatePercentage,
    	 int granTime,
    	 int overhead,
    	 boolean grouping) throws Exception 
    {
        super(name, baud_rate);

        name_ = name;
        totalResource_ = total_resource;
        receiveList_ = new GridletList();
        this.numOfGridlets = numOfGridlets;
        this.averageMI = averageMI;
        this.deviatePercentage = deviatePercentage;
        this.granTime = granTime;
        this.overhead = overhead;
        this.grouping = grouping;
        // The entity ID is looked up by name, so the name passed to the superclass must be unique
        // among entities.
        ID_ = new Integer(super.getEntityId(name)); // get entity's ID
        df = new DecimalFormat("0.00");
        this.output = "";

        // create a list of Gridlets
        output += "\nCreating a grid user entity with name = "
             + name + ", and id = " + ID_ + "\n";
        // Gridlets are created here, so numOfGridlets, averageMI and deviatePercentage must be
        // assigned before this call.
        list_ = createGridlet(ID_.intValue());
        output += "\nCreating " + list_.size() + " Gridlets\n\n";
    }
    
    public String getOutput() {
	    	return output;
	}
    
    public void body()
    {
        // waiting to get a list of resource IDs
        int i;
        int[] resourceID = new int[totalResource_];
        double[] resourceCost = new double[totalResource_];
        String[] resourceName = new String[totalResource_];
        double[] resourceMIPS = new double[totalResource_];
        LinkedList resList;

        // Poll once per simulation time unit until the number of registered resources equals
        // totalResource_. If fewer ever register, this loop does not end.
        while (true) {            
            super.gridSimHold(1.0);

            resList = super.getGridResourceList(); // Get available resources

            // wait until all the expected resources have registered
            boolean start = false;
            if (resList.size() == totalResource_) {
                start = true;
            }
            else {
            	output += "\nWaiting to get list of resources ..... \n";
            }
            if (start) 
                break;            
        }

        output += "\n================== Receiving Characteristics of the Selected Grid Resources ==================\n\n";
        
        for (i = 0; i < totalResource_; i++) {
        	// The resource list holds Integer IDs, and the first totalResource_ entries are used.
        	resourceID[i] = ((Integer) resList.get(i)).intValue();
            // request the resource characteristics (tag 6)
        	super.send(resourceID[i], 0.0, 6, this.ID_);
            // This blocking receive takes the next event as the characteristics reply to the send
            // above, so requests are made one resource at a time.
            ResourceCharacteristics resChar = (ResourceCharacteristics) super.receiveEventObject(); // waiting to get a ResourceCharacteristics object

            resourceName[i] = resChar.getResourceName();
            resourceCost[i] = resChar.getCostPerSec();
            resourceMIPS[i] = resChar.getMIPSRating();

            output += "Resource " + resourceName[i] + ", with id = " + resourceID[i] + ", cost = " + resourceCost[i] + ", MIPS = " + resourceMIPS[i] + "\n";
            recordStatistics("\"Received ResourceCharacteristics from " + resourceName[i] + ", with id = " + resourceID[i] + ", cost = " + resourceCost[i] + ", MIPS = " + resourceMIPS[i] + "\"",  "");
        }

        output += "\n=====================================START SIMULATION===============================================\n";
        // m numbers the grouped Gridlets, p and q give each group's first index and size, and
        // processedGridlet stays 0 unless grouping needs a second round.
        int m=0, n=0, p=0, q=0, id=0, checkPoint=0, processedGridlet=0;
        GridletList groupedList = new GridletList();     // grouped Gridlets
        LinkedList TargetResource = new LinkedList();  // target resource index of each grouped Gridlet
        LinkedList FGridlet = new LinkedList();
        LinkedList LGridlet = new LinkedList();

        // Time1 and Time2 bracket only the simulated submission and collection. The overhead is
        // added separately afterwards.
        double Time1 = clock();
        if(grouping)
        {
	        for (i = 0; i < list_.size(); ) {       
	            // checkPoint reaches 2 only when every resource has had one group and Gridlets
	            // remain. processedGridlet then holds the number of Gridlets placed in the first
	            // round.
	            if (++checkPoint == 2) {                  // on the second pass over the resources, record how many
	            	processedGridlet = i;                    // Gridlets were grouped in the first pass
	            }
	
	            // Groups are assigned round-robin, with group n going to resource n. Because n
	            // restarts at 0 on each outer pass, later rounds start again from the first
	            // resource. The trailing i++ moves past the last Gridlet consumed by the group.
	            for (n = 0; (n < totalResource_) && (i < list_.size()); n++, i++)     
	            {
	                p = i;          // index of the first Gridlet in the group
	                double total_length = 0;   // total length of the grouped gridlet
	                double supportedMI = 0;
		                id = n;
		                // For example, a resource rated 100 MIPS with granTime 5 can take 500 MI
		                // per group.
		                supportedMI = resourceMIPS[id] * granTime;   // MI the resource can process within the granularity time
		                output += "\nThe supported MI for granularity time " + granTime + " second(s), by Resource "+ resourceName[id]+ " (ID:"+ resourceID[id] + ")" + " is " +supportedMI;
		
		                Gridlet gridlet = list_.get(i);
		                // If a single Gridlet already meets or exceeds the capacity, it forms a
		                // group on its own.
		                if (supportedMI <= gridlet.getGridletLength()) { // the supported MI is not more than this gridlet's length, so it forms the group alone
		                    total_length = gridlet.getGridletLength();
		                }
		                else{						
			                // Keep adding Gridlets while the running total has not passed the
			                // capacity. This stops on the first Gridlet that pushes the total over
			                // the capacity, or at the end of the list.
			                while (total_length <= supportedMI && i < list_.size())
			                {
								gridlet = list_.get(i);
			            		total_length += gridlet.getGridletLength();
			            		i++;
							}
							// decrement this to get back to last gridlet after exiting the while loop
							i--;
			                // If the overshoot is more than 50 MI, the last Gridlet is removed
			                // from this group and i steps back, so that Gridlet starts the next
			                // group. For example, with a capacity of 500 and a total of 580, the
			                // last Gridlet is dropped. With a total of 540, it is kept.
			                if ((total_length - supportedMI) > 50) {				
			                    gridlet = list_.get(i);
								output += "Deducting the last Gridlet's length from the total length \n";
			                    total_length -= gridlet.getGridletLength();
			                    i--;
			                }
		  		}
	                // The grouped Gridlet's ID is the running group number m. Its length is the
	                // summed MI, with fixed file and output sizes of 1000.
	                Gridlet groupedGridlet = new Gridlet(m, total_length, 1000, 1000);
	                groupedGridlet.setUserID(ID_);
	                groupedList.add(groupedGridlet);
	                // TargetResource, FGridlet and LGridlet are filled in the same order as groupedList,
	                // so index k in each describes group k.
	                TargetResource.add(new Integer(id));
		
	                // Group size counts both ends. For example, p = 3 and i = 5 gives 3 Gridlets.
	                q = i - p + 1;
	                output += "\nGroupGridlet " + m
			                + "; composed of " + q
			                + " Gridlets, (Gridlet " + p + " to Gridlet " + i
			                + "); Total Length: " + total_length 
			                + "; Resource ID: " + resourceID[id]
			                + "\n";
	
	                FGridlet.add(new Integer(p));
	                LGridlet.add(new Integer(i));
			
						recordStatistics("\"GroupGridlet " + m
			            		+ ", Total Gridlet (" + p + " to " + i + "): " + q
			            		+ ", Total Length: " + total_length 
			            		+ ", Resource ID: " + resourceID[id]
			                    + "\"", "");
			                
	                m++;
	            }
	        }	

	        output += "\n======================== Sending Gridlets to Grid Resources ========================\n";
	        for (i = 0; i < groupedList.size(); i++) {
	            // Each group is sent to the resource it was sized for, found through
	            // TargetResource.
	            id = ((Integer) TargetResource.get(i)).intValue();
	            Gridlet gridlet = groupedList.get(i);
	            String info = "groupedGridlet " + gridlet.getGridletID();
	            output += "Sending " + info + " to Resource " + resourceName[id]
		                        + ", ID: " + resourceID[id] 
		                        + "\n";

	            super.gridletSubmit(gridlet, resourceID[id], 0.0,false);
	            recordStatistics("\"Submit " + info + " to "
	            		+ resourceName[id] +  "\"", "");
	        }
	
	        output += "\n======================== Receiving Processed Gridlets ========================\n";
	        // Exactly one reply is awaited per submitted group, in whatever order they arrive.
	        for (i = 0; i < groupedList.size(); i++) {
	            Gridlet gridlet = super.gridletReceive();
	
	            gridlet.setResourceParameter(gridlet.getResourceID(), gridlet.getCostPerSec());
	
	            String info = "GroupedGridlet " + gridlet.getGridletID();
	            output += "Receiving " + info
	                        + " from " + gridlet.getResourceName(gridlet.getResourceID())
	                        + ", ID: " + gridlet.getResourceID() + "\n";
	            recordStatistics("\"Received " + info
	            		+ " from " + gridlet.getResourceName(gridlet.getResourceID()) +  "\"", 
	                        gridlet.getProcessingCost());
	
	            receiveList_.add(gridlet);
	        }
	        output += "\n==============================================================================\n";
	
	        // change the granularity overhead time into several groups overhead time
	        overhead = overhead * groupedList.size();
        }
        else
        {
	        for (i = 0; i < list_.size(); ) {
	            for (n = 0; (n < totalResource_) && (i < list_.size()); n++, i++)     
	            {
	            	double total_length = 0;  
	                double supportedMI = 0;
	            		id = n;
	            		supportedMI = resourceMIPS[id] * granTime;   // MI the resource can process within the granularity time
	            		output += "\nThe supported MI for granularity time " + granTime + " second(s), by Resource "+ resourceName[id]+ " (ID:"+ resourceID[id] + ")" + " is " +supportedMI + "\n";
	            		Gridlet gridlet = list_.get(i);
	            		
						// Without grouping, each Gridlet is submitted individually to resource n
						// until the MI sent to it exceeds the capacity. At least one Gridlet is
						// always sent per resource turn.
						while (total_length <= supportedMI && i < list_.size())
						{
							gridlet = list_.get(i);
	            		    total_length += gridlet.getGridletLength();
	            		    String info = "Gridlet " + gridlet.getGridletID();
			                output += "Sending " + info + " to "
			                        + resourceName[id]
			                        + ", ID: " + resourceID[id] 
			                        + "; Total MI or length sent: " + total_length
			                        + "\n";

  				            super.gridletSubmit(gridlet, resourceID[id], 0.0,false);
  				            recordStatistics("\"Submit " + info + " to "
  				            		+ resourceName[id] +  "\"", "");
							i++;
						}
						// This steps back so that the for-loop's i++ lands on the Gridlet after
						// the last one submitted.
						i--;
	            }
	        }	
	        
	        output += "\n======================== Receiving Processed Gridlets ========================\n";
	        
	        // One reply is expected for every Gridlet in list_, since each was submitted
	        // individually.
	        for (i = 0; i < list_.size(); i++) {
	            Gridlet gridlet = super.gridletReceive();
	
	            gridlet.setResourceParameter(gridlet.getResourceID(), gridlet.getCostPerSec());
	
	            String info = "GroupedGridlet " + gridlet.getGridletID();
	            output += "Receiving " + info
	                        + " from " + gridlet.getResourceName(gridlet.getResourceID())
	                        + ", ID: " + gridlet.getResourceID() + "\n";
	            recordStatistics("\"Received " + info
	            		+ " from " + gridlet.getResourceName(gridlet.getResourceID()) +  "\"", 
	                        gridlet.getProcessingCost());
	
	            receiveList_.add(gridlet);
	        }
	        output += "\n==============================================================================\n";
	
	        // change the granularity overhead time into several groups overhead time
	        overhead = overhead *list_.size();     
        }
        double Time2 = clock();
        double Total_Time = Time2 - Time1;
        output += "\nTotal overhead time: " + df.format(overhead) + " seconds";
        output += "\nTotal Simulation Time: " + df.format(Total_Time) + " seconds";
        // The reported total is the simulated elapsed time plus the computed management overhead.
        Total_Time += overhead;
        output += "\nTotal Time: " + df.format(Total_Time) + " seconds\n";
        printGridletList(receiveList_, grouping, FGridlet, LGridlet, processedGridlet);       
        
        // shut down I/O ports
        super.shutdownGridStatisticsEntity();
        super.shutdownUserEntity();
        super.terminateIOEntities();
    }

    /**
     * Returns the list of received Gridlets
     * @return  the received Gridlets
     */
    public GridletList getGridletList() {
        return receiveList_;
    }

    /**
     * Creates a list of Gridlets
     * @param userID    the user (Gridlet) ID
     * @return the created list
     */
    private GridletList createGridlet(int userID) {    
        // Creates a container to store Gridlets  
        GridletList list = new GridletList();

        // A fixed seed makes the Gridlet lengths and sizes identical on every run, so grouped and
        // ungrouped runs are comparable.
        long seed = 1062348L;
        Random random = new Random(seed);

        // The percentage is converted to a fraction. For example, 10 becomes 0.1.
        double rateDP = deviatePercentage/100.0;
        for(int i = 0; i < numOfGridlets; i++)
        {
        		// The length varies around averageMI by up to rateDP either way. For example,
        		// averageMI 1000 with 10% gives values between about 900 and 1100.
        		double length = GridSimRandom.real(averageMI, rateDP, rateDP, random.nextDouble());
        		// File and output sizes vary within 10% of 500.
        		long file_size = (long)GridSimRandom.real(500, 0.1, 0.1, random.nextDouble());
        		long output_size = (long)GridSimRandom.real(500, 0.1, 0.1, random.nextDouble());
        		
	            // Gridlet IDs run from 0 to numOfGridlets - 1, matching their index in the list.
	            Gridlet gridlet = new Gridlet(i, length, file_size, output_size);
	            gridlet.setUserID(userID);

	            // add the gridlet to the list
	            list.add(gridlet);
        }
        
        return list;
    }

    /**
     * Prints the Gridlet objects
     * @param list      list of Gridlets
     */
    private void printGridletList(GridletList list, boolean grouping, LinkedList FGridlet, LinkedList LGridlet, int processedGridlet) {
        int size = list.size();
        Gridlet gridlet;

        String indent = "\t";
        double total_cost = 0.0;
        output += "\n============================== SIMULATION RESULTS========================================\n";
        if(grouping)
        {
	        output += "GroupedGridlet ID" + indent + "Gridlets" + indent + "STATUS" + indent + "Resource Name/ID" + indent + "Total Load"
				        		+ indent + "Cost" + indent + "Start Time" + indent + "Finish Time\n";
	        for (int i = 0; i < size; i++) {
	            gridlet = list.get(i);
	            output += gridlet.getGridletID();
	            
	            // The F and L bounds are read by the group's ID, its index in FGridlet and LGridlet.
	            int F = ((Integer)FGridlet.get(gridlet.getGridletID())).intValue();
	            int L = ((Integer)LGridlet.get(gridlet.getGridletID())).intValue();
	            output += indent + indent + F + " - " + L;
	            if (gridlet.getGridletStatus() == Gridlet.SUCCESS) {
	            	output += indent + "SUCCESS";
	            }
	            else {
	            	output += indent + "NOT SUCCESS";
	            }
	            output += indent + gridlet.getResourceName(gridlet.getResourceID()) 
	                       + "/" + gridlet.getResourceID() + indent + indent + df.format(gridlet.getGridletLength())
				                       + indent + df.format(gridlet.getProcessingCost()) + indent
				                       + df.format(gridlet.getExecStartTime()) + indent
				                       + df.format(gridlet.getFinishTime()) + "\n";
	
	            total_cost +=  gridlet.getProcessingCost();
	        }
	        output += "============================================================================================\n";
        }
        else
        {
	        output += "Gridlet ID" + indent + "STATUS" + indent + "Resource Name/ID" + indent + "Total Load"
				        		+ indent + "Cost" + indent + "Start Time" + indent + "Finish Time\n";
	        for (int i = 0; i < size; i++) {
	            gridlet = list.get(i);
	            output += gridlet.getGridletID();
	
	            if (gridlet.getGridletStatus() == Gridlet.SUCCESS) {
	            	output += indent + "SUCCESS";
	            }
	            else {
	            	output += indent + "NOT SUCCESS";
	            }
	            output += indent + gridlet.getResourceName(gridlet.getResourceID()) 
	                       + "/" + gridlet.getResourceID() + indent + indent + df.format(gridlet.getGridletLength())
				                       + indent + df.format(gridlet.getProcessingCost()) + indent
				                       + df.format(gridlet.getExecStartTime()) + indent
				                       + df.format(gridlet.getFinishTime()) + "\n";
	
	            total_cost +=  gridlet.getProcessingCost();
	        }
	        output += "============================================================================================\n";
        }
        output += "Total Gridlet processing cost: " + df.format(total_cost) + "\n";
        // A value of 0 means that either all groups fit in a single round over the resources, or
        // grouping was not used.
        if (processedGridlet == 0){
        	output += "All the Gridlets are processed within the given granularity time\n";
        }
        else {
        	output += "Time taken to process all the Gridlets is more than the given granularity time\n";
            output += "Total number of Gridlets that are processed within the granularity time: " + processedGridlet + "\n";
        }
    }
}
