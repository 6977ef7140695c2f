// Stand-in for RePast 3 (see README.md): the value an OpenHistogram bins for an object.
package uchicago.src.sim.analysis;

public interface BinDataSource {
  double getBinValue(Object o);
}
