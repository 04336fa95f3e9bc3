import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Gauss-Seidel panel. It keeps Matrix_PANE's entry stages and replaces only calc(), which iterates
 * from all zeros and lists every sweep in jTable3. JACOBIPANEF reuses the iteration.
 */
public class SEIDEL_PANE extends Matrix_PANE {

    /** Sweeps allowed before the system is reported as not converging. */
    static final int MAX_ITERATIONS = 100;

    /** Whether a sweep reads values updated earlier in the same sweep (Seidel) or not (Jacobi). */
    boolean usesNewValues() {
        return true;
    }

    /**
     * Sweeps x_i = (b_i - sum of a_ij x_j, j != i) / a_ii until every unknown changes by less
     * than half a unit in the last asked place.
     */
    @Override
    public void calc() {
        int n = val;
        jLabel1.setText("");
        jLabel5.setText("");
        jLabel5.setForeground(new java.awt.Color(15, 113, 255));
        for (int i = 0; i < n; i++) {
            if (matval[i][i] == 0) {
                jLabel5.setText("Error : Co-efficient " + (i + 1) + " on the diagonal is 0, so the method cannot start.");
                return;
            }
        }
        double tol = 0.5 * Math.pow(10, -dec);
        double[] x = new double[n];
        Vector heads = new Vector(1, 1);
        heads.add("Iteration");
        for (int i = 1; i <= n; i++) {
            heads.add("x" + i);
        }
        rowsi.clear();
        boolean done = false;
        for (int it = 1; it <= MAX_ITERATIONS && !done; it++) {
            double[] old = x.clone();
            double[] in = usesNewValues() ? x : old;
            done = true;
            Vector row = new Vector(1, 1);
            row.add("" + it);
            for (int i = 0; i < n; i++) {
                double s = constval[i];
                for (int j = 0; j < n; j++) {
                    if (j != i) {
                        s -= matval[i][j] * in[j];
                    }
                }
                x[i] = s / matval[i][i];
                done &= Math.abs(x[i] - old[i]) < tol;
                row.add(Parent.round(x[i], dec + 1));
            }
            rowsi.add(row);
        }
        jLabel13.setText("Iterations : ");
        jTable3.setModel(new DefaultTableModel(rowsi, heads));
        Parent.formattableUI(jTable3, heads);
        if (done) {
            Jordan_PANE.showSolution(this, x);
        } else {
            jLabel5.setText("Error : No convergence within " + MAX_ITERATIONS + " iterations.");
        }
    }
}
