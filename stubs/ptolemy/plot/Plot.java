/*
 * Stand-in for PtPlot's ptolemy.plot.Plot, which no package registry serves. It is a small
 * working Swing plot written from what Parent calls and nothing more: points kept per data set,
 * axes fitted to them, one colour a set, dot or big-dot marks, lines between connected points,
 * optional impulses down to y = 0, title, axis labels, captions and legends.
 */
package ptolemy.plot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Keeps each data set's points in a key-ordered map as x, y and a connected flag, and each
 * addPoint refits both axis ranges with a five percent margin before paintComponent maps values
 * into the frame between fixed pixel margins. Marks styles other than dots and bigdots draw no
 * mark in this stub, whereas PtPlot also draws styles such as points and various.
 */
public class Plot extends JPanel {

    private static final Color[] COLORS = {Color.RED, Color.BLUE, new Color(0, 150, 0), Color.MAGENTA,
        Color.ORANGE, new Color(0, 160, 160), Color.PINK, new Color(128, 0, 128), Color.GRAY, Color.BLACK};
    private static final int LEFT = 90, RIGHT = 20, TOP = 40, BOTTOM = 60;

    private final Map<Integer, List<double[]>> sets = new TreeMap<>();
    private final Map<Integer, String> legends = new TreeMap<>();
    private final Map<Integer, String> marks = new TreeMap<>();
    private String marksStyle = "none";
    private String title = "", xLabel = "", yLabel = "";
    private Vector captions = new Vector();
    private boolean impulses;
    private double xMin, xMax, yMin, yMax;

    public Plot() {
        setBackground(Color.WHITE);
        setPreferredSize(new Dimension(500, 300));
        resetAxes();
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        setPreferredSize(new Dimension(width, height));
    }

    public void setTitle(String title) { this.title = title; repaint(); }
    public void setXLabel(String label) { xLabel = label; repaint(); }
    public void setYLabel(String label) { yLabel = label; repaint(); }
    public void setImpulses(boolean on) { impulses = on; repaint(); }
    public void setMarksStyle(String style) { marksStyle = style; repaint(); }
    public void setMarksStyle(String style, int dataset) { marks.put(dataset, style); repaint(); }
    public void setCaptions(Vector captions) { this.captions = captions; repaint(); }
    public void addLegend(int dataset, String legend) { legends.put(dataset, legend); repaint(); }

    /** Adds a point; a connected point is joined by a line to the set's previous point. */
    public void addPoint(int dataset, double x, double y, boolean connected) {
        sets.computeIfAbsent(dataset, k -> new ArrayList<>()).add(new double[] {x, y, connected ? 1 : 0});
        resetAxes();
    }

    /** Fits both axes to the data again, with a little room around it. */
    public void resetAxes() {
        xMin = yMin = Double.POSITIVE_INFINITY;
        xMax = yMax = Double.NEGATIVE_INFINITY;
        for (List<double[]> points : sets.values()) {
            for (double[] p : points) {
                xMin = Math.min(xMin, p[0]); xMax = Math.max(xMax, p[0]);
                yMin = Math.min(yMin, p[1]); yMax = Math.max(yMax, p[1]);
            }
        }
        if (impulses) { yMin = Math.min(yMin, 0); yMax = Math.max(yMax, 0); }
        if (xMin > xMax) { xMin = 0; xMax = 1; yMin = 0; yMax = 1; }
        double dx = xMax - xMin == 0 ? 1 : (xMax - xMin) * 0.05, dy = yMax - yMin == 0 ? 1 : (yMax - yMin) * 0.05;
        xMin -= dx; xMax += dx; yMin -= dy; yMax += dy;
        repaint();
    }

    private int px(double x) { return LEFT + (int) ((x - xMin) / (xMax - xMin) * (getWidth() - LEFT - RIGHT)); }
    private int py(double y) { return getHeight() - BOTTOM - (int) ((y - yMin) / (yMax - yMin) * (getHeight() - TOP - BOTTOM)); }

    /** Fraction digits that tell apart ticks a quarter of the range apart. */
    private static int digits(double range) {
        return Math.max(0, 2 - (int) Math.floor(Math.log10(range / 4)));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        FontMetrics fm = g.getFontMetrics();
        int w = getWidth(), h = getHeight();
        g.setColor(Color.BLACK);
        g.drawRect(LEFT, TOP, w - LEFT - RIGHT, h - TOP - BOTTOM);
        g.drawString(title, (w - fm.stringWidth(title)) / 2, TOP - 15);
        g.drawString(xLabel, (w - fm.stringWidth(xLabel)) / 2, h - BOTTOM + 30);
        g.drawString(yLabel, 5, TOP - 5);
        String xf = "%." + digits(xMax - xMin) + "f", yf = "%." + digits(yMax - yMin) + "f";
        for (int i = 0; i <= 4; i++) {
            double x = xMin + (xMax - xMin) * i / 4, y = yMin + (yMax - yMin) * i / 4;
            String xs = String.format(xf, x), ys = String.format(yf, y);
            g.drawString(xs, px(x) - fm.stringWidth(xs) / 2, h - BOTTOM + 15);
            g.drawString(ys, LEFT - fm.stringWidth(ys) - 4, py(y) + 4);
        }
        int line = h - BOTTOM + 45;
        for (Object caption : captions) {
            g.drawString(caption.toString(), LEFT, line);
            line += fm.getHeight();
        }
        int legendY = TOP + 15;
        for (Map.Entry<Integer, List<double[]>> set : sets.entrySet()) {
            g.setColor(COLORS[Math.abs(set.getKey()) % COLORS.length]);
            String style = marks.getOrDefault(set.getKey(), marksStyle);
            int size = style.equals("bigdots") ? 8 : style.equals("dots") ? 4 : 0;
            double[] last = null;
            for (double[] p : set.getValue()) {
                if (last != null && p[2] == 1) g.drawLine(px(last[0]), py(last[1]), px(p[0]), py(p[1]));
                if (impulses) g.drawLine(px(p[0]), py(0), px(p[0]), py(p[1]));
                if (size > 0) g.fillOval(px(p[0]) - size / 2, py(p[1]) - size / 2, size, size);
                last = p;
            }
            String legend = legends.get(set.getKey());
            if (legend != null) {
                g.fillRect(w - RIGHT - 150, legendY - 8, 8, 8);
                g.drawString(legend, w - RIGHT - 138, legendY);
                legendY += fm.getHeight();
            }
        }
    }
}
