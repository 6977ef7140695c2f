// Stand-in for RePast 3 (see README.md): one line of an OpenSequenceGraph.
package uchicago.src.sim.analysis;

public interface Sequence {
  double getSValue();
}
