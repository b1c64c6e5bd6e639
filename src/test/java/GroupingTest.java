/*
 * Tests the grouping rules by starting a fresh simulation per run, with one single-PE resource for
 * each MIPS value given, and then reading Test's output. The worked numbers rely on a group's
 * capacity being MIPS times granularity time.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import gridsim.GridResource;
import gridsim.GridSim;
import gridsim.Machine;
import gridsim.MachineList;
import gridsim.PE;
import gridsim.PEList;
import gridsim.ResourceCharacteristics;

import java.util.Calendar;
import java.util.LinkedList;

/**The grouping rules of Test.body, read from Test's output. Every Gridlet is 1000 MI long
 * (deviation 0) and every resource has one PE and no load.
 */
public class GroupingTest
{
	private static String runGrouped(int gridlets,int granTime,int... mips) throws Exception
	{
		// init starts a new simulation, so a second run in the same test, as in the overshoot
		// test, begins from clean registries.
		GridSim.init(1,Calendar.getInstance(),false,null,null,null);
		for(int k=0;k<mips.length;k++)
		{
			PEList peList		=new PEList();
			peList.add(new PE(0,mips[k]));
			MachineList machines=new MachineList();
			machines.add(new Machine(0,peList));
			// Each resource is named R0, R1, ..., costs 1.0 per second and has zero peak, off-peak
			// and holiday load, with empty weekend and holiday lists.
			new GridResource("R"+k,560.0,k,new ResourceCharacteristics("x86","Linux",machines,0,0.0,1.0),0,0,0,new LinkedList(),new LinkedList());
		}
		Test test				=new Test("Test",560.0,mips.length,gridlets,1000,0,granTime,0,true);
		GridSim.startGridSimulation();
		return test.getOutput();
	}

	@org.junit.jupiter.api.Test
	void aGridletAtTheCapacityFormsAGroupAlone() throws Exception
	{
		// 100 MIPS x 10 s = 1000 MI, exactly one Gridlet.
		String output			=runGrouped(3,10,100);

		assertTrue(output.contains("GroupGridlet 0; composed of 1 Gridlets, (Gridlet 0 to Gridlet 0)"),output);
	}

	@org.junit.jupiter.api.Test
	void anOvershootOfMoreThan50MILeavesTheLastGridletToTheNextGroup() throws Exception
	{
		// 294 x 10 = 2940 MI: a third Gridlet would reach 3000, an overshoot of 60. With 296 the
		// capacity is 2960, the overshoot is 40, and three fit.
		String output			=runGrouped(6,10,294);

		assertTrue(output.contains("GroupGridlet 0; composed of 2 Gridlets, (Gridlet 0 to Gridlet 1)"),output);
		assertTrue(output.contains("GroupGridlet 1; composed of 2 Gridlets, (Gridlet 2 to Gridlet 3)"),output);

		output					=runGrouped(6,10,296);
		assertTrue(output.contains("GroupGridlet 0; composed of 3 Gridlets, (Gridlet 0 to Gridlet 2)"),output);
	}

	@org.junit.jupiter.api.Test
	void groupsThatComeBackOutOfOrderKeepTheirGridletRanges() throws Exception
	{
		// Group 0 is one Gridlet on a 10 MIPS resource, group 1 five Gridlets on a 1000 MIPS one.
		String output			=runGrouped(6,5,10,1000);

		// Group 1 needs 5000/1000 = 5 s and group 0 needs 1000/10 = 100 s, so group 1 comes back
		// first.
		assertTrue(output.indexOf("Receiving GroupedGridlet 1 ")<output.indexOf("Receiving GroupedGridlet 0 "),output);
		assertTrue(output.contains("\n1\t\t1 - 5\tSUCCESS\t"),output);
		assertTrue(output.contains("\n0\t\t0 - 0\tSUCCESS\t"),output);
	}

	@org.junit.jupiter.api.Test
	void aSecondRoundCountsTheGridletsOfTheFirst() throws Exception
	{
		// One 1000 MI Gridlet takes 100 s at 10 MIPS, well past the 5 s granularity.
		String output			=runGrouped(2,5,10);

		assertTrue(output.contains("Time taken to process all the Gridlets is more than the given granularity time\n"
				+"Total number of Gridlets that are processed within the granularity time: 1\n"),output);
	}
}
