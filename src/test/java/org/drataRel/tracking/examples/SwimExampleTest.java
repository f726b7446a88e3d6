/*
 * Drives SwimExample's window by button text on the Swing event thread and reads the chart after
 * each step. Track then Plot give the X vs Y chart, plot mode 4 gives Z vs T, and Clear removes
 * the dataset.
 */
package org.drataRel.tracking.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.drataRel.Vector.threeVec;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.xy.XYDataset;
import org.junit.jupiter.api.Test;

public class SwimExampleTest {

	/**
	 * Searches depth-first through nested containers and clicks every button with that text.
	 * doClick runs the button's listeners before returning, and no match does nothing.
	 */
	static void click(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof JButton && text.equals(((JButton) child).getText())) {
				((JButton) child).doClick();
			} else if (child instanceof Container) {
				click((Container) child, text);
			}
		}
	}

	static JFreeChart chart(SwimExample ex) {
		return ((ChartPanel) ex.chartPanel).getChart();
	}

	@Test
	void trackPlotAndClear() throws Exception {
		SwimExample ex = new SwimExample(new threeVec(0.0, 0.0, 0.0),
				new threeVec(1.0, 0.0, 0.1), 1, 1);
		SwingUtilities.invokeAndWait(() -> {
			ex.graphics();
			click(ex.f, "Track");
			click(ex.f, "Plot");
		});
		assertEquals("X vs Y", chart(ex).getTitle().getText());
		XYDataset data = chart(ex).getXYPlot().getDataset();
		// The chart holds one series of 100 points, and the last point has an x within 0.1 of 10.
		assertEquals(100, data.getItemCount(0));
		assertEquals(10.0, data.getXValue(0, 99), 0.1);

		SwingUtilities.invokeAndWait(() -> {
			ex.setPlotMode(4);
			click(ex.f, "Plot");
		});
		assertEquals("Z vs T", chart(ex).getTitle().getText());
		assertEquals(10.0, chart(ex).getXYPlot().getDataset().getXValue(0, 99), 1e-9);

		SwingUtilities.invokeAndWait(() -> click(ex.f, "Clear"));
		assertNull(chart(ex).getXYPlot().getDataset());
		// Closes the window so it does not outlive the test.
		SwingUtilities.invokeAndWait(() -> ex.f.dispose());
	}

}
