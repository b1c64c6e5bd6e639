// Stand-in for the GridSim toolkit, which no registry serves: a list of Gridlets.
package gridsim;

import java.util.LinkedList;

public class GridletList extends LinkedList<Gridlet>
{
}
