/*
 * Interactive Swing demo that swims one charged track through a uniform field along z and plots
 * the recorded path with JFreeChart. Track clears the four coordinate lists and the step counter,
 * then hands the start state, step size, charge and direction to Swimmer.swim together with three
 * inner helpers: a constant field, a terminator reporting nSteps minus steps taken, and a listener
 * that appends each new state's position and path length to X, Y, Z and T and counts the step.
 * Plot rebuilds the chart from those shared lists in the chosen mode. Clear swaps in an empty
 * chart without touching the lists. Dialog buttons change step size, step count and plot mode,
 * which take effect on the next Track or Plot.
 */
package org.drataRel.tracking.examples;

import cnuphys.magfield.IField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Ellipse2D;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.drataRel.Vector.threeVec;
import org.drataRel.tracking.SwimListener;
import org.drataRel.tracking.SwimState;
import org.drataRel.tracking.SwimTerminator;
import org.drataRel.tracking.Swimmer;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYErrorRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class SwimExample {

	/**
	 * X, Y, Z hold positions and T holds path length (or scaled time from addPoint); all four are
	 * appended together, so index j in each list refers to the same point, which the dataset
	 * builders rely on.
	 */
	private ArrayList<Double> Y = new ArrayList<Double>();
	private ArrayList<Double> X = new ArrayList<Double>();
	private ArrayList<Double> Z = new ArrayList<Double>();
	private ArrayList<Double> T = new ArrayList<Double>();

	JPanel basepanel = new JPanel();
	JFrame f = new JFrame("Swim");
	public JPanel chartPanel = new JPanel();

	/**
	 * Selects which chart getChart builds: 1 Y against X, 2 X against T, 3 Y against T, 4 Z
	 * against T, 5 Z against X, 6 Z against Y; any other value yields a chart with no data.
	 */
	int plotMode = 1; // what z vs what y	

	/**
	 * Step size passed straight to Swimmer.swim; the dialog labels it in cm.
	 */
	double h = 0.1;
	/**
	 * Step budget: SwimTerminal reports nSteps minus currentSteps, so with the default 100 the
	 * value reaches 0 once the listener has counted 100 states.
	 */
	int nSteps = 100;
	int currentSteps = 0;
	SwimState current;
	int q; // charge direction	
	int dir; // int direction

	/**
	 * Created once and reused for every Track press; these helpers read and write this object's
	 * lists and counters.
	 */
	Bfield bf = new Bfield();
	SwimTerminal st = new SwimTerminal();
	SwimListen sl = new SwimListen();

	/**
	 * Builds the start state that every Track press swims from unless setCurrentState replaces it;
	 * the no-argument constructor leaves current null, so a state must be set before tracking.
	 */
	public SwimExample(threeVec x, threeVec p, int q, int dir) {
		current = new SwimState(0.0, x, p);
		this.setQ(q);
		this.setDir(dir);
	}

	public SwimExample() {
	}

	public void graphics() {

		JButton plot = new JButton("Plot");
		JButton track = new JButton("Track");
		JButton clear = new JButton("Clear");
		JButton quit = new JButton("EXIT");

		// Swing components have one parent, so adding these buttons to jpane further down moves
		// them out of this frame.
		JFrame frame = new JFrame("Input Dialog Box Frame");
		JButton buttonDt = new JButton("step size");
		buttonDt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				String str = JOptionPane.showInputDialog(null,
						"step size (cm)", "", JOptionPane.INFORMATION_MESSAGE);
				System.out.println(str);
				// Cancel returns null and leaves h unchanged without a message; unparsable text
				// keeps the old value and shows a notice.
				if (str != null) {
					try {
						setH(Double.parseDouble(str));
					} catch (NumberFormatException e) {
						JOptionPane.showMessageDialog(null,
								"You entered illegal text : ", "",
								JOptionPane.INFORMATION_MESSAGE);
					}
				}
			}
		});
		frame.add(buttonDt);

		JButton buttonNsteps = new JButton("# steps");
		buttonNsteps.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				String str = JOptionPane.showInputDialog(null, "# steps", "",
						JOptionPane.INFORMATION_MESSAGE);
				System.out.println(str);
				if (str != null) {
					try {
						// No range check: 0 or a negative count makes the terminator report 0 or
						// less from its first call.
						setnSteps(Integer.parseInt(str));
					} catch (NumberFormatException e) {
						JOptionPane.showMessageDialog(null,
								"You entered illegal text : ", "",
								JOptionPane.INFORMATION_MESSAGE);
					}
				} else {
					// Unlike the step-size and mode dialogs, cancelling here shows a notice.
					JOptionPane.showMessageDialog(null,
							"You pressed cancel button.", "",
							JOptionPane.INFORMATION_MESSAGE);
				}
			}
		});
		frame.add(buttonNsteps);

		JButton buttonMode = new JButton("Plot Mode");
		buttonMode.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				String str = JOptionPane.showInputDialog(null, "Plot Mode", "",
						JOptionPane.INFORMATION_MESSAGE);
				System.out.println(str);
				if (str != null) {
					try {
						// Values outside 1 to 6 are accepted here and later produce a chart with
						// no data.
						setPlotMode(Integer.parseInt(str));
					} catch (NumberFormatException e) {
						JOptionPane.showMessageDialog(null,
								"You entered illegal text : ", "",
								JOptionPane.INFORMATION_MESSAGE);
					}
				}
			}
		});
		frame.add(buttonMode);

		plot.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				plot();
			}
		});

		track.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				tracker();
			}
		});

		quit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				System.exit(0);
			}
		});

		clear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				clear();
			}
		});

		// With six rows fixed, GridLayout derives the columns from the component count, so the
		// seven buttons below are laid out in two columns.
		JPanel jpane = new JPanel(new GridLayout(6, 1, 10, 0));
		jpane.add(clear);
		jpane.add(plot);
		jpane.add(track);
		jpane.add(buttonMode);
		jpane.add(quit);
		jpane.add(buttonNsteps);
		jpane.add(buttonDt);

		jpane.setBackground(Color.blue);

		// removeAll lets graphics run again without stacking a second button panel.
		basepanel.removeAll();
		basepanel.setLayout(new BorderLayout());
		basepanel.add(jpane, BorderLayout.WEST);
		f.setContentPane(basepanel);

		// The first chart always uses mode 1, whatever plotMode holds.
		chartPanel = new ChartPanel(getChart(1));
		basepanel.add(chartPanel, BorderLayout.EAST);
		f.setContentPane(basepanel);

		f.pack();
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
		f.setResizable(true);

	}

	/**
	 * Clearing the lists and resetting currentSteps first keeps the points to this run only and
	 * restarts the terminator's countdown at nSteps; nothing is redrawn here, so Plot must be
	 * pressed to see the result.
	 */
	private void tracker() {

		clearLists();
		currentSteps = 0;

		Swimmer.swim(current, h, q, dir, bf, st, sl);
	}

	private void plot() {
		System.out.println("Execute");

		// Removing the old panel first keeps a single chart in the EAST slot; the new chart reads
		// the lists as they are at this moment.
		basepanel.remove(chartPanel);

		chartPanel = new ChartPanel(getChart(getPlotMode()));
		basepanel.add(chartPanel, BorderLayout.EAST);
		f.setContentPane(basepanel);

		f.pack();
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
		f.setResizable(true);

	}

	/**
	 * Only the displayed chart is emptied (mode 0 matches no branch in getChart); X, Y, Z and T
	 * keep their points, so the next Plot shows them again.
	 */
	private void clear() {

		basepanel.remove(chartPanel);
		chartPanel = new ChartPanel(getChart(0));
		basepanel.add(chartPanel, BorderLayout.EAST);
		f.pack();
		f.setVisible(true);
	}

	/**
	 * Reads y as x, y, z, so it needs at least three entries; t is multiplied by 1e9 before
	 * storing, so t = 2.5e-9 is stored as 2.5.
	 */
	public void addPoint(double t, double[] y) {
		System.out.println("t: " + t + " x: " + y[0] + " y: " + y[1]);
		X.add(y[0]);
		T.add(t * 1.0e9);
		Y.add(y[1]);
		Z.add(y[2]);
	}

	public void clearLists() {
		X.clear();
		T.clear();
		Y.clear();
		Z.clear();
	}

	// ////////

	// Plotting

	// //////
	public JFreeChart getChart(int mode) {

		final NumberAxis yAxis = new NumberAxis("y axis");
		NumberAxis xAxis = new NumberAxis("x axis");

		String title = "Y vs X";
		final XYErrorRenderer renderer = new XYErrorRenderer();

		// Stays null when mode is outside 1 to 6, leaving a plot with no data and the default
		// title.
		XYDataset dataset = null;

		System.out.println("# of points " + T.size());

		if (mode == 1) {
			title = "X vs Y";
			dataset = createXYDataset();

			xAxis.setLabel("X");
			yAxis.setLabel("Y");

			renderer.setDrawXError(false);
			renderer.setDrawYError(false);
			renderer.setSeriesPaint(0, Color.yellow);
			// Lines are off and a 1 by 1 circle is used as the marker, so each recorded state
			// shows as a separate small dot.
			renderer.setSeriesLinesVisible(0, false);

			Shape shape = new Ellipse2D.Double(0, 0, 1, 1);
			renderer.setSeriesShape(0, shape);

		}

		if (mode == 2) {
			title = "X vs T";
			dataset = createTXDataset();

			xAxis.setLabel("T");
			yAxis.setLabel("X");

			renderer.setDrawXError(false);
			renderer.setDrawYError(false);
			renderer.setSeriesPaint(0, Color.yellow);
			renderer.setSeriesLinesVisible(0, false);

			Shape shape = new Ellipse2D.Double(0, 0, 1, 1);
			renderer.setSeriesShape(0, shape);

		}

		if (mode == 3) {
			title = "Y vs T";
			dataset = createTYDataset();

			xAxis.setLabel("T");
			yAxis.setLabel("Y");

			renderer.setDrawXError(false);
			renderer.setDrawYError(false);
			renderer.setSeriesPaint(0, Color.yellow);
			renderer.setSeriesLinesVisible(0, false);

			Shape shape = new Ellipse2D.Double(0, 0, 1, 1);
			renderer.setSeriesShape(0, shape);

		}

		// # 4

		if (mode == 4) {
			title = "Z vs T";
			dataset = createTZDataset();

			xAxis.setLabel("T");
			yAxis.setLabel("Z");

			renderer.setDrawXError(false);
			renderer.setDrawYError(false);
			renderer.setSeriesPaint(0, Color.yellow);
			renderer.setSeriesLinesVisible(0, false);

			Shape shape = new Ellipse2D.Double(0, 0, 1, 1);
			renderer.setSeriesShape(0, shape);

		}

		// # 5

		if (mode == 5) {
			title = "Z vs X";
			dataset = createXZDataset();

			xAxis.setLabel("X");
			yAxis.setLabel("Z");

			renderer.setDrawXError(false);
			renderer.setDrawYError(false);
			renderer.setSeriesPaint(0, Color.yellow);
			renderer.setSeriesLinesVisible(0, false);

			Shape shape = new Ellipse2D.Double(0, 0, 1, 1);
			renderer.setSeriesShape(0, shape);

		}

		// # 6

		if (mode == 6) {
			title = "Z vs Y";
			dataset = createYZDataset();

			xAxis.setLabel("Y");
			yAxis.setLabel("Z");

			renderer.setDrawXError(false);
			renderer.setDrawYError(false);
			renderer.setSeriesPaint(0, Color.yellow);
			renderer.setSeriesLinesVisible(0, false);

			Shape shape = new Ellipse2D.Double(0, 0, 1, 1);
			renderer.setSeriesShape(0, shape);

		}

		// The black background with white grid lines sets off the yellow series configured in the
		// mode branch.
		final XYPlot plot = new XYPlot(dataset, xAxis, yAxis, renderer);
		plot.setBackgroundPaint(Color.black);
		plot.setDomainGridlinePaint(Color.white);
		plot.setRangeGridlinePaint(Color.white);
		final JFreeChart chart = new JFreeChart(title, plot);

		chart.setBackgroundPaint(Color.white);

		return chart;

	}

	public XYDataset createXYDataset() {
		XYSeriesCollection dataset = new XYSeriesCollection();

		XYSeries series1 = new XYSeries("y vs x");

		// Pairs X as horizontal and Y as vertical at the same index; the other builders differ
		// only in which two lists they pair.
		for (int j = 0; j < X.size(); j++) {
			double y = Y.get(j);
			double x = X.get(j);
			series1.add(x, y);
		}

		dataset.addSeries(series1);

		return dataset;
	}

	public XYDataset createXZDataset() {
		XYSeriesCollection dataset = new XYSeriesCollection();

		XYSeries series1 = new XYSeries("z vs x");

		for (int j = 0; j < X.size(); j++) {
			double y = Z.get(j);
			double x = X.get(j);
			series1.add(x, y);
		}

		dataset.addSeries(series1);

		return dataset;
	}

	public XYDataset createYZDataset() {
		XYSeriesCollection dataset = new XYSeriesCollection();

		XYSeries series1 = new XYSeries("z vs y");

		for (int j = 0; j < Y.size(); j++) {
			double y = Z.get(j);
			double x = Y.get(j);
			series1.add(x, y);
		}

		dataset.addSeries(series1);

		return dataset;
	}

	public XYDataset createTXDataset() {
		XYSeriesCollection dataset = new XYSeriesCollection();

		XYSeries series1 = new XYSeries("x vs t");

		for (int j = 0; j < X.size(); j++) {
			double y = X.get(j);
			double x = T.get(j);
			series1.add(x, y);
		}

		dataset.addSeries(series1);

		return dataset;
	}

	public XYDataset createTYDataset() {
		XYSeriesCollection dataset = new XYSeriesCollection();

		XYSeries series1 = new XYSeries("y vs t");

		for (int j = 0; j < X.size(); j++) {
			double y = Y.get(j);
			double x = T.get(j);
			series1.add(x, y);
		}

		dataset.addSeries(series1);

		return dataset;
	}

	public XYDataset createTZDataset() {
		XYSeriesCollection dataset = new XYSeriesCollection();

		XYSeries series1 = new XYSeries("z vs t");

		for (int j = 0; j < X.size(); j++) {
			double y = Z.get(j);
			double x = T.get(j);
			series1.add(x, y);
		}

		dataset.addSeries(series1);

		return dataset;
	}

	/**
	 * Uniform field: every position gets (0, 0, 10), isFieldLoaded reports false and reading a
	 * binary file does nothing.
	 */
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

			// Counts steps rather than distance: each newState call raises currentSteps by one, so
			// with nSteps = 100 the result goes 100, 99, and so on down to 0 after 100 states.
			return nSteps - currentSteps;

		}

	}

	private class SwimListen implements SwimListener {

		@Override
		public void newState(SwimState state, double distance) {
			// Stores position and path length unscaled, unlike addPoint, and advances the counter
			// the terminator reads; the distance argument is not used.
			X.add(state.getX().x());
			Y.add(state.getX().y());
			Z.add(state.getX().z());
			T.add(state.getPathlength());
			currentSteps++;
		}

	}

	/**
	 * @return the plotMode
	 */
	public int getPlotMode() {
		return plotMode;
	}

	/**
	 * @param plotMode
	 *            the plotMode to set
	 */
	public void setPlotMode(int plotMode) {
		this.plotMode = plotMode;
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

	public static void main(String[] args) {

		// Starts at the origin with (1, 0, 0.1), charge 1 and direction 1; the window opens with
		// an empty X against Y chart until Track and then Plot are pressed.
		threeVec p = new threeVec(1.0, 0.0, 0.1);
		threeVec x = new threeVec(0.0, 0.0, 0.0);

		int q = 1;
		int dir = 1;

		SwimExample st = new SwimExample(x, p, q, dir);

		st.graphics();
	}

}
