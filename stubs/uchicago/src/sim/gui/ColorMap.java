// Stand-in for RePast 3 (see README.md): the colour of each value.
package uchicago.src.sim.gui;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public class ColorMap {
  private final Map<Double, Color> colors = new HashMap<>();

  public void mapColor(double value, Color c) {
    colors.put(value, c);
  }

  /** The value's colour, or null when it has none. */
  Color getColor(double value) {
    return colors.get(value);
  }
}
