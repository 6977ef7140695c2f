// Stand-in for RePast 3 (see README.md): an action the schedule runs.
package uchicago.src.sim.engine;

public abstract class BasicAction {
  public abstract void execute();
}
