/*
 * Swims from the origin with p = (1, 0, 0.1) GeV/c in SwimSimple's field. The tests expect that
 * field to bend the track on a circle of radius R, about 333.6 cm.
 */
package org.drataRel.tracking.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.drataRel.Vector.threeVec;
import org.drataRel.tracking.SwimState;
import org.drataRel.tracking.Swimmer;
import org.junit.jupiter.api.Test;

public class SwimSimpleTest {

	/** Radius in cm of p_T = 1 GeV/c in 10 kG. */
	static final double R = 1.0 / (2.99792458e-4 * 10);

	static SwimSimple swim(int q, int dir) {
		SwimSimple st = new SwimSimple(new threeVec(0.0, 0.0, 0.0),
				new threeVec(1.0, 0.0, 0.1), q, dir);
		st.setH(1.0);
		st.setnSteps(1000);
		st.tracker();
		return st;
	}

	static void assertEnd(SwimSimple st, double x, double y) {
		int n = st.getX().size();
		assertEquals(x, st.getX().get(n - 1), 1.0);
		assertEquals(y, st.getY().get(n - 1), 1.0);
	}

	@Test
	void mainSwimsAQuarterTurn() {
		SwimSimple st = swim(1, 1);
		assertEnd(st, R, -R);
		// A quarter arc is πR/2 ≈ 524 cm in x-y, times sqrt(1.01) for the z slope, ≈ 527 cm, so
		// about 527 points at 1 cm each.
		assertEquals(527, st.getX().size(), 1);
	}

	@Test
	void chargeAndDirectionChooseTheTurn() {
		assertEnd(swim(-1, 1), R, R);
		assertEnd(swim(1, -1), -R, -R);
	}

	@Test
	void momentumIsKeptAndZFollowsThePath() {
		double pmag = Math.sqrt(1.01);
		for (int dir : new int[] { 1, -1 }) {
			SwimState[] last = new SwimState[1];
			int[] steps = { 0 };
			// The terminator gives 500 minus the steps seen, so the listener runs exactly 500
			// times; path length grows by h even when dir is -1.
			Swimmer.swim(new SwimState(0.0, new threeVec(0.0, 0.0, 0.0),
					new threeVec(1.0, 0.0, 0.1)), 1.0, 1, dir, new SwimSimple().bf,
					state -> 500 - steps[0], (state, distance) -> {
						last[0] = state;
						steps[0]++;
					});
			threeVec p = last[0].getP();
			assertEquals(pmag, Math.sqrt(p.x() * p.x() + p.y() * p.y() + p.z()
					* p.z()), 1e-9);
			assertEquals(500.0, last[0].getPathlength(), 1e-9);
			assertEquals(dir * 0.1 / pmag * 500, last[0].getX().z(), 1e-6);
		}
	}

}
