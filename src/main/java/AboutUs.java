import java.awt.Font;

import javax.swing.JLabel;

/**
 * Body of the About Us dialog (File - About Us): the program's name and what it does, in the
 * words of the start page.
 */
public class AboutUs extends javax.swing.JPanel {

    public AboutUs() {
        jLabel1 = new JLabel();
        jLabel1.setFont(new Font("Times New Roman", Font.PLAIN, 14));
        jLabel1.setText("<HTML><Font size=6><b>Math Simulator</b></Font><BR>your companion to mathematics...<BR><BR>"
                + "Math Simulator automates the task of solving critical and time-consuming problems,<BR>"
                + "which involve painstaking calculations, and performs them efficiently and accurately.<BR><BR>"
                + "It solves non-linear equations (Bisection, Newton - Raphson, Regula - Falsi),<BR>"
                + "simultaneous linear equations (Matrix, Gauss - Jordan, Gauss - Seidel, Gauss - Jacobi),<BR>"
                + "finds correlation (Karl - Pearson, Spearman's Rank), interpolates with equal and<BR>"
                + "unequal intervals and integrates numerically (Trapezoidal, Simpson 1/3).</HTML>");
        add(jLabel1);
    }

    private JLabel jLabel1;
}
