// Stand-in for RePast 3 (see README.md).
package uchicago.src.sim.util;

import cern.jet.random.Uniform;
import java.util.Collections;
import java.util.List;

public class SimUtilities {
  /** Puts the list in random order, drawing from colt's shared Uniform like the model does. */
  public static void shuffle(List list) {
    for (int i = list.size() - 1; i > 0; i--) {
      Collections.swap(list, i, Uniform.staticNextIntFromTo(0, i));
    }
  }
}
