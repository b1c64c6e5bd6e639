// Stand-in for the GridSim toolkit, which no registry serves: the processing elements of a machine.
package gridsim;

import java.util.LinkedList;

public class PEList extends LinkedList<PE>
{
}
