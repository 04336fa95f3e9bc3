/*
 * Checks the matrix, Gauss-Jordan, Gauss-Seidel and Jacobi panels on small systems with known
 * answers. solve types the number of unknowns and presses Enter in the places field. It then
 * enters the coefficients row by row and the constants, each with Enter, and clicks jButton3. The
 * fixed systems cover a unique solution, a singular matrix with and without a consistent right
 * side, a diagonally dominant system and one the iterations cannot settle.
 */
import static org.junit.Assert.assertEquals;

import javax.swing.JTable;

import org.junit.Test;

public class SimultaneousTest {

    /** Enters a system through the panel's own stages and returns the answer label. */
    static String solve(Object panel, int places, double[][] a, double[] b) throws Exception {
        Ui.type(panel, "unknownsField", "" + b.length);
        Ui.enter(panel, "placesField", "" + places);
        for (double[] row : a) {
            for (double v : row) {
                Ui.enter(panel, "jTextField3", "" + v);
            }
        }
        for (double v : b) {
            Ui.enter(panel, "jTextField4", "" + v);
        }
        Ui.click(panel, "jButton3");
        return Ui.text(panel, "jLabel5");
    }

    /**
     * The solution is (2, 3, −1): 4 + 3 + 1 = 8, −6 − 3 − 2 = −11 and −4 + 3 − 2 = −3.
     */
    static final double[][] A = {{2, 1, -1}, {-3, -1, 2}, {-2, 1, 2}};
    static final double[] B = {8, -11, -3};
    /**
     * The second row is twice the first, but 7 is not 2·3, so there is no solution; with constants
     * 3 and 6 there are infinitely many.
     */
    static final double[][] SINGULAR = {{1, 2}, {2, 4}};
    static final double[] SINGULAR_B = {3, 7};
    /**
     * Each diagonal entry exceeds the sum of the others in its row, and the solution is (1, 1, 1).
     */
    static final double[][] DOMINANT = {{10, 1, 1}, {2, 10, 1}, {2, 2, 10}};
    static final double[] DOMINANT_B = {12, 13, 14};
    /**
     * The exact solution is (1, 1), but the off-diagonal 10s outweigh the diagonal 1s, so the
     * iterations move away from it.
     */
    static final double[][] DIVERGENT = {{1, 10}, {10, 1}};
    static final double[] DIVERGENT_B = {11, 11};
    static final String NO = "System of equation has NO solution.";
    static final String NO_CONVERGENCE = "Error : No convergence within 100 iterations.";

    @Test
    public void matrixMethod() throws Exception {
        // x + y + z = 6, 2y + 5z = −4 and 2x + 5y − z = 27 all hold at (5, 3, −2), printed to
        // three places.
        assertEquals("[ 5.000 , 3.000 , -2.000 ]",
                solve(new Matrix_PANE(), 3, new double[][] {{1, 1, 1}, {0, 2, 5}, {2, 5, -1}}, new double[] {6, -4, 27}));
        assertEquals(NO, solve(new Matrix_PANE(), 2, SINGULAR, SINGULAR_B));
    }

    @Test
    public void gaussJordan() throws Exception {
        assertEquals("[ 2.00 , 3.00 , -1.00 ]", solve(new Jordan_PANE(), 2, A, B));
    }

    @Test
    public void gaussJordanSingularAndZeroPivot() throws Exception {
        assertEquals(NO, solve(new Jordan_PANE(), 2, SINGULAR, SINGULAR_B));
        assertEquals("System of equation has INFINITELY many solutions.",
                solve(new Jordan_PANE(), 2, SINGULAR, new double[] {3, 6}));
        // The first pivot is 0, yet y = 2, x = 1 must still be found, shown to one place.
        assertEquals("[ 1.0 , 2.0 ]", solve(new Jordan_PANE(), 1, new double[][] {{0, 2}, {1, 1}}, new double[] {4, 3}));
    }

    /** Solves the dominant system and checks the answer and the iteration table's shape. */
    static void iterates(SEIDEL_PANE panel) throws Exception {
        assertEquals("[ 1.000 , 1.000 , 1.000 ]", solve(panel, 3, DOMINANT, DOMINANT_B));
        // Three unknowns give four columns, and the last one is titled x3.
        JTable t = Ui.table(panel, "jTable3");
        assertEquals(4, t.getColumnCount());
        assertEquals("x3", t.getColumnName(3));
        assertEquals("Iterations : ", Ui.text(panel, "jLabel13"));
    }

    @Test
    public void gaussSeidel() throws Exception {
        iterates(new SEIDEL_PANE());
    }

    @Test
    public void gaussJacobi() throws Exception {
        // JACOBIPANEF is a SEIDEL_PANE subtype, so the same checks apply to it.
        iterates(new JACOBIPANEF());
    }

    @Test
    public void iterationFailures() throws Exception {
        // Both methods must give up on the divergent system after 100 rounds.
        assertEquals(NO_CONVERGENCE, solve(new SEIDEL_PANE(), 3, DIVERGENT, DIVERGENT_B));
        assertEquals(NO_CONVERGENCE, solve(new JACOBIPANEF(), 3, DIVERGENT, DIVERGENT_B));
        // The second diagonal coefficient is 0, which must be reported before any iteration.
        assertEquals("Error : Co-efficient 2 on the diagonal is 0, so the method cannot start.",
                solve(new SEIDEL_PANE(), 3, new double[][] {{1, 1}, {1, 0}}, new double[] {2, 1}));
    }
}
