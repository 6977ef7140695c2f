// Stand-in for RePast 3 (see README.md): a grid holding one object a cell.
package uchicago.src.sim.space;

import java.awt.Dimension;

import uchicago.src.collection.BaseMatrix;

public class Object2DGrid {
  protected final BaseMatrix matrix;

  protected Object2DGrid(BaseMatrix matrix) {
    this.matrix = matrix;
  }

  public Object getObjectAt(int x, int y) {
    return matrix.get(x, y);
  }

  public void putObjectAt(int x, int y, Object o) {
    matrix.put(x, y, o);
  }

  public int getSizeX() {
    return matrix.getNumCols();
  }

  public int getSizeY() {
    return matrix.getNumRows();
  }

  public Dimension getSize() {
    return new Dimension(getSizeX(), getSizeY());
  }

  public BaseMatrix getMatrix() {
    return matrix;
  }
}
