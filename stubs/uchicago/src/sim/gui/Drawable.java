// Stand-in for RePast 3 (see README.md): an object that draws itself at its own cell.
package uchicago.src.sim.gui;

public interface Drawable {
  void draw(SimGraphics g);

  int getX();

  int getY();
}
