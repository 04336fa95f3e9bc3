/**
 * Gauss-Jordan panel. It keeps Matrix_PANE's entry stages and replaces only calc(), which reduces
 * the augmented matrix to the identity and reads the solution from its last column.
 */
public class Jordan_PANE extends Matrix_PANE {

    /**
     * Reduces [A | b] column by column. Each pivot is the largest entry left in its column, so a
     * zero pivot is always swapped away; a column with nothing but zeros left makes A singular.
     */
    @Override
    public void calc() {
        int n = val;
        double[][] a = new double[n][n + 1];
        double eps = 0;
        for (int i = 0; i < n; i++) {
            System.arraycopy(matval[i], 0, a[i], 0, n);
            a[i][n] = constval[i];
            for (double v : a[i]) {
                eps = Math.max(eps, Math.abs(v));
            }
        }
        // Entries below eps count as zero, so rounding left over from elimination is ignored.
        eps *= 1e-12;
        int r = 0;
        for (int c = 0; c < n; c++) {
            int p = r;
            for (int i = r + 1; i < n; i++) {
                if (Math.abs(a[i][c]) > Math.abs(a[p][c])) {
                    p = i;
                }
            }
            if (Math.abs(a[p][c]) <= eps) {
                continue;
            }
            double[] t = a[p];
            a[p] = a[r];
            a[r] = t;
            double d = a[r][c];
            for (int j = 0; j <= n; j++) {
                a[r][j] /= d;
            }
            for (int i = 0; i < n; i++) {
                double f = a[i][c];
                if (i != r && f != 0) {
                    for (int j = 0; j <= n; j++) {
                        a[i][j] -= f * a[r][j];
                    }
                }
            }
            r++;
        }
        jLabel1.setText("");
        jLabel5.setForeground(new java.awt.Color(34, 110, 25));
        if (r < n) {
            // Rows r..n-1 now read 0 = constant: any nonzero constant makes them contradictory.
            boolean none = false;
            for (int i = r; i < n; i++) {
                none |= Math.abs(a[i][n]) > eps;
            }
            jLabel5.setText(none ? "System of equation has NO solution."
                    : "System of equation has INFINITELY many solutions.");
            return;
        }
        double[] x = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = a[i][n];
        }
        showSolution(this, x);
    }

    /**
     * Shows x in Matrix_PANE's answer form "[ x1 , x2 ]", rounded to the panel's places; a long
     * answer is repeated in the scrolling text area, as Matrix_PANE does.
     */
    static void showSolution(Matrix_PANE p, double[] x) {
        StringBuilder s = new StringBuilder("[ ");
        for (double v : x) {
            s.append(Parent.round(v, p.dec)).append(" , ");
        }
        s.setLength(s.length() - 2);
        p.jLabel5.setForeground(new java.awt.Color(34, 110, 25));
        p.jLabel5.setText(s + "]");
        p.jLabel1.setText("Solution of the given system of equations is : ");
        if (p.jLabel5.getText().length() > 50) {
            p.jScrollPane4.setVisible(true);
            p.jTextArea1.setText(p.textAreaHeading + p.jLabel5.getText());
            p.jTextArea1.setCaretPosition(1);
        }
    }
}
