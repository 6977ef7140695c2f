/*
 * Simulates one agent on a wrapping grid that, on each step call, runs one behaviour picked by the
 * model's static flags, checked in the order Fads, Sync, Voters. In fad mode it may adopt a newer
 * fad, with odds from the fad's appeal plus how many agents already hold it. In sync mode an agent
 * past the age threshold resets its own age and pushes others' ages forward. In voter mode it
 * picks a party from the neighbourhood majority. Fad and party switches also update the model's
 * shared tallies; afterwards the agent may step into an empty adjacent cell, and draw colours it
 * by the same mode.
 */
package PelnoDex;

import cern.jet.random.Uniform;

import java.awt.Color;

import uchicago.src.sim.gui.Drawable;
import uchicago.src.sim.gui.SimGraphics;

public class FadsAgent implements Drawable {
    int x;
    int y;
    /**
     * A double because sync mode adds fractional increments and resets it to .001 rather than
     * zero.
     */
    double age;
    int myParty=0;
    int myFad=0;
    /**
     * Holds the fad this agent had before its most recent switch.
     */
    int myOldFad=0;
    double fadLike=0;
    /**
     * Scales fadLike before the random test; set to 2 when OneChange is on and never reset in this
     * class.
     */
    double multiplier=1;
    /**
     * Under OneChange this limits the agent to one fad switch per step; step clears it at the
     * start.
     */
    boolean changedFad = false;
    Color newColor;

    private FadsSpace space;
    private PelnoDex_2 model;

    public FadsAgent(FadsSpace space, PelnoDex_2 model) {
        this.space = space;
        this.model = model;
    }

    public void setXY(int newX, int newY) {
        x = newX;
        y = newY;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setAge(double newAge) {
        age = newAge;
    }

    public double getAge() {
        return age;
    }

    public void setMyParty(int theParty) {
        myParty = theParty;
    }

    public int getMyParty() {
        return myParty;
    }

    public void setMyFad(int theFad) {
        myFad = theFad;
    }

    public int getMyFad() {
        return myFad;
    }

    public void setMyOldFad(int theFad) {
        myOldFad = theFad;
    }

    public int getMyOldFad() {
        return myOldFad;
    }


    public void step() {
        int newX, newY;
        age+=1;
        fadLike=0;
        changedFad = false;
        if (PelnoDex_2.OneChange) {
           multiplier=2;
        }

        if (PelnoDex_2.Fads) {
            // adopt one of the new fads
            // only consider the new fads that have been introduced, up to the last of the model's fads
            for (int theFad=Math.min((int) age / PelnoDex_2.NewFadRate, PelnoDex_2.FadAppealArray.length - 1); theFad>=1; theFad-- )  {
                fadLike=PelnoDex_2.FadAppealArray[theFad];
                if (!PelnoDex_2.Region) {
                    // every turtle equally influences turtle
                    for (int i = 0; i < PelnoDex_2.agentList.size(); i++) {
                        // modify the fadLike variable only if some Nbr has it
                        // this formula ensures both the linear and logistic results on avg
                        // by using a modeled envt of 100 agents, though we shd use a lower
                        // 'constant' for larger numbers of agents.
                        // The magic number 6 seems to scale it correctly...?
                        FadsAgent agent = (FadsAgent) PelnoDex_2.agentList.get(i);
                        if (agent.getMyFad() == theFad) {
                           // Each agent already holding theFad adds the same share of (100 -
                           // 6*appeal), spread over the whole population, so popularity raises the
                           // adoption chance.
                           fadLike += (100- (6 *PelnoDex_2.FadAppealArray[theFad])) / PelnoDex_2.agentList.size();
                        }
                    }
                } else {
                    // only consider N neighboring turtles
                    // that already have invented the new fad
                    fadLike = 5 * fadLike;

                    for (int dX=-(PelnoDex_2.RegionSize/2); dX<=(PelnoDex_2.RegionSize /2); dX++) {
                        for (int dY=-(PelnoDex_2.RegionSize /2); dY<=(PelnoDex_2.RegionSize /2); dY++) {
                           // skip this turtle's own cell
                            if ((dX != 0) || (dY != 0)) {
                              // Adding the size before the modulo keeps the index non-negative:
                              // x=0, dX=-1, width 50 gives 49, wrapping to the far edge.
                              newX = (x + dX + space.getXSize()) % space.getXSize();
                              newY = (y + dY + space.getYSize()) % space.getYSize();
                              FadsAgent agent = PelnoDex_2.getAgentAt(newX,newY);
                              if ((agent != null) && (agent.getMyFad() == theFad))  {
                                // The divisor is the neighbourhood area times the mean number of
                                // cells per agent, so each matching neighbour weighs more when the
                                // grid is densely populated.
                                fadLike +=  (100 - .1*PelnoDex_2.FadAppealArray[theFad]) /  (PelnoDex_2.RegionSize*PelnoDex_2.RegionSize  * ((double) space.getXSize()*space.getYSize()/PelnoDex_2.agentList.size() ) );
                              }
                            }
                        }
                     }
                }
                // The random integer lies in 0..100 inclusive, so a scaled fadLike above 100
                // always switches and one of 0 or less never does.
                if (((multiplier*fadLike) > Uniform.staticNextIntFromTo(0,100)) && (myFad != theFad) && !changedFad) {
                  // tallies are kept per fad, modulo 40
                  myOldFad=myFad;
                  // Fad numbers share tally slots modulo 40, so fads 3 and 43 are counted
                  // together.
                  PelnoDex_2.FadTally[myFad % 40]--;
                  PelnoDex_2.FadTally[theFad % 40]++;
                  myFad=theFad;
                  if (PelnoDex_2.OneChange) {
                        changedFad=true;
                  }
                }
             }

        } else if (PelnoDex_2.Sync) {
            // When its age passes SyncMax the agent fires: it advances the others' ages, then
            // restarts its own cycle.
            if (age>PelnoDex_2.SyncMax) {
              if (!PelnoDex_2.Region) {
                // every turtle equally influences turtle
                for (int i = 0; i < PelnoDex_2.agentList.size(); i++) {
                    FadsAgent agent = (FadsAgent) PelnoDex_2.agentList.get(i);
                    // Only agents older than 3 are advanced, so agents that fired very recently
                    // are not pushed further ahead.
                    if (agent.getAge()>3)     agent.setAge(agent.getAge() + .07);
                }
                age = .001;
              } else {
                // only consider N neighboring turtles
                // speed them up if they have syncd, also a bit.
                for (int dX=-(PelnoDex_2.RegionSize /2); dX<=(PelnoDex_2.RegionSize /2); dX++) {
                    for (int dY=-(PelnoDex_2.RegionSize /2); dY<=(PelnoDex_2.RegionSize  /2); dY++) {
                      // skip this turtle's own cell
                      if ((dX != 0) || (dY != 0)) {
                        newX = (x + dX + space.getXSize()) % space.getXSize();
                        newY = (y + dY + space.getYSize()) % space.getYSize();
                        FadsAgent agent = PelnoDex_2.getAgentAt(newX,newY);
                        if ((agent != null) && (agent.getAge()>3))  {
                           // Neighbours get a 1.26 push when agents move and 1.42 when they stay
                           // put.
                           if (PelnoDex_2.Moving) agent.setAge((agent.getAge() + 1.26)) ;
                           else agent.setAge(agent.getAge() + 1.42);
                        }
                      }
                    }
                }
                age = .001;
              }
            }
        } else if (PelnoDex_2.Voters) {
            // adopt a party with probability weighted by the neighbors within radius
              double PartyZero=0;
              // The tiny starting value keeps the denominator above zero; with no neighbours the
              // ratio is 0, which never beats the random draw, so an isolated agent joins party 1.
              double PartyOne=.0000001;
              for (int dX=-(PelnoDex_2.RegionSize / 2); dX<=(PelnoDex_2.RegionSize /2); dX++) {
                for (int dY=-(PelnoDex_2.RegionSize /2); dY<=(PelnoDex_2.RegionSize /2); dY++) {
                  if ((dX != 0) || (dY != 0)) {
                      newX = (x + dX + space.getXSize()) % space.getXSize();
                      newY = (y + dY + space.getYSize()) % space.getYSize();
                      FadsAgent agent = PelnoDex_2.getAgentAt(newX,newY);
                      if (agent != null) {
                        if (agent.getMyParty()==0) PartyZero+=1;
                        else PartyOne+=1;
                      }
 
                  }
                }
              }
            // Example: 6 of 8 neighbours in party 0 gives 75; with SwitchWeight 100 the agent
            // picks party 0 when the draw from 0..100 is below 75, 75 of 101 outcomes.
            if ((100. * PartyZero / (PartyZero + PartyOne)) > Uniform.staticNextIntFromTo(0, PelnoDex_2.SwitchWeight))  {
                  if (myParty != 0)  {
                      // Tallies change only when the party actually changes, so repeating the
                      // current choice leaves the counts alone.
                      PelnoDex_2.PartyTally[1]--;
                      PelnoDex_2.PartyTally[0]++;
                      myParty = 0;
                  }
              } else {
                  if (myParty != 1)  {
                    PelnoDex_2.PartyTally[0]--;
                    PelnoDex_2.PartyTally[1]++;
                    myParty = 1;
                  }
              }
        }

        // move to a random neighbouring cell if it is empty
        if (PelnoDex_2.Moving) {
                // Each offset is drawn from -1..1, so the target is one of the eight neighbouring
                // cells or the agent's own cell.
                int dX = Uniform.staticNextIntFromTo(-1, 1);
                int dY = Uniform.staticNextIntFromTo(-1, 1);
                newX = (x + dX + space.getXSize()) % space.getXSize();
                newY = (y + dY + space.getYSize()) % space.getYSize();

                FadsAgent agent = PelnoDex_2.getAgentAt(newX,newY);
                // The move happens only if the target cell is empty; otherwise the agent stays
                // where it is this step.
                if (agent == null) {
                      PelnoDex_2.moveAgent(this,newX,newY);
                }
        }
    }

     public void draw(SimGraphics g) {

     if (PelnoDex_2.Fads)  {
          // used to iterate between various colors so can keep track of them on a color map
          g.drawFastRoundRect(new Color(53*myFad %256 ,23*myFad %256 ,41*myFad %256)); //maybe iterate through a random list
     } else if (PelnoDex_2.Voters) {
             if (myParty==0)  g.drawFastRoundRect(Color.magenta);
              else  g.drawFastRoundRect(Color.green);
     } else {
                      // Age bands are tested from oldest down, so the first threshold exceeded
                      // picks the colour; an age of 5 or less draws black.
                      if (age > 250) g.drawFastRoundRect(Color.magenta);
                      else if (age > 200) g.drawFastRoundRect(Color.pink);
                      else if (age  > 150) g.drawFastRoundRect(Color.red);
                      else if (age  > 125) g.drawFastRoundRect(Color.orange);
                      else if (age  > 100) g.drawFastRoundRect(Color.yellow);
                      else if (age  > 75) g.drawFastRoundRect(Color.cyan);
                      else if (age  > 50) g.drawFastRoundRect(Color.blue);
                      else if (age  > 30) g.drawFastRoundRect(Color.green);
                      else if (age  > 20) g.drawFastRoundRect(Color.lightGray);
                      else if (age  > 10) g.drawFastRoundRect(Color.gray);
                      else if (age  > 5) g.drawFastRoundRect(Color.darkGray);
                      else g.drawFastRoundRect(Color.black);
     }

  }

}
