// Stand-in for RePast 3 (see README.md): a grid whose edges wrap. Its callers wrap the
// coordinates themselves.
package uchicago.src.sim.space;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import uchicago.src.collection.BaseMatrix;

public class Object2DTorus extends Object2DGrid {
  public Object2DTorus(int xSize, int ySize) {
    super(new BaseMatrix(xSize, ySize));
  }

  /** Reads type 0, an ASCII PGM: P2, width, height, maximum, then the values row by row. */
  public Object2DTorus(InputStream in, int type) {
    super(readPgm(in, type));
  }

  private static BaseMatrix readPgm(InputStream in, int type) {
    String text;
    try (in) {
      text = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    String[] t = text.replaceAll("#[^\n]*", " ").trim().split("\\s+");
    if (type != 0 || !t[0].equals("P2")) {
      throw new IllegalArgumentException("only an ASCII PGM (P2, type 0) is read");
    }
    int width = Integer.parseInt(t[1]);
    BaseMatrix m = new BaseMatrix(width, Integer.parseInt(t[2]));
    for (int y = 0; y < m.getNumRows(); y++) {
      for (int x = 0; x < width; x++) {
        m.put(x, y, Integer.valueOf(t[4 + y * width + x]));
      }
    }
    return m;
  }
}
