/*
 * Integrates a user-given f(x) from a to b numerically and shows the ordinate table, the result
 * and an optional plot. The five fields are linked so that Enter moves on to the next one, and
 * Enter in the last one runs calc. calc parses and checks the limits, N or H and the decimal
 * count, and asks check for rule-specific limits on n. It then evaluates f at n + 1 equally spaced
 * points through Parent.findval and passes those ordinates and the step to rule. method, check and
 * rule are the hooks a subclass replaces, as Integration_Simpson does, while parsing, tabulation,
 * messages and plotting stay here.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;

/**
 * Panel that integrates f(x) from a to b by the trapezoidal rule. The step is given either as the
 * number of sub-intervals N or as the step size H. The table lists every x(i) and f(x(i)) and the
 * answer label shows the integral rounded to the asked number of decimal places.
 */
public class Integration_Trapezoidal extends javax.swing.JPanel {

    /**
     * Hint texts in the same order as fields: index i of one belongs to index i of the other, and
     * clearAll writes them back as the starting text.
     */
    private static final String[] HINTS = {"Enter f(x)", "Lower limit a", "Upper limit b",
        "Value of N or H", "Number of decimal places"};
    /**
     * The five input fields in entry order: f(x), a, b, N or H, and decimal places.
     */
    private JTextField[] fields;
    /**
     * Function text of the last successful calc; the plot uses it, so it matches the table even if
     * the field was edited since.
     */
    private String func;
    private Vector rows = new Vector(1, 1);
    private Vector cols = new Vector(1, 1);

    public Integration_Trapezoidal() {
        initComponents();
        // The heads must be set before clearAll, which builds the first empty table from cols.
        cols.add("i");
        cols.add("x(i)");
        cols.add("f(x(i))");
        clearAll();
    }

    /** The method name, as on the tab; it titles the answer and the plot. */
    String method() {
        return "Trapezoidal Rule";
    }

    /** Returns the message when the rule can not use n sub-intervals, else null. */
    String check(int n) {
        // Any n of at least 1 works for the trapezoidal rule.
        return null;
    }

    /** The rule itself over the ordinates y(0) .. y(n) with step h. */
    double rule(double[] y, double h) {
        // h/2 [y0 + 2(y1 + .. + y(n−1)) + yn]. For f(x) = x² on [0, 2] with N = 2, h = 1 and y =
        // 0, 1, 4 give s = 0 + 4 + 2 = 6 and a result of 3, against the exact 8/3. With N = 1 the
        // loop does not run and the result is h/2 (y0 + y1).
        double s = y[0] + y[y.length - 1];
        for (int i = 1; i < y.length - 1; i++) {
            s += 2 * y[i];
        }
        return h / 2 * s;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox();
        jTextField1 = new javax.swing.JTextField();
        jTextField2 = new javax.swing.JTextField();
        jTextField3 = new javax.swing.JTextField();
        jTextField4 = new javax.swing.JTextField();
        jTextField5 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();

        setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));

        jLabel1.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel5.setFont(new Font("Times New Roman", Font.BOLD, 18));
        jLabel2.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel2.setText("f(x) : ");
        jLabel3.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel3.setText("Lower limit : ");
        jLabel4.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel4.setText("Upper limit : ");
        jLabel6.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel6.setText("Accuracy required for : ");
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(
                new String[] {"Number of sub-intervals N", "Step size H"}));

        // Built here and not at its declaration, since the text fields exist only after the lines
        // above run.
        fields = new JTextField[] {jTextField1, jTextField2, jTextField3, jTextField4, jTextField5};
        for (int i = 0; i < fields.length; i++) {
            // Final copies for the listeners: each field keeps its own hint and its own next
            // field, with null for the last one.
            final JTextField f = fields[i];
            final String hint = HINTS[i];
            final JTextField next = i + 1 < fields.length ? fields[i + 1] : null;
            f.addFocusListener(new FocusAdapter() {

                public void focusGained(FocusEvent evt) {
                    Parent.focusGained(f, hint);
                }

                public void focusLost(FocusEvent evt) {
                    Parent.focusLost(f, hint);
                }
            });
            f.addKeyListener(new KeyAdapter() {

                public void keyPressed(KeyEvent evt) {
                    jTextFieldKeyPressed(evt, next);
                }
            });
        }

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

        jTable1.setEnabled(false);
        jScrollPane1.setViewportView(jTable1);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(96)
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jLabel2)
                        .addComponent(jLabel3)
                        .addComponent(jLabel4)
                        .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel6))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTextField5, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jButton3)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jButton5)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jButton4)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 845, Short.MAX_VALUE)
                        .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 845, Short.MAX_VALUE)
                        .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, 845, Short.MAX_VALUE))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(20)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel2)
                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel3)
                        .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel4)
                        .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel6)
                        .addComponent(jTextField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(18)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButton3)
                        .addComponent(jButton5)
                        .addComponent(jButton4))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                    .addGap(10)
                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(16, Short.MAX_VALUE))
        );
    }

    /** Enter moves to the next field, and in the last field it generates the solution. */
    private void jTextFieldKeyPressed(KeyEvent evt, JTextField next) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // In the last field (decimal places), Enter runs the calculation instead of moving on.
            if (next == null) {
                calc();
            } else {
                next.requestFocus();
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
        // Columns 1 and 2 of rows are x(i) and f(x(i)) under the heads set in the constructor;
        // Plot is enabled only after a successful calc, so rows and func come from the same run.
        Parent.createIntegralPlot(rows, method(), func, 1, 2);
    }

    /** Returns the panel to its starting state: grey hints, N chosen, no table, no answer. */
    public void clearAll() {
        // Each field gets its hint back in grey Tahoma, so a calc on an untouched limit or N/H
        // field fails its number check.
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(HINTS[i]);
            fields[i].setFont(new Font("Tahoma", Font.PLAIN, 12));
            fields[i].setForeground(new Color(153, 153, 153));
        }
        // Index 0 selects N and index 1 selects H; calc reads the index to decide how field 4 is
        // taken.
        jComboBox1.setSelectedIndex(0);
        showTable(new Vector(1, 1));
        jLabel1.setText("");
        jLabel5.setText("");
        // Plot stays off until the next successful calc, so it never draws an empty table.
        jButton5.setEnabled(false);
        jTextField1.requestFocus();
    }

    private void showTable(Vector r) {
        // Replaces rows, which the plot reads, and builds a new model on the fixed cols.
        rows = r;
        jTable1.setModel(new DefaultTableModel(rows, cols));
        Parent.formattableUI(jTable1, cols);
    }

    private void error(String message) {
        // Errors are blue; a success turns jLabel5 green, so the colour is set again on every
        // error.
        jLabel5.setForeground(new Color(15, 113, 255));
        jLabel5.setText(message);
    }

    /** Parses a finite number; anything else throws NumberFormatException. */
    private static double num(JTextField f) {
        // Double.parseDouble accepts text such as NaN and Infinity, so those are turned away here
        // as well.
        double v = Double.parseDouble(f.getText().trim());
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            throw new NumberFormatException();
        }
        return v;
    }

    /**
     * Reads the inputs, tabulates f at a, a + h, .., b and shows the rule's integral. Every bad
     * input leaves a message in jLabel5 and an empty table.
     */
    public void calc() {
        // The old table, title and Plot are cleared first, so every early return below leaves only
        // the error message.
        showTable(new Vector(1, 1));
        jLabel1.setText("");
        jButton5.setEnabled(false);
        double a, b, v;
        try {
            a = num(jTextField2);
            b = num(jTextField3);
            v = num(jTextField4);
        } catch (NumberFormatException e) {
            error("Error : The limits and the value of N or H must be numbers.");
            return;
        }
        int n;
        if (jComboBox1.getSelectedIndex() == 0) {
            // In N mode, v must be a whole number of at least 1: 4 or 4.0 pass, 4.5 and 0 fail.
            if (v != Math.rint(v) || v < 1) {
                error("Error : N must be a whole number of at least 1.");
                return;
            }
            n = (int) v;
        } else {
            // In H mode, n is (b − a) / H rounded, and the check allows only rounding error,
            // scaled by n. For example, a = 0, b = 1, H = 0.1 gives a quotient within about 1e-15
            // of 10, so n = 10, while H = 0.3 gives 3.33 and is rejected. H = 0, or an H whose
            // sign is opposite to b − a, makes n less than 1 and fails as well.
            double steps = (b - a) / v;
            n = (int) Math.round(steps);
            if (n < 1 || Math.abs(steps - n) > 1e-9 * Math.max(1, n)) {
                error("Error : H must split the range into a whole number of steps.");
                return;
            }
        }
        int dec;
        try {
            dec = Integer.parseInt(jTextField5.getText().trim());
            if (dec < 0) {
                // Negative counts go to the same catch as text that is not a number.
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            error("Error : The number of decimal places must be a whole number.");
            return;
        }
        // The rule's own limit on n, such as Simpson's need for an even n, is checked only after
        // every field has parsed.
        String msg = check(n);
        if (msg != null) {
            error(msg);
            return;
        }
        // h is signed, so in N mode b < a steps downward and the rule gives the signed integral.
        double h = (b - a) / n;
        double[] y = new double[n + 1];
        Vector r = new Vector(1, 1);
        try {
            for (int i = 0; i <= n; i++) {
                // Each x is a + i·h rather than a running sum, so rounding does not build up and
                // the last x is a + n·h.
                double x = a + i * h;
                y[i] = Parent.findval(x, jTextField1);
                // A NaN or infinite value from findval counts as a failure, just like an
                // exception.
                if (Double.isNaN(y[i]) || Double.isInfinite(y[i])) {
                    throw new ArithmeticException();
                }
                r.add(Parent.addRow(i, (float) x, (float) y[i]));
            }
        } catch (Throwable e) {
            error("Error : f(x) can not be evaluated at every x(i).");
            return;
        }
        // func is saved only after every ordinate has been evaluated, so the plot always uses the
        // function behind the shown table.
        func = jTextField1.getText();
        showTable(r);
        jLabel1.setText("Integral of f(x) from a to b by the " + method() + " : ");
        jLabel5.setForeground(new Color(34, 110, 25));
        // Parent.round receives the rule's result and dec, and its text becomes the answer.
        jLabel5.setText(Parent.round(rule(y, h), dec));
        jButton5.setEnabled(true);
    }

    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
}
