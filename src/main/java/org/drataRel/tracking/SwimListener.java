package org.drataRel.tracking;

/**
 * Receives each state of a swim after the start.
 */
public interface SwimListener {

	/**
	 * @param state
	 *            the new state
	 * @param distance
	 *            the distance swum since the previous state
	 */
	public void newState(SwimState state, double distance);

}
