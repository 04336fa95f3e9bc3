/*
 * Checks the trapezoidal and Simpson panels on the integral of 1/(1+x²) over [0, 1], which is π/4
 * ≈ 0.7853982. solve fills every field, picks a mode in the combo box, clicks jButton3 and reads
 * the answer. The tests then check the table's row count and whether jButton5 is enabled.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.Test;

public class IntegrationTest {

    static final String F = "1/(1+x^2)";

    /** Fills the panel's fields (mode 0: N, 1: H), clicks Generate Solution, returns the answer. */
    static String solve(Object panel, String f, String a, String b, int mode, String v, String dec)
            throws Exception {
        Ui.type(panel, "jTextField1", f);
        Ui.type(panel, "jTextField2", a);
        Ui.type(panel, "jTextField3", b);
        ((JComboBox<?>) Ui.get(panel, "jComboBox1")).setSelectedIndex(mode);
        Ui.type(panel, "jTextField4", v);
        Ui.type(panel, "jTextField5", dec);
        Ui.click(panel, "jButton3");
        return Ui.text(panel, "jLabel5");
    }

    static boolean plotEnabled(Object panel) throws Exception {
        return ((JButton) Ui.get(panel, "jButton5")).isEnabled();
    }

    @Test
    public void trapezoidal() throws Exception {
        Integration_Trapezoidal p = new Integration_Trapezoidal();
        // Six strips give seven points, hence seven table rows; the trapezoidal result falls short
        // of π/4 by about 0.00116.
        assertEquals("0.7842408", solve(p, F, "0", "1", 0, "6", "7"));
        assertEquals(7, Ui.table(p, "jTable1").getRowCount());
        assertTrue(plotEnabled(p));
        // jButton4 must clear the answer and the table and disable jButton5 again.
        Ui.click(p, "jButton4");
        assertEquals("", Ui.text(p, "jLabel5"));
        assertEquals(0, Ui.table(p, "jTable1").getRowCount());
        assertFalse(plotEnabled(p));
    }

    @Test
    public void trapezoidalStepSize() throws Exception {
        Integration_Trapezoidal p = new Integration_Trapezoidal();
        // H = 0.25 on [0, 1] means four strips and so five points.
        assertEquals("0.7827941", solve(p, F, "0", "1", 1, "0.25", "7"));
        assertEquals(5, Ui.table(p, "jTable1").getRowCount());
    }

    @Test
    public void simpson() throws Exception {
        Integration_Simpson p = new Integration_Simpson();
        // With the same six strips, Simpson's rule comes within 3e-7 of π/4.
        assertEquals("0.7853979", solve(p, F, "0", "1", 0, "6", "7"));
    }

    @Test
    public void simpsonOddN() throws Exception {
        Integration_Simpson p = new Integration_Simpson();
        // Simpson's rule needs an even strip count, so N = 5 must give an error, no table and no
        // plot.
        assertTrue(solve(p, F, "0", "1", 0, "5", "7").contains("even"));
        assertEquals(0, Ui.table(p, "jTable1").getRowCount());
        assertFalse(plotEnabled(p));
    }

    /** Each bad input gives its own message; Enter in the last field generates as the button does. */
    @Test
    public void inputErrors() throws Exception {
        Integration_Trapezoidal p = new Integration_Trapezoidal();
        // Each call breaks one input: an unbalanced f(x), a non-number bound, N = 0, an H of 0.3,
        // then a fractional count of decimal places.
        assertTrue(solve(p, "1/(1+y", "0", "1", 0, "6", "7").contains("f(x)"));
        assertTrue(solve(p, F, "zero", "1", 0, "6", "7").contains("must be numbers"));
        assertTrue(solve(p, F, "0", "1", 0, "0", "7").contains("N must"));
        // 0.3 is rejected, while 0.25 was accepted for the same interval.
        assertTrue(solve(p, F, "0", "1", 1, "0.3", "7").contains("H must"));
        assertTrue(solve(p, F, "0", "1", 0, "6", "2.5").contains("decimal places"));
        // The other fields still hold the last call's values, so Enter with 3 places rounds
        // 0.7842408 to 0.784.
        Ui.enter(p, "jTextField5", "3");
        assertEquals("0.784", Ui.text(p, "jLabel5"));
    }
}
