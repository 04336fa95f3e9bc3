import java.util.Vector;

/**
 * Panel for Spearman's rank correlation. Entry is that of Correlation_Pearson; only the table rows
 * and the formula differ. Tied values share the mean of their ranks.
 */
public class SpearMan_RANK extends Correlation_Pearson {

    public SpearMan_RANK() {
        heads = new String[] {"S.No", "x", "y", "Rank of x", "Rank of y", "d", "d²"};
        title = "Spearman's rank correlation co-efficient : ";
        sym = "ρ = ";
    }

    /** Rank of v[i] among v, smallest first; a tie gets the mean of the ranks it spans. */
    private static double rank(double[] v, int i) {
        int below = 0, equal = 0;
        for (double d : v) {
            if (d < v[i]) {
                below++;
            } else if (d == v[i]) {
                equal++;
            }
        }
        return below + (equal + 1) / 2.0;
    }

    @Override
    double solve() {
        double sx = 0, sy = 0, sd = 0, sd2 = 0;
        Vector r = new Vector(1, 1);
        for (int i = 0; i < val; i++) {
            double rx = rank(x, i), ry = rank(y, i), d = rx - ry;
            sx += x[i];
            sy += y[i];
            sd += d;
            sd2 += d * d;
            r.add(Parent.addRow(i + 1, (float) x[i], (float) y[i], (float) rx, (float) ry, (float) d, (float) d));
        }
        r.add(Parent.addRow("Σ", f.format(sx), f.format(sy), "", "", f.format(sd), f.format(sd2)));
        fill(r);
        return 1 - 6 * sd2 / (val * ((double) val * val - 1));
    }
}
