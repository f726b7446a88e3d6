package org.drataRel.tracking.examples;

import cnuphys.magfield.IField;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.drataRel.Vector.threeVec;
import org.drataRel.tracking.SwimListener;
import org.drataRel.tracking.SwimState;
import org.drataRel.tracking.SwimTerminator;
import org.drataRel.tracking.Swimmer;
import org.jfree.data.xy.XYDataset;

public class SwimSimple {

	private ArrayList<Double> Y = new ArrayList<Double>();
	private ArrayList<Double> X = new ArrayList<Double>();
	private ArrayList<Double> Z = new ArrayList<Double>();
	private ArrayList<Double> T = new ArrayList<Double>();

	XYDataset dataset;

	int plotMode = 1; // what z vs what y
	double h = 0.1;
	int nSteps = 100;
	int currentSteps = 0;
	SwimState current;
	int q; // charge direction
	int dir; // int direction

	Bfield bf = new Bfield();
	SwimTerminal st = new SwimTerminal();
	SwimListen sl = new SwimListen();

	public SwimSimple(threeVec x, threeVec p, int q, int dir) {
		current = new SwimState(0.0, x, p);
		this.setQ(q);
		this.setDir(dir);
	}

	public SwimSimple() {
	}

	public void tracker() {

		// The lists and step counter are cleared so each call holds only its own trajectory.
		clearLists();
		currentSteps = 0;

		System.out.println("tracker: " + current.getX() + " " + current.getP()
				+ " " + h + " " + q + " " + dir);

		Swimmer.swim(current, h, q, dir, bf, st, sl);
	}

	public void clearLists() {
		X.clear();
		T.clear();
		Y.clear();
		Z.clear();
	}

	private class Bfield implements IField {
		
		/**
		 * 
		 * @return true if the field is loaded from a file
		 */
		public  boolean isFieldLoaded(){
			return false;
		}

		@Override
		public void field(float x, float y, float z, float[] result) {
			result[0] = 0;
			result[1] = 0;
			// Constant field of 10 along z at every point, so the track curves in the x-y plane
			// while z advances with pz.
			result[2] = 10f;
		}

		@Override
		public void readBinaryMagneticField(File binaryFile)
				throws FileNotFoundException {
		}
	}

	private class SwimTerminal implements SwimTerminator {

		@Override
		public double remainingDistance(SwimState state) {

			System.out.print("term: " + state.getX() + " " + state.getP());

			// The swim continues with a remaining distance of 10*h while the x momentum is
			// positive, and gets 0 once px is 0 or negative. With h = 1.0 in main that is 10 per
			// call. nSteps is never consulted here.
			double ret = state.getP().x() > 0 ? 10 * h : 0;

			System.out.println(" ret = " + ret);
			return ret;

		}

	}

	private class SwimListen implements SwimListener {

		@Override
		public void newState(SwimState state, double distance) {
			X.add(state.getX().x());
			Y.add(state.getX().y());
			Z.add(state.getX().z());
			T.add(state.getPathlength());
			currentSteps++;
			System.out.println("Listener: " + state.getP().x() + " "
					+ state.getP().y());
		}

	}

	/**
	 * @return the h
	 */
	public double getH() {
		return h;
	}

	/**
	 * @param h
	 *            the h to set
	 */
	public void setH(double h) {
		this.h = h;
	}

	/**
	 * @return the nSteps
	 */
	public int getnSteps() {
		return nSteps;
	}

	/**
	 * @param nSteps
	 *            the nSteps to set
	 */
	public void setnSteps(int nSteps) {
		this.nSteps = nSteps;
	}

	/**
	 * @return the q
	 */
	public int getQ() {
		return q;
	}

	/**
	 * @param st
	 *            the current state to set
	 */
	public void setCurrentState(SwimState st) {
		current = st;
	}

	/**
	 * @return the current state
	 */
	public SwimState getCurrentState() {
		return current;
	}

	/**
	 * @param q
	 *            the q to set
	 */
	public void setQ(int q) {
		this.q = q;
	}

	/**
	 * @return the dir
	 */
	public int getDir() {
		return dir;
	}

	/**
	 * @param dir
	 *            the dir to set
	 */
	public void setDir(int dir) {
		this.dir = dir;
	}

	/**
	 * @return the currentSteps
	 */
	public int getCurrentSteps() {
		return currentSteps;
	}

	/**
	 * @param currentSteps
	 *            the currentSteps to set
	 */
	public void setCurrentSteps(int currentSteps) {
		this.currentSteps = currentSteps;
	}

	/**
	 * @return the y
	 */
	public ArrayList<Double> getY() {
		// This hands out the live list, not a copy, and the next tracker call clears it in place.
		return Y;
	}

	/**
	 * @param y
	 *            the y to set
	 */
	public void setY(ArrayList<Double> y) {
		// The list is replaced by reference. The listener then appends to whatever list was passed
		// in.
		Y = y;
	}

	/**
	 * @return the x
	 */
	public ArrayList<Double> getX() {
		return X;
	}

	/**
	 * @param x
	 *            the x to set
	 */
	public void setX(ArrayList<Double> x) {
		X = x;
	}

	/**
	 * @return the z
	 */
	public ArrayList<Double> getZ() {
		return Z;
	}

	/**
	 * @param z
	 *            the z to set
	 */
	public void setZ(ArrayList<Double> z) {
		Z = z;
	}

	/**
	 * @return the t
	 */
	public ArrayList<Double> getT() {
		return T;
	}

	/**
	 * @param t
	 *            the t to set
	 */
	public void setT(ArrayList<Double> t) {
		T = t;
	}

	public static void main(String[] args) {

		threeVec p = new threeVec(1.0, 0.0, 0.1);
		threeVec x = new threeVec(0.0, 0.0, 0.0);

		int q = 1;
		int dir = 1;

		SwimSimple st = new SwimSimple(x, p, q, dir);

		st.setH(1.0);
		st.setnSteps(1000);

		st.tracker();

		ArrayList<Double> X = st.getX();
		ArrayList<Double> Y = st.getY();

		// If the listener was never called, n is 0 and X.get(-1) throws IndexOutOfBoundsException.
		int n = X.size();
		System.out.println(X.get(n - 1) + " " + Y.get(n - 1));

	}

}
