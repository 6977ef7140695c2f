/*
 * Reads a 50-wide space from the /fadspace.pgm resource and checks that taking cell (12,12)'s
 * wealth of 4 zeroes it, and that updateWealth afterwards leaves every cell unchanged.
 */
package PelnoDex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FadsSpaceTest {
  /**
   * Copies wealth into [x][y] so whole grids compare at once.
   */
  private static int[][] wealth(FadsSpace space) {
    int[][] w = new int[space.getXSize()][space.getYSize()];
    for (int x = 0; x < w.length; x++) {
      for (int y = 0; y < w[x].length; y++) w[x][y] = space.getWealthAt(x, y);
    }
    return w;
  }

  @Test
  public void takenWealthStaysTakenAtTheFixedRateZero() {
    FadsSpace space = new FadsSpace("/fadspace.pgm");
    assertEquals(50, space.getXSize());
    int[][] before = wealth(space);
    assertEquals(4, before[12][12]);

    assertEquals(4, space.takeWealthAt(12, 12));
    space.updateWealth();
    before[12][12] = 0;
    assertArrayEquals(before, wealth(space));
  }
}
