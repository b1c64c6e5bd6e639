// Stand-in for the GridSim toolkit, which no registry serves: the machines of a resource.
package gridsim;

import java.util.LinkedList;

public class MachineList extends LinkedList<Machine>
{
}
