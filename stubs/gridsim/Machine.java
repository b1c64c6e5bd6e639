// Stand-in for the GridSim toolkit, which no registry serves: a machine of a resource.
package gridsim;

public class Machine
{
	PEList						peList;

	/**The id is accepted; a machine is known by its place in its list.
	 */
	public Machine(int id,PEList list)
	{
		this.peList					=list;
	}
}
