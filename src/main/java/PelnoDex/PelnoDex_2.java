/*
 * Runs a Repast agent model on a toroidal grid laid over a FadsSpace, whose current-wealth grid is
 * drawn as the background, and charts agent tallies. setup() resets the static lists and tallies
 * and creates the schedule, display surface and histogram; begin() then calls buildModel,
 * buildDisplay and buildSchedule in that order. Each tick births queued agents into agentList,
 * shuffles it, steps each agent, regrows the space, refreshes the displays and finally removes
 * agents queued for death. The static fields (agentList, agentGrid, tallies and mode flags) are
 * shared with agent code through static access. agentBirth and agentDeath only touch queues, so
 * calling them during the step loop leaves agentList unchanged until the next birthAgents or
 * reapAgents.
 */
package PelnoDex;

import cern.jet.random.Beta;
import cern.jet.random.Uniform;

import java.awt.Color;
import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Vector;

import uchicago.src.sim.analysis.BinDataSource;
import uchicago.src.sim.analysis.DataRecorder;
import uchicago.src.sim.analysis.DataSource;
import uchicago.src.sim.analysis.OpenHistogram;
import uchicago.src.sim.analysis.OpenSequenceGraph;
import uchicago.src.sim.analysis.Sequence;
import uchicago.src.sim.engine.BasicAction;
import uchicago.src.sim.engine.Schedule;
import uchicago.src.sim.engine.SimInit;
import uchicago.src.sim.engine.SimModelImpl;
import uchicago.src.sim.gui.ColorMap;
import uchicago.src.sim.gui.DisplaySurface;
import uchicago.src.sim.gui.Object2DDisplay;
import uchicago.src.sim.gui.Value2DDisplay;
import uchicago.src.sim.space.Object2DTorus;
import uchicago.src.sim.util.SimUtilities;

public class PelnoDex_2 extends SimModelImpl {

	/**
	 * Created in setup with a tick interval of 1; buildSchedule adds the per-tick action to it.
	 */
	private Schedule schedule;
	// various data structures for holding agents
	public static ArrayList agentList = new ArrayList();
	public static ArrayList fadList = new ArrayList();
	/**
	 * Agents from addNewAgent wait here and join agentList only when birthAgents runs at the start
	 * of the next tick.
	 */
	private Vector birthList = new Vector();

	FadsSpace space;
	/**
	 * Static so getAgentAt and moveAgent can be static; addNewAgent keeps at most one agent per
	 * cell by only placing agents on empty cells.
	 */
	private static Object2DTorus agentGrid;

	/** The death list */
	private Vector reaperQueue = new Vector();

	/** The data recorder that writes agent stats to a text file. */
	private DataRecorder recorder;

	// GUI params:
	private int NumAgents = 1000;
	/**
	 * Sizes FadAppealArray and FadTally in setup; the stats graph reads FadTally[1] through
	 * FadTally[40], so this must stay at least 41 when Fads and ViewStats are on.
	 */
	private int NumFads = 100;
	public static boolean Moving = false;
	public static boolean OneChange = true;
	public static boolean Sync = false;
	public static boolean Region = true;
	public static int RegionSize = 16;
	public static int SyncMax = 150;
	public static boolean Voters = false;
	/**
	 * Two counters indexed by party 0 or 1, reset in setup and incremented in addNewAgent.
	 */
	public static int[] PartyTally;
	public static double SwitchMean = 0.5;
	public static int SwitchWeight = 100;
	public static boolean Fads = true;
	public static int MaxFadAppeal = 10;
	public static int NewFadRate = 25;
	/**
	 * One appeal per fad index, each drawn uniformly from 0 to MaxFadAppeal in setup.
	 */
	public static double[] FadAppealArray;
	
	/**
	 * Per-fad agent counts; setup puts every agent on fad 0 by setting FadTally[0] to NumAgents.
	 */
	public static int[] FadTally;
	


	// Graphical GUI elements
	public static boolean ViewStats = true;
	/**
	 * When true, each agentDeath queues a replacement, so after the tick's births and reaps the
	 * population size stays the same.
	 */
	private boolean replace = true;
	private int theFad = 0;

	/**
	 * Decides both whether buildModel creates the recorder and whether buildSchedule schedules it,
	 * so the two always agree.
	 */
	private static boolean WriteStats = false;

	// charts
	DisplaySurface dsurf;
	OpenSequenceGraph graph;
	OpenHistogram bar;

	/**
	 * Needs setup to have run first; it loads the space from the "/fadspace.pgm" resource and
	 * creates the agent grid.
	 */
	private void buildModel() {

		space = new FadsSpace("/fadspace.pgm"); // fads space

		// Same dimensions as the space so agent coordinates line up with the wealth cells drawn
		// beneath them.
		agentGrid = new Object2DTorus(space.getXSize(), space.getYSize());
		// NumAgents must not exceed the grid's cell count, because addNewAgent keeps drawing
		// positions until it finds an empty cell.
		for (int i = 0; i < NumAgents; i++) {
			addNewAgent();
		}

		if (WriteStats == true) {
			recorder = new DataRecorder("./fads_data.txt", this);
		}

		// Our agent data source
		if (WriteStats == true) {
			// Joins every agent's age into one string that starts with a space, with a newline
			// between ages and none after the last; two agents give the space, the first age, a
			// newline and the second age.
			class AgentAgeClass implements DataSource {

				public Object execute() {
					String s = " ";

					for (int i = 0; i < agentList.size(); i++) {
						FadsAgent agent = (FadsAgent) agentList.get(i);
						// The final agent gets no trailing newline.
						if (i < agentList.size() - 1) {
							s += agent.getAge() + "\n";
						} else
							s += agent.getAge();
					}
					return s;
				} // end of execute()
			} // end of AgentAgeClass()

			// add agent age data source to the recorder
			recorder.addObjectDataSource("AgentAge", new AgentAgeClass());
		}
	} // end of BuildModel()

	private void buildDisplay() {
		Object2DDisplay agentDisplay = new Object2DDisplay(agentGrid);
		// The display holds the agentList reference set in setup, so agents added later by
		// birthAgents are drawn too.
		agentDisplay.setObjectList(agentList);

		ColorMap map = new ColorMap();

		// Wealth values 0 to 4 map from white to full yellow, with higher values darker.
		map.mapColor(4, new Color(255, 255, 0));
		map.mapColor(3, new Color(255, 255, 85));
		map.mapColor(2, new Color(255, 255, 127));
		map.mapColor(1, new Color(255, 255, 212));
		map.mapColor(0, Color.white);

		Value2DDisplay fadsDisplay = new Value2DDisplay(
				space.getCurrentWealth(), map);

		dsurf.addDisplayableProbeable(fadsDisplay, "Fads Space");
		dsurf.addDisplayableProbeable(agentDisplay, "Agents");

		// charts to look at a slice of the agent population
		if (Sync == true) {
			// Each enabled mode adds its own item to the same histogram, so turning on several of
			// Sync, Voters and Fads shows several items.
			bar.createHistogramItem("Age", agentList, new BinDataSource() {

				public double getBinValue(Object o) {
					FadsAgent agent = (FadsAgent) o;
					return agent.getAge();
				}
			}, 4, 0);
			bar.setYRange(0.0, 1.0);
		}

		if (Voters == true) {
			bar.createHistogramItem("Party", agentList, new BinDataSource() {

				public double getBinValue(Object o) {
					FadsAgent agent = (FadsAgent) o;
					// The small offset moves each integer party just above it, so party 1 is
					// binned as 1.0001.
					return agent.getMyParty() + .0001;
				}
			}, 4, 0);
			bar.setYRange(0.0, 1.0);

		}

		if (Fads == true) {
			bar.createHistogramItem("Fad", agentList, new BinDataSource() {

				public double getBinValue(Object o) {
					FadsAgent agent = (FadsAgent) o;
					// Same nudge as the party histogram: fad 3 is binned as 3.001.
					return agent.getMyFad() + .001;
				}
			}, 4, 0);
			bar.setYRange(0.0, 1.0);
		}
		if (ViewStats == true) {
			this.graph = new OpenSequenceGraph("Agent Stats.", this);
			
			// axis ranges:
			graph.setXRange(0, 300);
			// Fads takes precedence here, but Voters takes precedence when sequences are added, so
			// with both on the party lines are drawn against the NumAgents + 50 range.
			if (Fads == true) {
				graph.setYRange(0, NumAgents + 50);
			}
			else if (Voters == true)
			{
				graph.setYRange(0, NumAgents + 5);
			}
			else
				graph.setYRange(0, SyncMax);
			
			graph.setAxisTitles("time", "agent attributes");

			// Only one group of sequences is added: Voters, else Fads, else Sync.
			if (Voters == true) {

				graph.addSequence("Party 0", new Sequence() {
					public double getSValue() {
						return PartyTally[0];
					}
				},
				Color.magenta);

				graph.addSequence("Party 1", new Sequence() {
					public double getSValue() {
						return PartyTally[1];
					}
				},
				Color.green);
			} //end Voters
			else if (Fads  == true) {
				// sub sequences:
				graph.addSequence("Fad 1", new Sequence() {
					// FadTally[0] is not charted; these sequences read indices 1 through 40 each
					// time graph.step runs.
					public double getSValue() {
						return FadTally[1];
					}
				},
				new Color(53, 23, 41));

				graph.addSequence("Fad 2", new Sequence() {
					public double getSValue() {
						return FadTally[2];
					}
				},
				new Color(106, 46, 82));

				graph.addSequence("Fad 3", new Sequence() {
					public double getSValue() {
						return FadTally[3];
					}
				},
				new Color(159, 69, 123));
				
				
				graph.addSequence("Fad 4", new Sequence() {
					public double getSValue() {
						return FadTally[4];
					}
				},
				new Color(212, 92, 164));
				
				graph.addSequence("Fad 5", new Sequence() {
					public double getSValue() {
						return FadTally[5];
					}
				},
				new Color(9, 115, 205));
				
				graph.addSequence("Fad 6", new Sequence() {
					public double getSValue() {
						return FadTally[6];
					}
				},
				new Color(62, 138, 246));
				
				graph.addSequence("Fad 7", new Sequence() {
					public double getSValue() {
						return FadTally[7];
					}
				},
				new Color(115, 161, 31));
				
				
				graph.addSequence("Fad 8", new Sequence() {
					public double getSValue() {
						return FadTally[8];
					}
				},
				new Color(168,184,72));
				
				graph.addSequence("Fad 9", new Sequence() {
					public double getSValue() {
						return FadTally[9];
					}
				},
				new Color(221,207,113));
				
				graph.addSequence("Fad 10", new Sequence() {
					public double getSValue() {
						return FadTally[10];
					}
				},
				new Color(18,230,154));
				
				graph.addSequence("Fad 11", new Sequence() {
					public double getSValue() {
						return FadTally[11];
					}
				},
				new Color(71,253,195));
				
				graph.addSequence("Fad 12", new Sequence() {
					public double getSValue() {
						return FadTally[12];
					}
				},
				new Color(124,20,236));
				
				graph.addSequence("Fad 13", new Sequence() {
					public double getSValue() {
						return FadTally[13];
					}
				},
				new Color(177,43,21));
				
				graph.addSequence("Fad 14", new Sequence() {
					public double getSValue() {
						return FadTally[14];
					}
				},
				new Color(230,66,62));
				
				graph.addSequence("Fad 15", new Sequence() {
					public double getSValue() {
						return FadTally[15];
					}
				},
				new Color(27,89,103));
				
				graph.addSequence("Fad 16", new Sequence() {
					public double getSValue() {
						return FadTally[16];
					}
				},
				new Color (80,112,144));
				
				graph.addSequence("Fad 17", new Sequence() {
					public double getSValue() {
						return FadTally[17];
					}
				},
				new Color (133,135,185));
				
				graph.addSequence("Fad 18", new Sequence() {
					public double getSValue() {
						return FadTally[18];
					}
				},
				new Color (186,158,226));
				
				graph.addSequence("Fad 19", new Sequence() {
					public double getSValue() {
						return FadTally[19];
					}
				},
				new Color(239,181,11));
				
				graph.addSequence("Fad 20", new Sequence() {
					public double getSValue() {
						return FadTally[20];
					}
				},
				new Color(36,204,52));
				
				graph.addSequence("Fad 21", new Sequence() {
					public double getSValue() {
						return FadTally[21];
					}
				},
				new Color(89,227,93));
				
				graph.addSequence("Fad 22", new Sequence() {
					public double getSValue() {
						return FadTally[22];
					}
				},
				new Color(142,250,134));
				
				graph.addSequence("Fad 23", new Sequence() {
					public double getSValue() {
						return FadTally[23];
					}
				},
				new Color(195,17,175));
				
				graph.addSequence("Fad 24", new Sequence() {
					public double getSValue() {
						return FadTally[24];
					}
				},
				new Color(248,40,216));
				
				graph.addSequence("Fad 25", new Sequence() {
					public double getSValue() {
						return FadTally[25];
					}
				},
				new Color(45,63,1));
				
				graph.addSequence("Fad 26", new Sequence() {
					public double getSValue() {
						return FadTally[26];
					}
				},
				new Color(98,86,42));
				
				graph.addSequence("Fad 27", new Sequence() {
					public double getSValue() {
						return FadTally[27];
					}
				},
				new Color(151,109,83));
				
				graph.addSequence("Fad 28", new Sequence() {
					public double getSValue() {
						return FadTally[28];
					}
				},
				new Color(204,132,124));
				
				graph.addSequence("Fad 29", new Sequence() {
					public double getSValue() {
						return FadTally[29];
					}
				},
				new Color(1,155,165));
				
				graph.addSequence("Fad 30", new Sequence() {
					public double getSValue() {
						return FadTally[30];
					}
				},
				new Color(54,178,206));
				
				graph.addSequence("Fad 31", new Sequence() {
					public double getSValue() {
						return FadTally[31];
					}
				},
				new Color(107,201,247));
				
				graph.addSequence("Fad 32", new Sequence() {
					public double getSValue() {
						return FadTally[32];
					}
				},
				new Color(160,224,32));
				
				graph.addSequence("Fad 33", new Sequence() {
					public double getSValue() {
						return FadTally[33];
					}
				},
				new Color(213,247,73));
				
				graph.addSequence("Fad 34", new Sequence() {
					public double getSValue() {
						return FadTally[34];
					}
				},
				new Color(10,14,114));
				
				graph.addSequence("Fad 35", new Sequence() {
					public double getSValue() {
						return FadTally[35];
					}
				},
				new Color(63,37,155));
				
				graph.addSequence("Fad 36", new Sequence() {
					public double getSValue() {
						return FadTally[36];
					}
				},
				new Color(116,60,196));
				
				graph.addSequence("Fad 37", new Sequence() {
					public double getSValue() {
						return FadTally[37];
					}
				},
				new Color(169,83,237));
				
				graph.addSequence("Fad 38", new Sequence() {
					public double getSValue() {
						return FadTally[38];
					}
				},
				new Color(222,106,22));
				
				graph.addSequence("Fad 39", new Sequence() {
					public double getSValue() {
						return FadTally[39];
					}
				},
				new Color(19,129,63));
				
				graph.addSequence("Fad 40", new Sequence() {
					public double getSValue() {
						return FadTally[40];
					}
				},
				new Color(72,152,104));
				

			} //END FADS
			else if (Sync == true)
			{
				// Recomputed over the whole agentList on every graph step.
				graph.addSequence("Avg. Age", new Sequence()
				{
					public double getSValue()
					{
						double ageTotal = 0.0;
						for (int i = 0; i < agentList.size(); i++)
						{
							FadsAgent agent = (FadsAgent) agentList.get(i);
							ageTotal = ageTotal + agent.getAge();
						}
						// An empty agentList gives 0.0 / 0, which is NaN.
						return ageTotal / agentList.size();
					}
				}, Color.blue, 1);
			}
			
				
		}

		
		addSimEventListener(dsurf);
	} // end buildDisplay



	private void buildSchedule() {
		schedule.scheduleActionBeginning(0, new BasicAction() {
			public void execute() {
				// Births come first so agents queued by the previous tick's deaths are stepped in
				// this tick.
				birthAgents();	//birth Agents that were added to the birth queue
				// Randomises the step order each tick, so no agent always acts first.
				shuffleAgents();	
				for (int i = 0; i < agentList.size(); i++) {
					FadsAgent agent = (FadsAgent) agentList.get(i);
					agent.step();		// step each agent
				}
				// Regrowth happens after all agents have acted, so an agent sees wealth as it was
				// left by earlier agents this tick.
				space.updateWealth();
				dsurf.updateDisplay();
				// The histogram steps every tick whatever the mode flags are, since setup always
				// creates it.
				bar.step();
				if (ViewStats == true) {
					graph.step();
				}
				// Reaping comes after the display update, so agents that died this tick are still
				// drawn once.
				reapAgents();
			}
		});

		// Records and writes both at each pause and at the end, so the file holds the latest data
		// when the run stops.
		if (WriteStats == true) {
			// update rec
			schedule.scheduleActionAtPause(recorder, "record");
			// write to a file
			schedule.scheduleActionAtPause(recorder, "writeToFile");

			// must do one record at end
			schedule.scheduleActionAtEnd(recorder, "record");
			schedule.scheduleActionAtEnd(recorder, "writeToFile");
		}

	} // end buildSchedule

	public void shuffleAgents() {
		SimUtilities.shuffle(agentList);
	}

	public void addNewAgent() {
		int x, y;
		// The agent is given the space and this model, so it can reach both.
		FadsAgent agent = new FadsAgent(space, this);

		// ENSURES IT FINDS A BLANK SPOT TO PUT NEW AGENT
		do {
			// Rejection sampling: positions are drawn uniformly until an empty cell turns up,
			// which takes longer as the grid fills.
			x = Uniform.staticNextIntFromTo(0, space.getXSize() - 1);
			y = Uniform.staticNextIntFromTo(0, space.getYSize() - 1);
		} while (agentGrid.getObjectAt(x, y) != null);

		// The agent is placed on the grid at once, even though it joins agentList only at the next
		// birthAgents.
		agentGrid.putObjectAt(x, y, agent);
		agent.setXY(x, y);

		// give the agent a random starting age up to SyncMax
		if (Sync == true) {
			// A Beta draw lies between 0 and 1, so the age lies between 0 and SyncMax; a draw of
			// 0.4 with SyncMax 150 gives age 60.
			agent.setAge(SyncMax * Beta.staticNextDouble(0.95, 1.05));
		}

		// Voters Specific Rules: coming into the field
		if (Voters == true) {
			// Each party is equally likely, and the tally counts the new member at once.
			agent.setMyParty(Uniform.staticNextIntFromTo(0, 1));
			agent.setAge(0.0);
			PartyTally[agent.getMyParty()]++;

		}

		// Fads Specific Rules:
		if (Fads == true) {
			// The mode blocks run in order, so a later block's setAge replaces an earlier one;
			// with Sync and Fads both on, the age ends as 0.001.
			agent.setMyFad(0);		// Set the fad of agent 
			agent.setAge(0.001);
			
		} // end Fads
		
		// Queued rather than added to agentList, so it is safe to call during the step loop.
		agentBirth(agent);
	} // end addNewAgent()

	// queues a new agent for birth
	public void agentBirth(FadsAgent agent) {
		birthList.add(agent);
	}

	public void birthAgents() {
		// Queued agents go on the end of agentList; the shuffle that follows in the tick action
		// mixes them in.
		agentList.addAll(birthList);
		birthList.clear();
	}



	// schedules an agent for death; adds a new agent as well.
	public void agentDeath(FadsAgent agent) {
		// The agent stays in agentList and on the grid until reapAgents, and its cell stays
		// occupied, so its replacement cannot be placed in that cell this tick.
		reaperQueue.add(agent);
		if (replace == true) {
			addNewAgent();
		}
	}

	public static FadsAgent getAgentAt(int x, int y) {
		// Returns null for an empty cell.
		return (FadsAgent) agentGrid.getObjectAt(x, y);
	}

	public void reapAgents() {
		ListIterator li = reaperQueue.listIterator();

		while (li.hasNext()) {
			FadsAgent agent = (FadsAgent) li.next();
			// Removal is by equality; an agent queued twice is removed once and the second pass
			// only clears its cell again.
			agentList.remove(agent);
			agentGrid.putObjectAt(agent.getX(), agent.getY(), null);
		}
		// Cleared after each pass so agents are never reaped twice across ticks.
		reaperQueue.clear();
	}

	public static void moveAgent(FadsAgent agent, int x, int y) {
		// Clearing the old cell before filling the new one means a move to the same cell leaves
		// the agent in place; any previous occupant of the target cell is replaced on the grid.
		agentGrid.putObjectAt(agent.getX(), agent.getY(), null);
		agentGrid.putObjectAt(x, y, agent);
		agent.setXY(x, y);
	}

	// GETTERS AND SETTERS FOR PARAMETERS
	public int getNumAgents() {
		return NumAgents;
	}

	public void setNumAgents(int num) {
		NumAgents = num;
	}

	public boolean getMoving() {
		return Moving;
	}

	public void setMoving(boolean newMoving) {
		Moving = newMoving;
	}

	public boolean getOneChange() {
		return OneChange;
	}

	public void setOneChange(boolean newOneChange) {
		OneChange = newOneChange;
	}

	public boolean getSync() {
		return Sync;
	}

	public void setSync(boolean newSync) {
		Sync = newSync;
	}

	public boolean getVoters() {
		return Voters;
	}

	public void setVoters(boolean newVoters) {
		Voters = newVoters;
	}

	public int getSwitchWeight() {
		return SwitchWeight;
	}

	public void setSwitchWeight(int newSwitchWeight) {
		SwitchWeight = newSwitchWeight;
	}

	public double getSwitchMean() {
		return SwitchMean;
	}

	public void setSwitchMean(double newSwitchMean) {
		SwitchMean = newSwitchMean;
	}

	public boolean getRegion() {
		return Region;
	}

	public void setRegion(boolean newRegion) {
		Region = newRegion;
	}

	public int getRegionSize() {
		return RegionSize;
	}

	public void setRegionSize(int newRegionSize) {
		RegionSize = newRegionSize;
	}

	public int getSyncMax() {
		return SyncMax;
	}

	public void setSyncMax(int newSyncMax) {
		SyncMax = newSyncMax;
	}

	public boolean getFads() {
		return Fads;
	}

	public void setFads(boolean newFads) {
		Fads = newFads;
	}

	public int getMaxFadAppeal() {
		return MaxFadAppeal;
	}

	public void setMaxFadAppeal(int newMaxFadAppeal) {
		MaxFadAppeal = newMaxFadAppeal;
	}

	public int getNewFadRate() {
		return NewFadRate;
	}

	public void setNewFadRate(int newNewFadRate) {
		NewFadRate = newNewFadRate;
	}

	public boolean getViewStats() {
		return ViewStats;
	}

	public void setViewStats(boolean newViewStats) {
		ViewStats = newViewStats;
	}

	public boolean getWriteStats() {
		return WriteStats;
	}

	public void setWriteStats(boolean newWriteStats) {
		WriteStats = newWriteStats;
	}

	// THIS is the method that shows the model parameters on GUI
	public String[] getInitParam() {
		// Each name must match a get/set pair on this class for the parameter to show in the GUI.
		String[] params = { "NumAgents", "Moving", "OneChange", "Sync",
				"Region", "RegionSize", "SyncMax", "Voters", "SwitchWeight",
				"Fads", "MaxFadAppeal", "NewFadRate", "ViewStats",
				"WriteStats" };
		return params;
	}

	public void begin() {
		// The model is built before the display because the display needs the space and agentGrid,
		// and the schedule last because it uses the recorder and the charts.
		buildModel();
		buildDisplay();
		buildSchedule();
		dsurf.display();
		bar.display();

		if (ViewStats == true) {
			graph.display();
		}
	}

	public void setup() {
		schedule = null;
		// The static lists and tallies persist between runs in the same JVM, so they are rebuilt
		// here before each run.
		agentList = new ArrayList();
		birthList = new Vector();

		space = null;
		agentGrid = null;
		reaperQueue = new Vector();

		// Give all Fads initial appeal:
		FadAppealArray = new double[NumFads];
		FadTally = new int[NumFads];
		PartyTally = new int[2];
		PartyTally[0] = 0;
		PartyTally[1] = 0;
		for (int i = 0; i < NumFads; i++) {
			// Appeals are redrawn on every setup using MaxFadAppeal as set at that moment.
			FadAppealArray[i] = Uniform.staticNextDoubleFromTo(0.0, MaxFadAppeal);
			FadTally[i] = 0;
		}
		// Uses NumAgents as set at setup time; changing it afterwards and before begin leaves this
		// count out of step with the agents created.
		FadTally[0] = NumAgents;	// set the initial value of FadTally[0] to the number of agents

		if (dsurf != null) {
			// Old displays and charts are disposed before new ones are made, so repeated setups do
			// not leave stale windows.
			dsurf.dispose();
		}
		dsurf = null;

		if (graph != null) {
			graph.dispose();
		}
		graph = null;

		if (bar != null) {
			bar.dispose();
		}
		bar = null;

		System.gc();

		// A tick interval of 1 means the per-tick action in buildSchedule runs once per tick.
		schedule = new Schedule(1);

		dsurf = new DisplaySurface(this, "Fads Scape");
		registerDisplaySurface("Fads Scape", dsurf);
		// Always created, whatever the mode flags, because begin and the tick action use it
		// unconditionally.
		bar = new OpenHistogram("Agent Distribution", 16, 0L, this);
		registerMediaProducer("Hist", bar);

	}

	public Schedule getSchedule() {
		return schedule;
	}

	public String getName() {
		return "FadsScape";
	}

	public static void main(String[] args) {
		SimInit init = new SimInit();
		PelnoDex_2 model = new PelnoDex_2();

		// No parameter file is given, and false runs the model interactively rather than in batch
		// mode.
		init.loadModel(model, "", false);
	}

} // end Model class
