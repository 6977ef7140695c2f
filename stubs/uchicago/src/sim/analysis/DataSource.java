// Stand-in for RePast 3 (see README.md): one column of a DataRecorder.
package uchicago.src.sim.analysis;

public interface DataSource {
  Object execute();
}
