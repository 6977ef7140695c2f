// Stand-in for RePast 3 (see README.md): keeps rows of the current tick and each source's value,
// and appends them to a text file.
package uchicago.src.sim.analysis;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import uchicago.src.sim.engine.SimModelImpl;

public class DataRecorder {
  private final String fileName;
  private final SimModelImpl model;
  private final Map<String, DataSource> sources = new LinkedHashMap<>();
  private final List<String> rows = new ArrayList<>();

  public DataRecorder(String fileName, SimModelImpl model) {
    this.fileName = fileName;
    this.model = model;
  }

  public void addObjectDataSource(String name, DataSource source) {
    sources.put(name, source);
  }

  public void record() {
    StringBuilder row = new StringBuilder().append(model.getSchedule().getCurrentTime());
    for (DataSource s : sources.values()) row.append(',').append(s.execute());
    rows.add(row.toString());
  }

  /** Appends the kept rows, after a line naming the columns when the file is new. */
  public void writeToFile() {
    File file = new File(fileName);
    boolean isNew = !file.exists();
    try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
      if (isNew) out.println("tick," + String.join(",", sources.keySet()));
      rows.forEach(out::println);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    rows.clear();
  }
}
