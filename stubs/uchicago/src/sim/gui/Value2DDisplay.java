// Stand-in for RePast 3 (see README.md): paints every cell of a grid of numbers in its colour.
package uchicago.src.sim.gui;

import java.awt.Color;
import java.awt.Dimension;

import uchicago.src.sim.space.Object2DGrid;

public class Value2DDisplay implements Displayable {
  private final Object2DGrid grid;
  private final ColorMap map;

  public Value2DDisplay(Object2DGrid grid, ColorMap map) {
    this.grid = grid;
    this.map = map;
  }

  public void drawDisplay(SimGraphics g) {
    for (int x = 0; x < grid.getSizeX(); x++) {
      for (int y = 0; y < grid.getSizeY(); y++) {
        Color c = map.getColor(((Number) grid.getObjectAt(x, y)).doubleValue());
        if (c != null) {
          g.setDrawingCoordinates(x, y);
          g.drawFastRect(c);
        }
      }
    }
  }

  public Dimension getSize() {
    return grid.getSize();
  }
}
