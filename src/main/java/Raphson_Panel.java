import java.util.Arrays;
import java.util.Vector;

/**
 * Newton-Raphson panel: the bisection panel without the bounds. It starts from the end with the
 * smaller |f| of the first pair of consecutive integers, outward from 0, where f changes sign.
 */
public class Raphson_Panel extends jBIPANE {

    public Raphson_Panel() {
        method = "Newton - Raphson Method";
        xcol = 3;
        fxcol = 4;
        impulse = false;
        cols = new Vector(Arrays.asList("n", "x(n)", "f(x(n))", "x(n+1)", "f(x(n+1))", "Difference"));
        jLabel3.setVisible(false);
        jLabel4.setVisible(false);
        jTextField3.setVisible(false);
        jTextField4.setVisible(false);
        clearAll();
    }

    /** Iterates x(n+1) = x(n) - f(x(n)) / f'(x(n)) from start() until steps are below tol or f is 0. */
    @Override
    boolean iterate() throws Throwable {
        double x = start();
        for (int n = 0; n < CAP; n++) {
            double fx = f(x), d1 = eval(x, true);
            if (d1 == 0 && fx != 0) {
                throw new IllegalStateException("Error : f' ( x ) = 0 at x = " + x + ", so the next approximation cannot be found.");
            }
            double y = fx == 0 ? x : x - fx / d1, fy = f(y), d = Math.abs(y - x);
            rows.add(Parent.addRows(n, fmt(x), fmt(fx), fmt(y), fmt(fy), fmt(d)));
            root = y;
            if (fy == 0 || d < tol) {
                return true;
            }
            x = y;
        }
        return false;
    }

    /** Checks [0, 1], [-1, 0], [1, 2], [-2, -1], ... and returns the end of the first sign change with the smaller |f|. */
    private double start() {
        double up = f(0), down = up;
        for (int k = 0; k < CAP; k++) {
            double u = f(k + 1);
            if (change(up, u)) {
                return Math.abs(up) <= Math.abs(u) ? k : k + 1;
            }
            up = u;
            double w = f(-k - 1);
            if (change(w, down)) {
                return Math.abs(w) < Math.abs(down) ? -k - 1 : -k;
            }
            down = w;
        }
        throw new IllegalStateException("Error : f ( x ) changes sign between no consecutive integers from " + -CAP + " to " + CAP + ".");
    }
}
