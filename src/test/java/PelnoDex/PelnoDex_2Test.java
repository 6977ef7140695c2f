/*
 * Starts the model through PelnoDex_2.main with its parameters as system properties, then checks
 * the static state each run leaves: agentList, FadTally, PartyTally and the grid behind
 * getAgentAt. Every run reseeds colt's shared Uniform and restores the properties afterwards.
 */
package PelnoDex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cern.jet.random.Uniform;
import cern.jet.random.engine.MersenneTwister;
import java.awt.Point;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import org.junit.Test;

/** Runs the model through its main, headless, as a user starts it. */
public class PelnoDex_2Test {
  // Every parameter, since the model keeps most of them in static fields that outlive a run.
  private static final String DEFAULTS = "NumAgents=300 Moving=false OneChange=true Sync=false"
      + " Region=true RegionSize=16 SyncMax=150 Voters=false SwitchWeight=100 Fads=true"
      + " MaxFadAppeal=10 NewFadRate=25 ViewStats=true WriteStats=false";

  /**
   * Later tokens overwrite earlier ones, so parameters override DEFAULTS: "Region=false" after the
   * default Region=true leaves Region false.
   */
  private static List<FadsAgent> run(int ticks, String parameters) {
    Uniform.staticSetRandomEngine(new MersenneTwister(7));
    // Copied before any property is set, so the finally block drops every property added here even
    // when main throws.
    Properties saved = (Properties) System.getProperties().clone();
    for (String p : (DEFAULTS + " " + parameters + " ticks=" + ticks).split(" ")) {
      System.setProperty(p.split("=")[0], p.split("=")[1]);
    }
    try {
      PelnoDex_2.main(new String[0]);
    } finally {
      System.setProperties(saved);
    }
    // Read after main returns, so it holds the agents as the last run left them.
    return PelnoDex_2.agentList;
  }

  private static void assertFadTalliesMatchAgents(List<FadsAgent> agents) {
    int[] counts = new int[PelnoDex_2.FadTally.length];
    // Slot fad % 40; FadTally needs at least 40 slots or this goes out of range.
    for (FadsAgent a : agents) counts[a.getMyFad() % 40]++;
    assertEquals(300, agents.size());
    assertArrayEquals(counts, PelnoDex_2.FadTally);
    // Fails only when every agent sits in slot 0.
    assertTrue("no agent took up a fad", counts[0] < agents.size());
  }

  @Test
  public void fadsSpreadThroughNeighbours() {
    assertFadTalliesMatchAgents(run(80, "Region=true"));
    // A fad a tick: every one of the model's fads has appeared before tick 110.
    assertFadTalliesMatchAgents(run(110, "NewFadRate=1"));
  }

  @Test
  public void fadsSpreadThroughTheWholePopulation() {
    // A fad's appeal alone, at most 1 here, leaves some agents without a fad after 80 ticks.
    assertFadTalliesMatchAgents(run(80, "Region=false MaxFadAppeal=1"));
    assertEquals(0, PelnoDex_2.FadTally[0]);
  }

  @Test
  public void syncAgesRestartPastSyncMax() {
    // With SyncMax 30 over 60 ticks, ages below 60 show that no agent aged through the whole run.
    List<FadsAgent> agents = run(60, "Fads=false Sync=true Region=false SyncMax=30");
    assertEquals(300, agents.size());
    for (FadsAgent a : agents) assertTrue("age " + a.getAge(), a.getAge() < 60);
  }

  @Test
  public void votersTakeTheirNeighboursParties() {
    int[] counts = new int[2];
    // Parties index a two-slot array, so any party other than 0 or 1 throws here.
    for (FadsAgent a : run(30, "Fads=false Voters=true")) counts[a.getMyParty()]++;
    assertArrayEquals(counts, PelnoDex_2.PartyTally);
    assertTrue(counts[0] > 0 && counts[1] > 0);

    // A region one cell wide holds no neighbour, so every agent ends in party 1.
    for (FadsAgent a : run(5, "Fads=false Voters=true RegionSize=1")) {
      assertEquals(1, a.getMyParty());
    }
    assertArrayEquals(new int[] {0, 300}, PelnoDex_2.PartyTally);
  }

  @Test
  public void movingAgentsChangeCellsAndNeverShareOne() {
    Set<Point> start = cells(run(20, "Moving=false"));
    List<FadsAgent> agents = run(20, "Moving=true");
    Set<Point> moved = cells(agents);
    // Point compares by x and y, so equal sizes mean no two agents share a cell.
    assertEquals(agents.size(), moved.size());
    assertNotEquals(start, moved);
    int onGrid = 0;
    // Occupied cells must equal the agent count, so no vacated cell keeps an agent.
    for (int x = 0; x < 50; x++) {
      for (int y = 0; y < 50; y++) if (PelnoDex_2.getAgentAt(x, y) != null) onGrid++;
    }
    assertEquals(agents.size(), onGrid);
    for (FadsAgent a : agents) assertSame(a, PelnoDex_2.getAgentAt(a.getX(), a.getY()));
  }

  private static Set<Point> cells(List<FadsAgent> agents) {
    Set<Point> cells = new HashSet<>();
    for (FadsAgent a : agents) cells.add(new Point(a.getX(), a.getY()));
    return cells;
  }

  @Test
  public void writeStatsWritesEveryAgentsAge() throws Exception {
    // Deleted first because the recorder appends to an existing file and names the columns only in
    // a new one.
    File file = new File("fads_data.txt");
    file.delete();
    try {
      List<FadsAgent> agents = run(10, "WriteStats=true");
      List<String> lines = Files.readAllLines(file.toPath());
      // The line naming the columns, then the tick and every agent's age.
      String[] row = String.join(" ", lines.subList(1, lines.size())).split("[,\\s]+");
      // Skips row[0], the tick; a second data row would add its tick among the ages and break the
      // match.
      double[] written = Arrays.stream(row, 1, row.length).mapToDouble(Double::parseDouble).toArray();
      double[] ages = agents.stream().mapToDouble(FadsAgent::getAge).toArray();
      // Sorted on both sides because the file's age order need not follow agentList; the
      // comparison then uses delta 0.
      Arrays.sort(written);
      Arrays.sort(ages);
      assertArrayEquals(ages, written, 0);
    } finally {
      file.delete();
    }
  }
}
