// Stand-in for RePast 3 (see README.md): runs the model's actions tick by tick.
// It has no pause control, so the at-pause actions are kept and never run.
package uchicago.src.sim.engine;

import java.util.ArrayList;
import java.util.List;

public class Schedule {
  private record Timed(double begin, BasicAction action) {}
  private record Call(Object target, String method) {}

  private final double interval;
  private final List<Timed> actions = new ArrayList<>();
  private final List<Call> atPause = new ArrayList<>();
  private final List<Call> atEnd = new ArrayList<>();
  private double currentTime = 0;

  public Schedule(double interval) {
    this.interval = interval;
  }

  /** Runs the action at every tick from begin on. */
  public void scheduleActionBeginning(double begin, BasicAction action) {
    actions.add(new Timed(begin, action));
  }

  public void scheduleActionAtPause(Object target, String method) {
    atPause.add(new Call(target, method));
  }

  public void scheduleActionAtEnd(Object target, String method) {
    atEnd.add(new Call(target, method));
  }

  public double getCurrentTime() {
    return currentTime;
  }

  /** Runs ticks 1 to ticks, then the at-end actions once. */
  void run(long ticks) {
    for (double tick = interval; tick <= ticks; tick += interval) {
      currentTime = tick;
      for (Timed t : actions) {
        if (t.begin() <= currentTime) t.action().execute();
      }
    }
    for (Call c : atEnd) {
      try {
        c.target().getClass().getMethod(c.method()).invoke(c.target());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("at-end action " + c.method() + " failed", e);
      }
    }
  }
}
