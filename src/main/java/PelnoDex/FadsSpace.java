package PelnoDex;

import java.awt.Dimension;
import java.io.InputStream;

import uchicago.src.collection.BaseMatrix;
import uchicago.src.sim.space.Object2DGrid;
import uchicago.src.sim.space.Object2DTorus;

 public class FadsSpace {
	  /** The 2-dimension wealth resource scape data */
	  private Object2DTorus currentWealth;

	  /** The 2-dimension max wealth resource scape data. */
	  private Object2DTorus maxWealth;
	  
	  private int wealthGrowRate = 0;
	  private int globalMaxWealth = 0;

	    /** Resource scape dimension */
	  private Dimension size;

	  /**
	   * Constructs the space from a wealth grid resource file.
	   * @param wealthFile the resource path of the max wealth grid
	   */
	  public FadsSpace(String wealthFile) {
			// Loads the wealth file from the classpath. If the path is not found, the stream is
			// null.
			InputStream wealthStream =  getClass().getResourceAsStream(wealthFile); 
			
	      // This grid is the fixed upper limit for each cell. currentWealth starts as a copy of
	      // it.
	      maxWealth = new Object2DTorus(wealthStream, 0);

	      currentWealth = new Object2DTorus(maxWealth.getSizeX(),
	                                        maxWealth.getSizeY());

	      BaseMatrix m = maxWealth.getMatrix();

	      for(int i = 0; i < m.getNumCols(); i++) {
	        for(int j = 0; j < m.getNumRows(); j++) {
	          Integer intg = (Integer)m.get(i,j);
	          // Copies each value into a new Integer, so changes to currentWealth leave maxWealth
	          // untouched.
	          currentWealth.putObjectAt(i, j, new Integer(intg.intValue()));
	        }
	      }

	      size = maxWealth.getSize();
	  }

	  /**
	   * Returns the size of the space.
	   *
	   * @return   the size of the space dimensions.
	   */
	  public Dimension getSize() {
	      return size;
	  }

	  /**
	   * Returns the current wealth resource.
	   * @return the resource data
	   */
	  public Object2DGrid getCurrentWealth() {
	    return currentWealth;
	  }

	  /**
	   * Regrows wealth at each spot by wealthGrowRate, capped at the maximum
	   * for that spot. A rate of -1 restores every spot to its maximum.
	   */
	  public void updateWealth() {

	    int wealthAtSpot, maxWealthAtSpot;
	    // The rate is fixed at 0 by its initial value, so this loop leaves cells unchanged unless
	    // the rate is changed. Any cell already at its maximum is skipped.
	    for (int i = 0; i < size.width; i++) {
	      for (int j = 0; j < size.height; j++) {
	        wealthAtSpot = ((Integer)currentWealth.getObjectAt(i, j)).intValue();
	        maxWealthAtSpot = ((Integer)maxWealth.getObjectAt(i, j)).intValue();

			if (wealthGrowRate == -1) {
				  currentWealth.putObjectAt(i, j, new Integer(maxWealthAtSpot));
				  
			}
	      else if (wealthAtSpot != maxWealthAtSpot) {
	    	
	        // Adds the growth rate but stops at the cell's maximum. With max 4, current 3 and rate
	        // 2, the cell becomes 4, not 5.
	        if (wealthAtSpot + wealthGrowRate <= maxWealthAtSpot) {
	          currentWealth.putObjectAt(i, j, new Integer(wealthAtSpot + wealthGrowRate));
	        }
	        
	        else {
	          currentWealth.putObjectAt(i, j, new Integer(maxWealthAtSpot));
	        }
	        
	      }
	    }
	  }
	  }

	  /**
	   * Takes the wealth at the coordinate location.
	   * Will set the wealth at that coordinate location to 0.
	   * @param x x coordinate of location
	   * @param y y coordinate of location
	   * @return the wealth at the coordinate location
	   */
	  public int takeWealthAt(int x, int y) {
	    // Returns the cell's wealth and leaves the cell at 0. It assumes the cell always holds an
	    // Integer, which the constructor ensures.
	    Integer i = (Integer)currentWealth.getObjectAt(x, y);
	    currentWealth.putObjectAt(x, y, new Integer(0));
	    return i.intValue();
	  }
	  
	  public int getWealthAt(int x, int y) {
		    Integer i = (Integer)currentWealth.getObjectAt(x, y);
		    return i.intValue();
		  }
	  


	  /**
	   * Getter for the space's x size.
	   * @return spaces x size
	   */
	  public int getXSize() {
	    return size.width;
	  }

	  /**
	   * Getter for the space's y size.
	   * @return spaces y size
	   */
	  public int getYSize() {
	    return size.height;
	  }
	}
