/*
 * Computes Karl Pearson's correlation co-efficient r for paired observations that are entered one
 * pair at a time. Entry runs in a fixed order. Enter in the count field sizes the x and y arrays
 * and opens the pair fields. Each Enter or Enter-button press then stores one pair at index ctr
 * and adds a row to the table, and the last pair enables Generate Solution. solve rebuilds the
 * table from the arrays, adding the xy, x² and y² columns and a Σ row, and returns r, which the
 * Generate handler shows to four places. Clear All resets the counters, arrays, columns and
 * controls to the state the constructor leaves.
 */
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;

/**
 * Panel for Karl Pearson's co-efficient of correlation. The user enters the number of
 * observations, then x and y of each pair; the table fills as pairs come in, and Generate Solution
 * shows the full table with its sums row and the co-efficient.
 */
public class Correlation_Pearson extends javax.swing.JPanel {

    /**
     * Number of observations accepted from the count field; it sizes x and y and is the n in the
     * formula for r.
     */
    int val = 0;
    /**
     * Index of the next pair to store, running from 0 up to val; when it reaches val, entry
     * closes.
     */
    private int ctr = 0;
    /**
     * Observed values, both of length val once a count is accepted, and null again after Clear
     * All.
     */
    double[] x;
    double[] y;
    /**
     * Table data and column heads; cols stays empty, so the table shows no columns, until a count
     * is accepted.
     */
    private Vector rows = new Vector(1, 1);
    private Vector cols = new Vector(1, 1);
    /**
     * Heads set once a count is accepted; solve fills all six columns, while the rows added during
     * entry fill only S.No, x and y.
     */
    String[] heads = {"S.No", "x", "y", "xy", "x²", "y²"};
    String title = "Karl Pearson's co-efficient of correlation : ";
    String sym = "r = ";
    /**
     * Two-place format for the sums row only; r is shown with a separate four-place format.
     */
    DecimalFormat f = new DecimalFormat("0.00");

    public Correlation_Pearson() {
        initComponents();
        // The table is only for display; both answer labels start empty.
        jTable1.setEnabled(false);
        jLabel5.setText("");
        jLabel1.setText("");
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jTextField2 = new javax.swing.JTextField();
        jTextField3 = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();

        setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));

        jLabel1.setFont(new Font("Times New Roman", Font.BOLD, 14));

        jLabel5.setFont(new Font("Times New Roman", Font.BOLD, 18));
        jLabel5.setForeground(new java.awt.Color(15, 113, 255));

        jLabel12.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel12.setText("Enter the number of observations : ");

        jLabel3.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel3.setText("Enter x : ");
        jLabel3.setEnabled(false);

        jLabel4.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel4.setText("Enter y : ");
        jLabel4.setEnabled(false);

        jTextField1.setForeground(new java.awt.Color(153, 153, 153));
        jTextField1.setText("Number of observations");
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent evt) {
                Parent.focusGained(jTextField1, "Number of observations");
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                Parent.focusLost(jTextField1, "Number of observations");
            }
        });
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
        });

        jTextField2.setEnabled(false);
        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField2KeyPressed(evt);
            }
        });

        jTextField3.setEnabled(false);
        jTextField3.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField3KeyPressed(evt);
            }
        });

        jButton1.setText("Enter");
        jButton1.setEnabled(false);
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton3.setText("Generate Solution");
        jButton3.setEnabled(false);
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

        // The model starts from the empty rows and cols, so nothing shows until a count is
        // entered.
        jTable1.setModel(new DefaultTableModel(rows, cols));
        jScrollPane1.setViewportView(jTable1);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jLabel12)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jLabel3)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addGap(30)
                            .addComponent(jLabel4)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addGap(18)
                            .addComponent(jButton1))
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 845, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jButton3)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(jButton4))
                        .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 845, Short.MAX_VALUE)
                        .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, 845, Short.MAX_VALUE))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel12)
                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(18)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel3)
                        .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel4)
                        .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButton1))
                    .addGap(18)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButton3)
                        .addComponent(jButton4))
                    .addGap(18)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                    .addGap(18)
                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(16, Short.MAX_VALUE))
        );
    }

    /** Sets the table to the current rows under the panel's column heads. */
    void fill(Vector r) {
        // rows is replaced here, so later calls to enterPair add to this vector; a new model is
        // built on each call instead of updating the old one.
        rows = r;
        jTable1.setModel(new DefaultTableModel(rows, cols));
        Parent.formattableUI(jTable1, cols);
    }

    /** Shows an error message in the answer label. */
    private void error(String msg) {
        // Errors use blue; a success in the Generate handler turns jLabel5 green, so the colour
        // must be set back here.
        jLabel5.setForeground(new java.awt.Color(15, 113, 255));
        jLabel5.setText(msg);
    }

    /**
     * Enter in the count field: the count must be a whole number of at least 2. It then locks the
     * field and starts the entry of the pairs.
     */
    private void jTextField1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            try {
                // Anything that is not an int, the grey hint text included, becomes 0 and so fails
                // the check below.
                val = Integer.parseInt(jTextField1.getText().trim());
            } catch (NumberFormatException e) {
                val = 0;
            }
            // Fewer than 2 pairs can not give r; the field stays open for another try.
            if (val < 2) {
                error("Error : Provide a whole number of observations, at least 2.");
                return;
            }
            jLabel5.setText("");
            // Writing val back shows the parsed number, e.g. ' 05 ' becomes 5. The field is then
            // locked, so the count can not change while pairs come in.
            jTextField1.setText(val + "");
            jTextField1.setEnabled(false);
            x = new double[val];
            y = new double[val];
            // A fresh count restarts entry at the first pair and puts the six heads over an empty
            // table.
            ctr = 0;
            cols = new Vector(Arrays.asList(heads));
            fill(new Vector(1, 1));
            jLabel3.setEnabled(true);
            jLabel4.setEnabled(true);
            jTextField2.setEnabled(true);
            jTextField3.setEnabled(true);
            jButton1.setEnabled(true);
            jTextField2.requestFocus();
        }
    }

    private void jTextField2KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTextField3.requestFocus();
        }
    }

    private void jTextField3KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            enterPair();
        }
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        enterPair();
    }

    /**
     * Stores the pair in the x and y fields and adds it to the table. After the last pair, entry
     * closes and Generate Solution is enabled.
     */
    public void enterPair() {
        try {
            // Parsed straight into slot ctr; if y fails after x parsed, x[ctr] is overwritten on
            // the next try, since ctr has not moved.
            x[ctr] = Double.parseDouble(jTextField2.getText());
            y[ctr] = Double.parseDouble(jTextField3.getText());
        } catch (NumberFormatException e) {
            error("Error : x and y must be numbers.");
            return;
        }
        jLabel5.setText("");
        // The table row shows the values cast to float, while the arrays keep the full doubles
        // that solve uses.
        rows.add(Parent.addRow(ctr + 1, (float) x[ctr], (float) y[ctr]));
        fill(rows);
        ctr++;
        jTextField2.setText("");
        jTextField3.setText("");
        jTextField2.requestFocus();
        // Once val pairs are stored, the pair fields and Enter button close and focus moves to
        // Generate Solution.
        if (ctr == val) {
            jLabel3.setEnabled(false);
            jLabel4.setEnabled(false);
            jTextField2.setEnabled(false);
            jTextField3.setEnabled(false);
            jButton1.setEnabled(false);
            jButton3.setEnabled(true);
            jButton3.requestFocus();
        }
    }

    /**
     * Fills the table rows and a sums row from x and y and returns the co-efficient. Throws with
     * the message to show when the co-efficient is undefined.
     */
    double solve() throws Exception {
        // If every x, or every y, is equal, nΣx² − (Σx)² or nΣy² − (Σy)² is zero in exact
        // arithmetic and the denominator vanishes, so this case is rejected first; the single |
        // evaluates both checks.
        if (same(x) | same(y)) {
            throw new Exception("Error : All x or all y are equal, so r is undefined.");
        }
        double sx = 0, sy = 0, sxy = 0, sx2 = 0, sy2 = 0;
        // A fresh row vector on every call, so pressing Generate Solution again rebuilds the table
        // instead of adding a second Σ row.
        Vector r = new Vector(1, 1);
        for (int i = 0; i < val; i++) {
            sx += x[i];
            sy += y[i];
            sxy += x[i] * y[i];
            sx2 += x[i] * x[i];
            sy2 += y[i] * y[i];
            r.add(Parent.addRow(i + 1, (float) x[i], (float) y[i], (float) (x[i] * y[i]), (float) (x[i] * x[i]), (float) (y[i] * y[i])));
        }
        r.add(Parent.addRow("Σ", f.format(sx), f.format(sy), f.format(sxy), f.format(sx2), f.format(sy2)));
        fill(r);
        // r = (nΣxy − ΣxΣy) / √((nΣx² − (Σx)²)(nΣy² − (Σy)²)). For example, x = 1, 2, 3 and y = 2,
        // 4, 5 give Σx = 6, Σy = 11, Σxy = 25, Σx² = 14 and Σy² = 45. So r = (75 − 66) / √(6 · 14)
        // = 9 / 9.165 ≈ 0.9820.
        return (val * sxy - sx * sy) / Math.sqrt((val * sx2 - sx * sx) * (val * sy2 - sy * sy));
    }

    /**
     * True when every entry equals the first, compared exactly; an empty array also gives true,
     * though val is at least 2 here.
     */
    private static boolean same(double[] v) {
        for (double d : v) {
            if (d != v[0]) {
                return false;
            }
        }
        return true;
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // solve fills the table before it returns; when it throws, the table keeps the entry
            // rows and the title is cleared below.
            double c = solve();
            jLabel1.setText(title);
            jLabel5.setForeground(new java.awt.Color(34, 110, 25));
            // Green marks a result, and r is shown to four places, e.g. 0.9820.
            jLabel5.setText(sym + new DecimalFormat("0.0000").format(c));
        } catch (Exception e) {
            jLabel1.setText("");
            error(e.getMessage());
        }
    }

    /** Returns the panel to its starting state. */
    public void clearAll() {
        // Resetting val, ctr and the arrays lets a later count start from scratch; the empty cols
        // vector hides the table's columns again.
        val = 0;
        ctr = 0;
        x = null;
        y = null;
        cols = new Vector(1, 1);
        fill(new Vector(1, 1));
        jTextField1.setEnabled(true);
        // Restores the count field's hint text, grey colour and Tahoma font.
        jTextField1.setFont(new Font("Tahoma", Font.PLAIN, 12));
        jTextField1.setForeground(new java.awt.Color(153, 153, 153));
        jTextField1.setText("Number of observations");
        jTextField2.setText("");
        jTextField3.setText("");
        jTextField2.setEnabled(false);
        jTextField3.setEnabled(false);
        jLabel3.setEnabled(false);
        jLabel4.setEnabled(false);
        jButton1.setEnabled(false);
        jButton3.setEnabled(false);
        jLabel1.setText("");
        jLabel5.setText("");
        // Sets the answer colour back to blue, since a success leaves it green.
        jLabel5.setForeground(new java.awt.Color(15, 113, 255));
        jButton4.requestFocus();
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        clearAll();
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
}
