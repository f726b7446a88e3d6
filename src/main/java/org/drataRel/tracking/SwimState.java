package org.drataRel.tracking;

import org.drataRel.Vector.threeVec;

/**
 * One point of a track: the path length swum so far, the position and the momentum.
 */
public class SwimState {

	/**
	 * All fields are final, so a state is fixed once made; the swimmer builds a new one for each
	 * step rather than changing the last.
	 */
	private final double pathlength;
	private final threeVec x;
	private final threeVec p;

	/**
	 * @param pathlength
	 *            the path length in cm
	 * @param x
	 *            the position in cm
	 * @param p
	 *            the momentum in GeV/c
	 */
	public SwimState(double pathlength, threeVec x, threeVec p) {
		this.pathlength = pathlength;
		this.x = x;
		this.p = p;
	}

	/**
	 * @return the path length in cm
	 */
	public double getPathlength() {
		return pathlength;
	}

	/**
	 * @return the position in cm
	 */
	public threeVec getX() {
		return x;
	}

	/**
	 * @return the momentum in GeV/c
	 */
	public threeVec getP() {
		return p;
	}

}
