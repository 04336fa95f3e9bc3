/*
 * Finds a root of the function typed in jTextField1 and lists each iteration in jTable1. calc()
 * reads the decimal places, sets dec and tol, then calls iterate(), which appends one row per step
 * to rows and leaves the latest approximation in root. Errors are raised as IllegalStateException
 * carrying the text to show, and calc() catches them. The Plot button later reads rows, root, func
 * and the plot settings from the last calc(). Newton-Raphson overrides iterate() and the plot
 * fields and hides the bound inputs.
 */
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Panel that finds a root of f(x) by bisection on [a, b], to the asked number of decimal places.
 * The other non-linear panels extend it: Regula-Falsi replaces next(), Newton-Raphson iterate().
 */
public class jBIPANE extends javax.swing.JPanel {

    /** Most iterations, and for Newton-Raphson the widest integer search, before giving up. */
    static final int CAP = 100;
    /**
     * Title passed to the plot; a subclass sets its own in its constructor.
     */
    String method = "Bisection Method";
    /**
     * Indices into each row of the columns the plot uses as x and f(x): 5 and 6 are c and f(c)
     * here, and Newton-Raphson uses 3 and 4 for x(n+1) and f(x(n+1)).
     */
    int xcol = 5;
    int fxcol = 6;
    /**
     * Passed unchanged as the last plot argument; Newton-Raphson sets it to false.
     */
    boolean impulse = true;
    /**
     * Column headers; every row iterate() adds must have one entry per header, eight here.
     */
    Vector cols = new Vector(Arrays.asList("Iteration", "a", "f(a)", "b", "f(b)", "c", "f(c)", "Difference"));
    /**
     * Shared by the table model and the plot, and cleared by both calc() and clearAll().
     */
    Vector rows = new Vector(1, 1);
    int dec;
    /**
     * Half a unit in the last asked place: dec = 3 gives 0.0005.
     */
    double tol;
    double root;
    /**
     * The function text as it was when calc() ran, so the plot matches the rows even if the field
     * is edited afterwards.
     */
    private String func = "";

    public jBIPANE() {
        initComponents();
        jTable1.setEnabled(false);
        // Builds the first table model from cols; a subclass that replaces cols calls clearAll()
        // again, as Newton-Raphson does.
        clearAll();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jTextField2 = new javax.swing.JTextField();
        jTextField3 = new javax.swing.JTextField();
        jTextField4 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();

        setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));

        jLabel1.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel5.setFont(new Font("Times New Roman", Font.BOLD, 18));
        jLabel2.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel2.setText("f ( x ) : ");
        jLabel6.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel6.setText("Accuracy required for : ");
        jLabel3.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel3.setText("Lower bound ( a ) : ");
        jLabel4.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel4.setText("Upper bound ( b ) : ");

        // The same placeholder texts are repeated in clearAll(), so a change to one must be made
        // in both places.
        placeholder(jTextField1, "Function in x");
        placeholder(jTextField2, "Number of decimal places");
        placeholder(jTextField3, "Lower bound a");
        placeholder(jTextField4, "Upper bound b");

        jButton3.setText("Generate Solution");
        jButton3.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jButton4.setText("Clear All");
        jButton4.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jButton5.setText("Plot");
        jButton5.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jScrollPane1.setViewportView(jTable1);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jLabel2)
                        .addComponent(jLabel6)
                        .addComponent(jLabel3)
                        .addComponent(jLabel4))
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)))
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jButton3)
                    .addComponent(jButton5)
                    .addComponent(jButton4))
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 845, Short.MAX_VALUE)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 845, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 845, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton3)
                    .addComponent(jButton5)
                    .addComponent(jButton4))
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
        );
    }

    /** Gives a field its grey placeholder text, the focus handling for it, and Enter. */
    private void placeholder(final JTextField field, final String text) {
        field.setForeground(new java.awt.Color(153, 153, 153));
        field.setText(text);
        field.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent evt) {
                Parent.focusGained(field, text);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                Parent.focusLost(field, text);
            }
        });
        field.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldKeyPressed(evt);
            }
        });
    }

    /** Enter moves to the next visible input; in the last one it generates the solution. */
    private void jTextFieldKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            JTextField[] in = {jTextField1, jTextField2, jTextField3, jTextField4};
            // Position of the field that fired, plus one; hidden fields are then skipped. For
            // example, with the bounds hidden, Enter in the decimal-places field gives i = 2,
            // which moves past fields 2 and 3 to 4 and so runs calc().
            int i = Arrays.asList(in).indexOf(evt.getSource()) + 1;
            while (i < in.length && !in[i].isVisible()) {
                i++;
            }
            if (i < in.length) {
                in[i].requestFocus();
            } else {
                calc();
            }
        }
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        calc();
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        clearAll();
    }

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        // Uses the rows and root left by the last calc(); the button is enabled only when that run
        // produced rows.
        Parent.createNonLinearPlot(rows, method, func, xcol, fxcol, "Root : " + Parent.round(root, dec), impulse);
    }

    /** Returns the panel to its starting state. */
    public void clearAll() {
        rows.clear();
        for (JTextField t : new JTextField[] {jTextField1, jTextField2, jTextField3, jTextField4}) {
            t.setText("");
            t.setEnabled(true);
        }
        // The emptied fields are handed to Parent.focusLost with their placeholder texts, the same
        // call placeholder() makes when a field loses focus.
        Parent.focusLost(jTextField1, "Function in x");
        Parent.focusLost(jTextField2, "Number of decimal places");
        Parent.focusLost(jTextField3, "Lower bound a");
        Parent.focusLost(jTextField4, "Upper bound b");
        jLabel1.setText("");
        jLabel5.setText("");
        jLabel5.setForeground(new java.awt.Color(15, 113, 255));
        jTable1.setModel(new DefaultTableModel(rows, cols));
        Parent.formattableUI(jTable1, cols);
        // Stays disabled until calc() produces at least one row.
        jButton5.setEnabled(false);
        jButton4.requestFocus();
    }

    /** Reads the accuracy, runs iterate() and shows the table and the root or the error. */
    public void calc() {
        // Cleared first, so a run that stops on an error shows only the rows made before it.
        rows.clear();
        jLabel1.setText("");
        jLabel5.setForeground(new java.awt.Color(15, 113, 255));
        func = jTextField1.getText();
        try {
            try {
                dec = Integer.parseInt(jTextField2.getText().trim());
            } catch (NumberFormatException e) {
                // -1 marks unparsable input, so it shares the negative-number error message below.
                dec = -1;
            }
            if (dec < 0) {
                throw new IllegalStateException("Error : Number of decimal places must be a whole number.");
            }
            tol = 0.5 * Math.pow(10, -dec);
            // False means CAP steps ran without meeting tol; any exception is handled in the catch
            // below.
            if (iterate()) {
                jLabel1.setText("Root of f ( x ) = 0 correct to " + dec + " decimal places, after " + rows.size() + " iteration(s) : ");
                jLabel5.setForeground(new java.awt.Color(34, 110, 25));
                jLabel5.setText("x = " + Parent.round(root, dec));
            } else {
                jLabel5.setText("Error : No convergence within " + CAP + " iterations.");
            }
        } catch (Throwable e) {
            // Each IllegalStateException message here already begins with "Error :" and is shown
            // as it is.
            jLabel5.setText(e.getMessage());
        }
        // The table is rebuilt after both success and failure, so the rows produced before an
        // error remain visible.
        jTable1.setModel(new DefaultTableModel(rows, cols));
        Parent.formattableUI(jTable1, cols);
        jButton5.setEnabled(!rows.isEmpty());
    }

    /**
     * Narrows [a, b] with next() until successive approximations differ by less than tol or f is 0.
     * Leaves the last approximation in root; false when CAP iterations did not converge.
     */
    boolean iterate() throws Throwable {
        double a, b;
        try {
            a = Double.parseDouble(jTextField3.getText().trim());
            b = Double.parseDouble(jTextField4.getText().trim());
        } catch (NumberFormatException e) {
            // One message for either bound, since both are parsed inside the same try.
            throw new IllegalStateException("Error : Lower bound a and upper bound b must be numbers.");
        }
        double fa = f(a), fb = f(b);
        // A zero at either end counts as a sign change, so an exact root given as a bound is
        // accepted.
        if (!change(fa, fb)) {
            throw new IllegalStateException("Error : f ( a ) and f ( b ) have the same sign, so no root is bracketed by a and b.");
        }
        for (int i = 1; i <= CAP; i++) {
            double c = next(a, fa, b, fb), fc = f(c);
            // The first step has no earlier approximation, so the interval width is used. With a =
            // 1 and b = 2, c = 1.5 gives d = 1; the next c, 1.25 or 1.75, gives d = 0.25.
            double d = Math.abs(i == 1 ? b - a : c - root);
            rows.add(Parent.addRow(i + "", fmt(a), fmt(fa), fmt(b), fmt(fb), fmt(c), fmt(fc), fmt(d)));
            // Set after the row is added and before the stop test, so the answer is always the
            // last row's c.
            root = c;
            if (fc == 0 || d < tol) {
                return true;
            }
            // Keeps the half that still brackets the root: a sign change between a and c moves b
            // to c, otherwise a moves to c.
            if (change(fa, fc)) {
                b = c;
                fb = fc;
            } else {
                a = c;
                fa = fc;
            }
        }
        return false;
    }

    /** The next approximation inside [a, b]: here the midpoint. */
    double next(double a, double fa, double b, double fb) {
        return (a + b) / 2;
    }

    /** True when f changes sign between the two values, or one of them is 0. */
    static boolean change(double fp, double fq) {
        // Compares signs instead of multiplying fp * fq, whose product could overflow or underflow
        // to 0. change(-2, 3) and change(0, 5) are true; change(2, 3) is false.
        return fp == 0 || fq == 0 || (fp < 0) != (fq < 0);
    }

    double f(double x) {
        return eval(x, false);
    }

    /** f(x), or f'(x) when diff is set; a value that does not evaluate to a number ends the solution. */
    double eval(double x, boolean diff) {
        double v;
        try {
            // Any exception from Parent's evaluation becomes NaN, so it fails the finiteness test
            // below and yields the same error message as an infinite result.
            v = diff ? Parent.finddiff(x, jTextField1) : Parent.findval(x, jTextField1);
        } catch (Throwable e) {
            v = Double.NaN;
        }
        if (!Double.isFinite(v)) {
            throw new IllegalStateException("Error : f" + (diff ? "'" : "") + " ( x ) cannot be evaluated at x = " + x + ".");
        }
        return v;
    }

    /** A table value: two more places than asked. */
    String fmt(double v) {
        // With dec = 3, table values show 5 places and the answer shows 3.
        return Parent.round(v, dec + 2);
    }

    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    /**
     * Package-private, unlike the other labels and fields, so Newton-Raphson can hide the bound
     * labels and inputs.
     */
    javax.swing.JLabel jLabel3;
    javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    javax.swing.JTextField jTextField3;
    javax.swing.JTextField jTextField4;
}
