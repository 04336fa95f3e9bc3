/*
 * Checks the equal-interval and unequal-interval interpolation panels. solve enters the point
 * count with Enter, then each x, y pair with Enter in the y field, types the point to evaluate and
 * clicks jButton3. Both data sets lie on cubics, so four points reproduce them exactly.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InterpolationTest {

    /** Enters the points through the panel's own stages, then the point, and returns the answer. */
    static String solve(Object panel, double[] x, double[] y, String at) throws Exception {
        Ui.enter(panel, "jTextField1", "" + x.length);
        for (int i = 0; i < x.length; i++) {
            Ui.type(panel, "jTextField2", "" + x[i]);
            Ui.enter(panel, "jTextField3", "" + y[i]);
        }
        Ui.type(panel, "jTextField4", at);
        Ui.click(panel, "jButton3");
        return Ui.text(panel, "jLabel5");
    }

    @Test
    public void equalIntervals() throws Exception {
        Interpolation_PANE p = new Interpolation_PANE();
        // The points lie on y = x³, so the value at 2.5 is 2.5³ = 15.625; the table has one row
        // per point.
        assertEquals("15.625", solve(p, new double[] {1, 2, 3, 4}, new double[] {1, 8, 27, 64}, "2.5"));
        assertEquals(4, Ui.table(p, "jTable1").getRowCount());
    }

    @Test
    public void unequalIntervals() throws Exception {
        // These points fit y = x³ + x² − x + 2, giving 27 + 9 − 3 + 2 = 35 at x = 3.
        assertEquals("35", solve(new Interpolation_UIPANE(),
                new double[] {0, 1, 2, 5}, new double[] {2, 3, 12, 147}, "3"));
    }

    @Test
    public void errors() throws Exception {
        // The gaps here are 1 and 2, which the equal-interval panel must reject; the other panel
        // must reject a repeated x.
        assertEquals("Error : The x values must be equally spaced.",
                solve(new Interpolation_PANE(), new double[] {1, 2, 4}, new double[] {1, 8, 64}, "3"));
        assertEquals("Error : Two x values are equal.",
                solve(new Interpolation_UIPANE(), new double[] {1, 2, 1}, new double[] {1, 8, 64}, "3"));
        Interpolation_PANE p = new Interpolation_PANE();
        // The count and pair checks report when Enter is pressed, before any row is added.
        Ui.enter(p, "jTextField1", "1");
        assertEquals("Error : Provide at least 2 points.", Ui.text(p, "jLabel5"));
        Ui.enter(p, "jTextField1", "two");
        assertEquals("Error : Provide a valid number.", Ui.text(p, "jLabel5"));
        Ui.enter(p, "jTextField1", "2");
        Ui.type(p, "jTextField2", "a");
        Ui.enter(p, "jTextField3", "1");
        assertEquals("Error : Provide a valid number.", Ui.text(p, "jLabel5"));
        assertEquals(0, Ui.table(p, "jTable1").getRowCount());
    }
}
