// Stand-in for RePast 3 (see README.md): one plain Swing window that paints its displays in the
// order added. Probing is not rebuilt. Headless, no window opens and the displays are still
// drawn, off screen.
package uchicago.src.sim.gui;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import uchicago.src.sim.engine.SimModelImpl;

public class DisplaySurface {
  private static final int CELL_SIZE = 8;

  private final String name;
  private final List<Displayable> displays = new ArrayList<>();
  private final JLabel view = new JLabel();
  private JFrame frame;

  public DisplaySurface(SimModelImpl model, String name) {
    this.name = name;
  }

  public void addDisplayableProbeable(Displayable display, String name) {
    displays.add(display);
  }

  public void display() {
    view.setIcon(new ImageIcon(draw()));
    if (GraphicsEnvironment.isHeadless()) return;
    frame = new JFrame(name);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.add(view);
    frame.pack();
    frame.setVisible(true);
  }

  /** Redraws every display from the model's current state. */
  public void updateDisplay() {
    BufferedImage image = draw();
    EventQueue.invokeLater(() -> view.setIcon(new ImageIcon(image)));
  }

  private BufferedImage draw() {
    Dimension cells = displays.get(0).getSize();
    BufferedImage image = new BufferedImage(cells.width * CELL_SIZE, cells.height * CELL_SIZE,
        BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    SimGraphics sg = new SimGraphics(g, CELL_SIZE);
    for (Displayable d : displays) d.drawDisplay(sg);
    g.dispose();
    return image;
  }

  public void dispose() {
    if (frame != null) frame.dispose();
  }
}
