// Stand-in for RePast 3 (see README.md): a JFreeChart in its own window, none when headless.
package uchicago.src.sim.analysis;

import java.awt.GraphicsEnvironment;
import javax.swing.WindowConstants;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.data.Range;

abstract class ChartWindow {
  protected final JFreeChart chart;
  private ChartFrame frame;

  ChartWindow(JFreeChart chart) {
    this.chart = chart;
  }

  /** Widens the axis, when needed, to show the value. */
  static void growToFit(ValueAxis axis, double value) {
    axis.setRange(Range.expandToInclude(axis.getRange(), value));
  }

  public void display() {
    if (GraphicsEnvironment.isHeadless()) return;
    frame = new ChartFrame(chart.getTitle().getText(), chart);
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.setSize(640, 480);
    frame.setVisible(true);
  }

  public void dispose() {
    if (frame != null) frame.dispose();
  }
}
