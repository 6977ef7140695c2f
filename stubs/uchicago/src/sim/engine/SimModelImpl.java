// Stand-in for RePast 3 (see README.md): the model base class. RePast's GUI menus
// and sim events are not rebuilt, so their registrations have plain bodies.
package uchicago.src.sim.engine;

import uchicago.src.sim.analysis.OpenHistogram;
import uchicago.src.sim.gui.DisplaySurface;

public abstract class SimModelImpl {
  public abstract String[] getInitParam();

  public abstract void begin();

  public abstract void setup();

  public abstract Schedule getSchedule();

  public abstract String getName();

  public void registerDisplaySurface(String name, DisplaySurface surface) {}

  public void registerMediaProducer(String name, OpenHistogram producer) {}

  public void addSimEventListener(DisplaySurface listener) {}
}
