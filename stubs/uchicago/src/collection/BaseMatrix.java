// Stand-in for RePast 3 (see README.md): a matrix of objects addressed as (col, row), col being x.
package uchicago.src.collection;

public class BaseMatrix {
  private final Object[][] cells;

  public BaseMatrix(int numCols, int numRows) {
    cells = new Object[numCols][numRows];
  }

  public int getNumCols() {
    return cells.length;
  }

  public int getNumRows() {
    return cells[0].length;
  }

  public Object get(int col, int row) {
    return cells[col][row];
  }

  public void put(int col, int row, Object o) {
    cells[col][row] = o;
  }
}
