/*
 * Estimates y at a chosen x from equally spaced points by Newton's forward differences, and can
 * plot the points together with the estimate. Entry runs in three stages. Enter in the count field
 * sets n, sizes xs and ys and opens the pair fields. Each pair is then stored at ctr and added to
 * the table, and after the nth pair the interpolating point field and Generate Solution open. calc
 * parses that point, calls interpolate and keeps px and py for the Plot button, which error
 * disables again. clearAll restores the state the constructor ends in, with only the count field
 * enabled.
 */
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;

/**
 * Panel for interpolation with equal intervals by Newton's forward difference formula. The user
 * enters the number of points, then x and y of each point, then the interpolating point.
 * Subclasses replace {@link #interpolate(double)} and the method names.
 */
public class Interpolation_PANE extends javax.swing.JPanel {

    /**
     * Title strings for the answer label and the plot; a subclass can put other names here.
     */
    String method = "Interpolation with Equal Intervals";
    String formula = "Newton's forward difference formula";
    /**
     * Number of points, accepted once per clear; xs and ys have this length.
     */
    int n = 0;
    double[] xs;
    double[] ys;
    /**
     * Index of the next point to store, running from 0 up to n.
     */
    private int ctr = 0;
    /**
     * Last interpolating point and its result; the plot reads them, and Plot is enabled only while
     * they come from a successful calc.
     */
    private double px;
    private double py;
    /**
     * Table data and heads, emptied in place by clearAll; cols gets its three heads when a count
     * is accepted.
     */
    private Vector rows = new Vector(1, 1);
    private Vector cols = new Vector(1, 1);
    /**
     * Up to six decimals, with no trailing zeros, for the shown x and y.
     */
    private DecimalFormat df = new DecimalFormat("#.######");

    public Interpolation_PANE() {
        initComponents();
        // clearAll sets the enabled states, hint texts and empty table, so the constructor and
        // Clear All start from the same state.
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
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();

        setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));

        jLabel1.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel5.setFont(new Font("Times New Roman", Font.BOLD, 18));
        jLabel5.setForeground(new java.awt.Color(15, 113, 255));

        jLabel2.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel2.setText("Enter the number of points : ");
        jLabel3.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel3.setText("Enter x : ");
        jLabel4.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel4.setText("y : ");
        jLabel6.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel6.setText("Interpolate at x = ");

        jTextField1.setForeground(new java.awt.Color(153, 153, 153));
        jTextField1.setText("Number of points");
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent evt) {
                Parent.focusGained(jTextField1, "Number of points");
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                Parent.focusLost(jTextField1, "Number of points");
            }
        });
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });

        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField2KeyPressed(evt);
            }
        });
        jTextField3.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField3KeyPressed(evt);
            }
        });

        jTextField4.setForeground(new java.awt.Color(153, 153, 153));
        jTextField4.setText("Interpolating point");
        jTextField4.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent evt) {
                Parent.focusGained(jTextField4, "Interpolating point");
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                Parent.focusLost(jTextField4, "Interpolating point");
            }
        });
        jTextField4.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField4KeyPressed(evt);
            }
        });

        jButton1.setText("Enter");
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jButton2.setText("Plot");
        jButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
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

        jTable1.setEnabled(false);
        jScrollPane1.setViewportView(jTable1);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jLabel2)
                        .addComponent(jLabel3)
                        .addComponent(jLabel6))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jLabel4)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jButton1))
                        .addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 500, GroupLayout.PREFERRED_SIZE)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jButton3)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jButton2)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jButton4))
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 700, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 700, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel2)
                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(18)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel3)
                        .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel4)
                        .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButton1))
                    .addGap(18)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel6)
                        .addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(18)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                    .addGap(18)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButton3)
                        .addComponent(jButton2)
                        .addComponent(jButton4))
                    .addGap(18)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /** Shows msg as an error in the answer label. */
    private void error(String msg) {
        // Clears the title and disables Plot, so a stale result can not be plotted after a
        // failure; clearAll calls this with an empty message to blank both labels.
        jLabel1.setText("");
        jLabel5.setForeground(new java.awt.Color(15, 113, 255));
        jLabel5.setText(msg);
        jButton2.setEnabled(false);
    }

    /** Enter in the count field: at least 2 points, then point entry starts. */
    private void jTextField1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            try {
                // The hint text and any other non-integer fail here, and the field stays open for
                // another try.
                n = Integer.parseInt(jTextField1.getText().trim());
            } catch (NumberFormatException e) {
                error("Error : Provide a valid number.");
                return;
            }
            if (n < 2) {
                error("Error : Provide at least 2 points.");
                return;
            }
            jLabel5.setText("");
            xs = new double[n];
            ys = new double[n];
            // The heads are added only here, and the count field is locked just below, so they are
            // added once per clear.
            cols.add("Sr. No.");
            cols.add("x");
            cols.add("y");
            jTable1.setModel(new DefaultTableModel(rows, cols));
            Parent.formattableUI(jTable1, cols);
            jTextField1.setEnabled(false);
            jLabel3.setEnabled(true);
            jLabel4.setEnabled(true);
            jTextField2.setEnabled(true);
            jTextField3.setEnabled(true);
            jButton1.setEnabled(true);
            jTextField2.requestFocus();
        }
    }

    /** Stores the x and y typed for the next point; after the last one the point field opens. */
    private void addPoint() {
        try {
            // Parsed straight into slot ctr; if y fails after x parsed, x[ctr] is overwritten on
            // the retry, since ctr has not moved.
            xs[ctr] = Double.parseDouble(jTextField2.getText());
            ys[ctr] = Double.parseDouble(jTextField3.getText());
        } catch (NumberFormatException e) {
            error("Error : Provide a valid number.");
            return;
        }
        jLabel5.setText("");
        // The table row shows float casts, while xs and ys keep the doubles that interpolate uses.
        rows.add(Parent.addRow(ctr + 1, (float) xs[ctr], (float) ys[ctr]));
        jTable1.setModel(new DefaultTableModel(rows, cols));
        Parent.formattableUI(jTable1, cols);
        ctr++;
        jTextField2.setText("");
        jTextField3.setText("");
        jTextField2.requestFocus();
        // After the nth point the pair fields close and the interpolating point field opens.
        if (ctr == n) {
            jLabel3.setEnabled(false);
            jLabel4.setEnabled(false);
            jTextField2.setEnabled(false);
            jTextField3.setEnabled(false);
            jButton1.setEnabled(false);
            jLabel6.setEnabled(true);
            jTextField4.setEnabled(true);
            jButton3.setEnabled(true);
            jTextField4.requestFocus();
        }
    }

    /**
     * Value at p of the polynomial through the points, by Newton's forward difference formula.
     * Throws with the message to show when the x values are not equally spaced.
     */
    double interpolate(double p) throws Exception {
        // The spacing comes from the first two points, and every gap must match it to within
        // 1e-9·|h|; h = 0 is rejected. A negative h, with the x values in falling order, is
        // allowed.
        double h = xs[1] - xs[0];
        for (int i = 1; i < n; i++) {
            if (h == 0 || Math.abs(xs[i] - xs[i - 1] - h) > 1e-9 * Math.abs(h)) {
                throw new Exception("Error : The x values must be equally spaced.");
            }
        }
        // u counts steps of h from x0; e.g. x = 0, 1, 2 and p = 1.5 give u = 1.5.
        double u = (p - xs[0]) / h;
        // A copy, so the difference passes leave ys unchanged for later calls.
        double[] d = ys.clone();
        double term = 1, sum = d[0];
        for (int k = 1; k < n; k++) {
            // Each pass overwrites d[0 .. n−k−1] with the next order of differences, so after pass
            // k, d[0] is the kth forward difference at x0.
            for (int i = 0; i < n - k; i++) {
                d[i] = d[i + 1] - d[i];
            }
            // term builds u(u − 1)..(u − k + 1)/k! one factor at a time. For y = 1, 3, 7 at x = 0,
            // 1, 2 with u = 1.5, pass 1 gives Δy0 = 2 and term 1.5, so sum = 4. Pass 2 gives Δ²y0
            // = 2 and term 0.375, so sum = 4.75, which equals 1.5² + 1.5 + 1.
            term *= (u - k + 1) / k;
            sum += term * d[0];
        }
        return sum;
    }

    /** Reads the interpolating point and shows the interpolated value or the error. */
    private void calc() {
        try {
            // The grey hint text fails to parse and leads to the error.
            px = Double.parseDouble(jTextField4.getText());
        } catch (NumberFormatException e) {
            error("Error : Provide a valid number.");
            return;
        }
        try {
            // interpolate's exception message is shown as it stands, e.g. for unequal spacing.
            py = interpolate(px);
        } catch (Exception e) {
            error(e.getMessage());
            return;
        }
        // px and py are both set by now, so enabling Plot below gives it a matching point and
        // value.
        jLabel1.setText("Value of y at x = " + df.format(px) + " by " + formula + " : ");
        jLabel5.setForeground(new java.awt.Color(34, 110, 25));
        jLabel5.setText(df.format(py));
        jButton2.setEnabled(true);
    }

    /** Returns the panel to its starting state. */
    public void clearAll() {
        // rows and cols are emptied in place, and the model is then rebuilt so the table shows
        // nothing.
        rows.clear();
        cols.clear();
        jTable1.setModel(new DefaultTableModel(rows, cols));
        n = 0;
        ctr = 0;
        // The arrays stay unset until a new count is accepted.
        xs = null;
        ys = null;
        jTextField1.setEnabled(true);
        jTextField1.setFont(new Font("Tahoma", Font.PLAIN, 12));
        jTextField1.setForeground(new java.awt.Color(153, 153, 153));
        jTextField1.setText("Number of points");
        jTextField4.setFont(new Font("Tahoma", Font.PLAIN, 12));
        jTextField4.setForeground(new java.awt.Color(153, 153, 153));
        jTextField4.setText("Interpolating point");
        jTextField2.setText("");
        jTextField3.setText("");
        jLabel3.setEnabled(false);
        jLabel4.setEnabled(false);
        jLabel6.setEnabled(false);
        jTextField2.setEnabled(false);
        jTextField3.setEnabled(false);
        jTextField4.setEnabled(false);
        jButton1.setEnabled(false);
        jButton3.setEnabled(false);
        // error with an empty message blanks the title and the answer and disables Plot.
        error("");
        jButton4.requestFocus();
    }

    private void jTextField2KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTextField3.requestFocus();
        }
    }

    private void jTextField3KeyPressed(java.awt.event.KeyEvent evt) {
        // Enter in the y field stores the pair, the same as the Enter button.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            addPoint();
        }
    }

    private void jTextField4KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            calc();
        }
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        addPoint();
    }

    /** Plots the points with the interpolated point as the last row. */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        // The copy keeps the interpolated row out of rows, so the table and later plots show only
        // the entered points.
        Vector plot = new Vector(rows);
        // The extra row, numbered n + 1, holds (px, py); columns 1 and 2 are x and y under the
        // heads.
        plot.add(Parent.addRow(n + 1, (float) px, (float) py));
        Parent.createInterPlot(plot, method, "Interpolation by " + formula, 1, 2,
                "( " + df.format(px) + " , " + df.format(py) + " )");
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        calc();
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        clearAll();
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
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
}
