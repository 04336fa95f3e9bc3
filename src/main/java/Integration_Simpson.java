/**
 * Panel for Simpson's 1/3 rule. It takes its entry, table, messages and plot from
 * Integration_Trapezoidal and replaces only the rule, which needs an even number of sub-intervals.
 */
public class Integration_Simpson extends Integration_Trapezoidal {

    @Override
    String method() {
        return "Simpson 1/3 Rule";
    }

    @Override
    String check(int n) {
        return n % 2 == 0 ? null : "Error : Simpson's 1/3 Rule needs an even number of sub-intervals N.";
    }

    /** h/3 [y0 + 4(y1 + y3 + ..) + 2(y2 + y4 + ..) + yn]. */
    @Override
    double rule(double[] y, double h) {
        double s = y[0] + y[y.length - 1];
        for (int i = 1; i < y.length - 1; i++) {
            s += (i % 2 == 1 ? 4 : 2) * y[i];
        }
        return h / 3 * s;
    }
}
