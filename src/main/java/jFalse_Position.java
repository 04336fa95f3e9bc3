/** Regula-Falsi panel: the bisection panel with the chord through (a, f(a)) and (b, f(b)) as next point. */
public class jFalse_Position extends jBIPANE {

    public jFalse_Position() {
        method = "Regula - Falsi Method";
    }

    /** Where the chord between (a, f(a)) and (b, f(b)) crosses the x-axis. */
    @Override
    double next(double a, double fa, double b, double fb) {
        return (a * fb - b * fa) / (fb - fa);
    }
}
