// Stand-in for RePast 3 (see README.md): each object in its list draws itself at its own cell.
package uchicago.src.sim.gui;

import java.awt.Dimension;
import java.util.Collection;

import uchicago.src.sim.space.Object2DGrid;

public class Object2DDisplay implements Displayable {
  private final Object2DGrid grid;
  private Collection objects;

  public Object2DDisplay(Object2DGrid grid) {
    this.grid = grid;
  }

  public void setObjectList(Collection objects) {
    this.objects = objects;
  }

  public void drawDisplay(SimGraphics g) {
    for (Object o : objects) {
      Drawable d = (Drawable) o;
      g.setDrawingCoordinates(d.getX(), d.getY());
      d.draw(g);
    }
  }

  public Dimension getSize() {
    return grid.getSize();
  }
}
