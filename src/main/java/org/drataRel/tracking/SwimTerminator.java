package org.drataRel.tracking;

/**
 * Decides how far a swim goes on.
 */
public interface SwimTerminator {

	/**
	 * @param state
	 *            the current state
	 * @return the distance left to swim; the swim stops when it is 0 or less
	 */
	public double remainingDistance(SwimState state);

}
