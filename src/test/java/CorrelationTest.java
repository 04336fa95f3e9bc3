/*
 * Checks the Pearson and Spearman panels end to end by driving their fields and buttons through
 * Ui. solve enters the count of observations, then each x, y pair with Enter, clicks jButton3 and
 * reads the answer label. The tests also read cells of the working table and check what jButton4
 * resets. Finally they check that a bad count, a non-numeric pair and constant data each give
 * their own message.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;

import org.junit.Test;

public class CorrelationTest {

    /** Enters the pairs through the panel's own stages, generates and returns the answer label. */
    static String solve(Object panel, double[] x, double[] y) throws Exception {
        Ui.enter(panel, "jTextField1", "" + x.length);
        for (int i = 0; i < x.length; i++) {
            Ui.enter(panel, "jTextField2", "" + x[i]);
            Ui.enter(panel, "jTextField3", "" + y[i]);
        }
        Ui.click(panel, "jButton3");
        return Ui.text(panel, "jLabel5");
    }

    @Test
    public void karlPearson() throws Exception {
        Correlation_Pearson p = new Correlation_Pearson();
        // With means 3 and 4, the deviation products sum to 6 and the squared deviations sum to 10
        // and 6, so r = 6 / √60 ≈ 0.7746.
        assertEquals("r = 0.7746", solve(p, new double[] {1, 2, 3, 4, 5}, new double[] {2, 4, 5, 4, 5}));
        // Row 5 comes after the five data rows; 66.00 equals Σxy = 2 + 8 + 15 + 16 + 25.
        assertEquals("66.00", Ui.table(p, "jTable1").getValueAt(5, 3));
    }

    @Test
    public void spearmanWithClearAndTies() throws Exception {
        SpearMan_RANK s = new SpearMan_RANK();
        // The y values rank 5, 3, 4, 1, 2 against x ranks 1 to 5, so Σd² = 16 + 1 + 1 + 9 + 9 = 36
        // and ρ = 1 − 6·36 / (5·24) = −0.8, the 36.00 checked below.
        assertEquals("ρ = -0.8000", solve(s, new double[] {10, 20, 30, 40, 50}, new double[] {5, 3, 4, 1, 2}));
        assertEquals("36.00", Ui.table(s, "jTable1").getValueAt(5, 6));
        // jButton4 must empty the answer and the table and disable jButton3; the second solve then
        // reuses the same panel.
        Ui.click(s, "jButton4");
        assertEquals("", Ui.text(s, "jLabel5"));
        assertEquals(0, Ui.table(s, "jTable1").getRowCount());
        assertFalse(((JButton) Ui.get(s, "jButton3")).isEnabled());
        // The two x values of 2 share rank 2.5, hence 2.50 in row 2, column 3; d² sums to 0.5, so
        // ρ = 1 − 3/60 = 0.95.
        assertEquals("ρ = 0.9500", solve(s, new double[] {1, 2, 2, 4}, new double[] {1, 2, 3, 4}));
        assertEquals("2.50", Ui.table(s, "jTable1").getValueAt(2, 3));
    }

    @Test
    public void errors() throws Exception {
        Correlation_Pearson p = new Correlation_Pearson();
        // A single observation, a fractional count and a non-number are each rejected as the
        // count.
        for (String n : new String[] {"1", "2.5", "abc"}) {
            Ui.enter(p, "jTextField1", n);
            assertTrue(n, Ui.text(p, "jLabel5").contains("number of observations"));
        }
        Ui.enter(p, "jTextField1", "3");
        // Enter is pressed only in the y field, so the pair "x1", "4" is checked there and no row
        // may be added.
        Ui.type(p, "jTextField2", "x1");
        Ui.enter(p, "jTextField3", "4");
        assertTrue(Ui.text(p, "jLabel5").contains("must be numbers"));
        assertEquals(0, Ui.table(p, "jTable1").getRowCount());
        // Three rows with x = 7 each pass entry, but the x values then have zero spread, which
        // must be reported when jButton3 is clicked.
        for (String v : new String[] {"1", "2", "3"}) {
            Ui.type(p, "jTextField2", "7");
            Ui.enter(p, "jTextField3", v);
        }
        Ui.click(p, "jButton3");
        assertTrue(Ui.text(p, "jLabel5").contains("All x or all y are equal"));
    }
}
