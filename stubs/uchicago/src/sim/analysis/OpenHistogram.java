// Stand-in for RePast 3 (see README.md): a bar chart, drawn by JFreeChart, of how many objects of
// each item's list fall in each of numBins bins from min to the largest value present.
package uchicago.src.sim.analysis;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.data.category.DefaultCategoryDataset;

import uchicago.src.sim.engine.SimModelImpl;

public class OpenHistogram extends ChartWindow {
  private record Item(String name, List list, BinDataSource source) {}

  private final int numBins;
  private final long min;
  private final List<Item> items = new ArrayList<>();
  private final DefaultCategoryDataset bars = new DefaultCategoryDataset();

  public OpenHistogram(String title, int numBins, long min, SimModelImpl model) {
    super(ChartFactory.createBarChart(title, null, "count", new DefaultCategoryDataset()));
    chart.getCategoryPlot().setDataset(bars);
    chart.getCategoryPlot().getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.UP_45);
    this.numBins = numBins;
    this.min = min;
  }

  public void createHistogramItem(String name, List list, BinDataSource source, int maxDigits,
      int precision) {
    items.add(new Item(name, list, source));
  }

  public void setYRange(double min, double max) {
    chart.getCategoryPlot().getRangeAxis().setRange(min, max);
  }

  /** Bins the values of the objects now in each item's list. */
  public void step() {
    List<double[]> values = new ArrayList<>();
    double max = min;
    for (Item item : items) {
      double[] v = new double[item.list().size()];
      for (int i = 0; i < v.length; i++) {
        v[i] = item.source().getBinValue(item.list().get(i));
        max = Math.max(max, v[i]);
      }
      values.add(v);
    }
    // With no spread, the bins are one unit wide from min.
    double width = max > min ? (max - min) / numBins : 1;
    int[][] counts = new int[items.size()][numBins];
    for (int k = 0; k < counts.length; k++) {
      for (double v : values.get(k)) {
        counts[k][Math.max(0, Math.min(numBins - 1, (int) ((v - min) / width)))]++;
      }
    }
    EventQueue.invokeLater(() -> {
      bars.clear();
      for (int k = 0; k < counts.length; k++) {
        for (int b = 0; b < numBins; b++) {
          bars.setValue(counts[k][b], items.get(k).name(), String.format("%.3g", min + b * width));
          growToFit(chart.getCategoryPlot().getRangeAxis(), counts[k][b]);
        }
      }
    });
  }
}
