// Stand-in for RePast 3 (see README.md): a line a Sequence against the model's ticks, drawn by
// JFreeChart. The ranges set are where the axes start; they grow to fit.
package uchicago.src.sim.analysis;

import java.awt.Color;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

import uchicago.src.sim.engine.SimModelImpl;

public class OpenSequenceGraph extends ChartWindow {
  private final SimModelImpl model;
  private final XYSeriesCollection lines = new XYSeriesCollection();
  private final List<Sequence> sequences = new ArrayList<>();
  private final XYPlot plot;

  public OpenSequenceGraph(String title, SimModelImpl model) {
    super(ChartFactory.createXYLineChart(title, null, null, new XYSeriesCollection()));
    this.model = model;
    plot = chart.getXYPlot();
    plot.setDataset(lines);
  }

  public void setXRange(double min, double max) {
    plot.getDomainAxis().setRange(min, max);
  }

  public void setYRange(double min, double max) {
    plot.getRangeAxis().setRange(min, max);
  }

  public void setAxisTitles(String x, String y) {
    plot.getDomainAxis().setLabel(x);
    plot.getRangeAxis().setLabel(y);
  }

  public void addSequence(String name, Sequence sequence, Color color) {
    plot.getRenderer().setSeriesPaint(sequences.size(), color);
    lines.addSeries(new XYSeries(name));
    sequences.add(sequence);
  }

  public void addSequence(String name, Sequence sequence, Color color, int markStyle) {
    addSequence(name, sequence, color);
  }

  /** Adds each sequence's value at the current tick to its line. */
  public void step() {
    double tick = model.getSchedule().getCurrentTime();
    double[] values = sequences.stream().mapToDouble(Sequence::getSValue).toArray();
    EventQueue.invokeLater(() -> {
      growToFit(plot.getDomainAxis(), tick);
      for (int i = 0; i < values.length; i++) {
        lines.getSeries(i).add(tick, values[i]);
        growToFit(plot.getRangeAxis(), values[i]);
      }
    });
  }
}
