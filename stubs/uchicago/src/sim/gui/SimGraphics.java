// Stand-in for RePast 3 (see README.md): paints one grid cell at a time.
package uchicago.src.sim.gui;

import java.awt.Color;
import java.awt.Graphics2D;

public class SimGraphics {
  private final Graphics2D g;
  private final int cellSize;
  private int x, y;

  SimGraphics(Graphics2D g, int cellSize) {
    this.g = g;
    this.cellSize = cellSize;
  }

  /** Chooses the cell that the next drawing fills. */
  void setDrawingCoordinates(int col, int row) {
    x = col * cellSize;
    y = row * cellSize;
  }

  void drawFastRect(Color c) {
    g.setColor(c);
    g.fillRect(x, y, cellSize, cellSize);
  }

  public void drawFastRoundRect(Color c) {
    g.setColor(c);
    g.fillRoundRect(x, y, cellSize, cellSize, cellSize / 2, cellSize / 2);
  }
}
