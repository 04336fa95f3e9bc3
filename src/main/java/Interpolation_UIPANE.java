/**
 * Panel for interpolation with unequal intervals by Lagrange's formula. Entry, table, answer and
 * plot come from {@link Interpolation_PANE}; only the formula differs.
 */
public class Interpolation_UIPANE extends Interpolation_PANE {

    public Interpolation_UIPANE() {
        method = "Interpolation with Unequal Intervals";
        formula = "Lagrange's formula";
    }

    /** Value at p by Lagrange's formula. Throws with the message to show when two x are equal. */
    @Override
    double interpolate(double p) throws Exception {
        double sum = 0;
        for (int i = 0; i < n; i++) {
            double term = ys[i];
            for (int j = 0; j < n; j++) {
                if (j == i) {
                    continue;
                }
                if (xs[j] == xs[i]) {
                    throw new Exception("Error : Two x values are equal.");
                }
                term *= (p - xs[j]) / (xs[i] - xs[j]);
            }
            sum += term;
        }
        return sum;
    }
}
