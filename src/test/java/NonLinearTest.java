/*
 * Checks the bisection, regula-falsi and Newton-Raphson panels on cubics with known roots. bracket
 * only types into the fields, so nothing runs until Enter is pressed in a field or jButton3 is
 * clicked. The tests then read the answer label and the iteration table.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NonLinearTest {

    /** Types f(x), the decimal places and the bounds a and b into the panel's fields. */
    static jBIPANE bracket(jBIPANE panel, String f, String places, String a, String b) throws Exception {
        Ui.type(panel, "jTextField1", f);
        Ui.type(panel, "jTextField2", places);
        Ui.type(panel, "jTextField3", a);
        Ui.type(panel, "jTextField4", b);
        return panel;
    }

    @Test
    public void bisection() throws Exception {
        // b is left empty and then entered, so Enter in the b field starts the solve; f(1) = −1
        // and f(2) = 5 bracket the root near 1.324718.
        jBIPANE p = bracket(new jBIPANE(), "x^3 - x - 1", "4", "1", "");
        Ui.enter(p, "jTextField4", "2");
        assertEquals("x = 1.3247", Ui.text(p, "jLabel5"));
    }

    @Test
    public void regulaFalsi() throws Exception {
        // The same bracket, searched with the chord rule, reaches the same four-place answer.
        jBIPANE p = bracket(new jFalse_Position(), "x^3 - x - 1", "4", "1", "2");
        Ui.click(p, "jButton3");
        assertEquals("x = 1.3247", Ui.text(p, "jLabel5"));
    }

    /** Starts from 2, the end of [2, 3] with the smaller |f|, as the first row shows. */
    @Test
    public void newtonRaphson() throws Exception {
        Raphson_Panel p = new Raphson_Panel();
        Ui.type(p, "jTextField1", "x^3 - 2x - 5");
        // Enter in the places field runs the method; the root of x³ − 2x − 5 is about 2.0945515,
        // shown to five places.
        Ui.enter(p, "jTextField2", "5");
        assertEquals("x = 2.09455", Ui.text(p, "jLabel5"));
        assertEquals("2.0000000", Ui.table(p, "jTable1").getValueAt(0, 1));
    }

    @Test
    public void errors() throws Exception {
        // x² + 1 is positive at both 2 and 3, so no root is bracketed and no rows may be added.
        jBIPANE p = bracket(new jBIPANE(), "x^2 + 1", "4", "2", "3");
        Ui.click(p, "jButton3");
        assertEquals("Error : f ( a ) and f ( b ) have the same sign, so no root is bracketed by a and b.", Ui.text(p, "jLabel5"));
        assertEquals(0, Ui.table(p, "jTable1").getRowCount());
        Raphson_Panel r = new Raphson_Panel();
        // An unparsable expression is reported as a failure to evaluate at x = 0.0.
        Ui.type(r, "jTextField1", "x^^2 - (");
        Ui.enter(r, "jTextField2", "3");
        assertEquals("Error : f ( x ) cannot be evaluated at x = 0.0.", Ui.text(r, "jLabel5"));
    }
}
