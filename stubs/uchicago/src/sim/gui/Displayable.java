// Stand-in for RePast 3 (see README.md): a layer that a DisplaySurface paints.
package uchicago.src.sim.gui;

import java.awt.Dimension;

public interface Displayable {
  void drawDisplay(SimGraphics g);

  /** The size in cells. */
  Dimension getSize();
}
