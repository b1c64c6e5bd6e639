// Stand-in for the GridSim toolkit, which no registry serves: spreading a value by a random number.
package gridsim;

public class GridSimRandom
{
	/**Maps p in [0,1) linearly onto value*(1-lessFactor) up to value*(1+moreFactor).
	 */
	public static double real(double value,double lessFactor,double moreFactor,double p)
	{
		return value*(1-lessFactor)+p*value*(lessFactor+moreFactor);
	}
}
