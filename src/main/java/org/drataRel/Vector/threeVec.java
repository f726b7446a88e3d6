package org.drataRel.Vector;

/**
 * A vector of three doubles, such as a position or a momentum.
 */
public class threeVec {

	/**
	 * The components are final, so a threeVec never changes once built and several states may
	 * share one.
	 */
	private final double x;
	private final double y;
	private final double z;

	public threeVec(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * @return the x component
	 */
	public double x() {
		return x;
	}

	/**
	 * @return the y component
	 */
	public double y() {
		return y;
	}

	/**
	 * @return the z component
	 */
	public double z() {
		return z;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}

}
