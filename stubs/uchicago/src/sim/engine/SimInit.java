// Stand-in for RePast 3 (see README.md): the host that runs one model. Parameters
// come from system properties (-DName=value) instead of RePast's parameter panel, the run's length
// from -Dticks=N (300 when unset), and there are no run controls.
package uchicago.src.sim.engine;

import java.lang.reflect.Method;

public class SimInit {
  public void loadModel(SimModelImpl model, String paramFile, boolean batch) {
    for (String name : model.getInitParam()) {
      String value = System.getProperty(name);
      if (value != null) setParameter(model, name, value);
    }
    model.setup();
    model.begin();
    model.getSchedule().run(Long.getLong("ticks", 300));
  }

  private static void setParameter(SimModelImpl model, String name, String value) {
    for (Method m : model.getClass().getMethods()) {
      if (m.getName().equals("set" + name) && m.getParameterCount() == 1) {
        Class<?> type = m.getParameterTypes()[0];
        try {
          m.invoke(model, type == int.class ? Integer.valueOf(value)
              : type == double.class ? Double.valueOf(value) : Boolean.valueOf(value));
        } catch (ReflectiveOperationException e) {
          throw new IllegalArgumentException("cannot set " + name + " to " + value, e);
        }
        return;
      }
    }
    throw new IllegalArgumentException("the model has no setter for " + name);
  }
}
