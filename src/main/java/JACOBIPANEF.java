/**
 * Gauss-Jacobi panel: SEIDEL_PANE's iteration, except that each sweep reads only the values of the
 * previous sweep.
 */
public class JACOBIPANEF extends SEIDEL_PANE {

    @Override
    boolean usesNewValues() {
        return false;
    }
}
