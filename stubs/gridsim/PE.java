// Stand-in for the GridSim toolkit, which no registry serves: a processing element.
package gridsim;

public class PE
{
	int							rating;
	// The simulation time at which this element has finished its last Gridlet.
	double						free;

	/**The id is accepted; a PE is known by its place in its machine.
	 */
	public PE(int id,int MIPSRating)
	{
		this.rating					=MIPSRating;
	}
}
