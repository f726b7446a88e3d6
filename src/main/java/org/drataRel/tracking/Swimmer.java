package org.drataRel.tracking;

import cnuphys.magfield.IField;

import org.drataRel.Vector.threeVec;

/**
 * Swims a charged particle through a magnetic field by fourth-order Runge-Kutta in the path
 * length.
 */
public class Swimmer {

	/** Curvature in 1/cm of a unit charge with momentum 1 GeV/c in a field of 1 kG. */
	private static final double C = 2.99792458e-4;

	/**
	 * Swims until the terminator gives a remaining distance of 0 or less, handing each new state
	 * (not the start) to the listener.
	 * 
	 * @param start
	 *            the start state (cm, GeV/c)
	 * @param h
	 *            the step size in cm
	 * @param q
	 *            the charge in units of e
	 * @param dir
	 *            1 to swim forward along p, -1 to swim back along the track
	 * @param field
	 *            the magnetic field in kG
	 * @param terminator
	 *            decides when to stop
	 * @param listener
	 *            receives each new state
	 */
	public static void swim(SwimState start, double h, int q, int dir,
			IField field, SwimTerminator terminator, SwimListener listener) {
		threeVec p = start.getP();
		// A zero momentum gives a pmag of 0, so k and the unit direction below become infinite or
		// NaN.
		double pmag = Math.sqrt(p.x() * p.x() + p.y() * p.y() + p.z() * p.z());
		// The field only turns the momentum, so its size stays pmag for the whole swim. Example: q
		// 1, p 1 GeV/c and 10 kG give k*B = 1/R with R about 333.6 cm.
		double k = q * C / pmag;
		// A dir of -1 makes ds negative and steps back along the track, yet the path length below
		// still grows by h.
		double ds = dir * h;

		threeVec x = start.getX();
		// The state holds the unit direction u = p/pmag, not p, so the equations below need no
		// momentum size.
		double[] y = { x.x(), x.y(), x.z(), p.x() / pmag, p.y() / pmag,
				p.z() / pmag };
		SwimState state = start;

		// The terminator sees the start state first, so a start with no distance left makes no
		// listener call.
		while (terminator.remainingDistance(state) > 0) {
			double[] k1 = derivative(y, k, field);
			double[] k2 = derivative(add(y, k1, ds / 2), k, field);
			double[] k3 = derivative(add(y, k2, ds / 2), k, field);
			double[] k4 = derivative(add(y, k3, ds), k, field);
			for (int i = 0; i < 6; i++) {
				y[i] += ds / 6 * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]);
			}

			state = new SwimState(state.getPathlength() + h, new threeVec(
					y[0], y[1], y[2]), new threeVec(pmag * y[3], pmag * y[4],
					pmag * y[5]));
			listener.newState(state, h);
		}
	}

	/**
	 * @return y + s * d
	 */
	private static double[] add(double[] y, double[] d, double s) {
		double[] r = new double[6];
		for (int i = 0; i < 6; i++) {
			r[i] = y[i] + s * d[i];
		}
		return r;
	}

	/**
	 * @return dx/ds = u and du/ds = k (u x B) for y = (x, u)
	 */
	private static double[] derivative(double[] y, double k, IField field) {
		float[] b = new float[3];
		// The field is asked in float, so positions lose precision beyond about seven digits.
		field.field((float) y[0], (float) y[1], (float) y[2], b);
		return new double[] { y[3], y[4], y[5], k * (y[4] * b[2] - y[5] * b[1]),
				k * (y[5] * b[0] - y[3] * b[2]), k * (y[3] * b[1] - y[4] * b[0]) };
	}

}
