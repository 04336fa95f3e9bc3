/*
 * Builds a Swing panel that solves a square system of linear equations A x = b with two to nine
 * unknowns. The user gives the number of unknowns and the decimal places, then presses Enter in
 * placesField, which checks both, allocates matval and constval and sizes the tables. Coefficients
 * are then typed one at a time, row by row, through jTextField3, and constants through
 * jTextField4; each stage enables the next, and the counters ctr1 and ctr2 track the next cell.
 * calc then uses a VectorJep parser for determinants and matrix products, shows the inverse in
 * jTable3 and the solution in jLabel5, and clearAll puts every field, table and counter back to
 * the start.
 */
import java.awt.Component;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import org.lsmp.djep.vectorJep.VectorJep;
import org.nfunk.jep.Node;

/**
 * Keeps all solving state in its own fields, so one instance handles one system at a time; the
 * static Parent methods it calls receive that state as arguments.
 */
public class Matrix_PANE extends javax.swing.JPanel {

    /**
     * Decimal places for the answer, 0 to 20 once accepted; the inverse table shows dec + 1
     * places.
     */
    int dec = 0;
    /**
     * Number of unknowns, 2 to 9 once placesFieldKeyPressed accepts it and 0 after clearAll; it
     * sizes matval, constval and every loop in calc.
     */
    int val = 0;
    /**
     * Row cursor for the next coefficient; in the constants stage it is the index of the next
     * constant.
     */
    int ctr1 = 0;
    /**
     * Column cursor for the next coefficient; it wraps to 0 after val entries, and only
     * enterCoefficient moves it.
     */
    int ctr2 = 0;
    /**
     * The val x val coefficient matrix A; null until a size is accepted and again after clearAll.
     */
    double[][] matval;
    /**
     * Right-hand constants b, one per equation, with the same lifetime as matval.
     */
    double[] constval;
    /**
     * rowsi and colsi back jTable3, the inverse; colsi gets its column names in
     * placesFieldKeyPressed and is emptied only by clearAll.
     */
    Vector rowsi = new Vector(1, 1);
    Vector colsi = new Vector(1, 1);
    /**
     * rows and cols back jTable1, the coefficient grid of val rows with val cells each.
     */
    Vector rows = new Vector(1, 1);
    /**
     * rows2 and cols2 back jTable2: val one-cell rows under a single Constants column.
     */
    Vector rows2 = new Vector(1, 1);
    Vector cols = new Vector(1, 1);
    Vector cols2 = new Vector(1, 1);
    String textAreaHeading;

    /**
     * Builds the components, then blanks the result labels, hides the overflow area and makes the
     * tables read-only.
     */
    public Matrix_PANE() {
        initComponents();
        // The text area's initial text is kept in textAreaHeading and put in front of long
        // solutions in calc().
        textAreaHeading = jTextArea1.getText();
        jLabel13.setText("                                ");
        // Disabled tables cannot be edited by the user, so cells change only through the text
        // fields and the Parent calls.
        jTable1.setEnabled(false);
        jTable2.setEnabled(false);
        jTable3.setEnabled(false);
        // Stays hidden until calc produces an answer longer than 50 characters.
        jScrollPane4.setVisible(false);
        jLabel5.setText("");
        jLabel1.setText("");
    }

    /**
     * Creates every component, wires each listener to a handler in this class and lays the panel
     * out with GroupLayout. The coefficient and constant inputs start disabled, so the size must
     * be given first.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jTextField3 = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        unknownsField = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        placesField = new javax.swing.JTextField();
        jButton4 = new javax.swing.JButton();
        jLabel13 = new javax.swing.JLabel();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();

        setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));

        jLabel1.setFont(new Font("Times New Roman", Font.BOLD, 14));

        jLabel5.setFont(new Font("Times New Roman", Font.BOLD, 18));
        jLabel5.setForeground(new java.awt.Color(15, 113, 255));

        jButton3.setText("Generate Solution");
        // Stays disabled until enterConstant stores the last constant, so this button cannot start
        // calc on a partly filled system.
        jButton3.setEnabled(false);
        jButton3.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jScrollPane1.setEnabled(false);

        // The tables start with empty row and column vectors; placesFieldKeyPressed fills them once
        // the size is known.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                rows,
                cols));
        jScrollPane1.setViewportView(jTable1);

        jScrollPane2.setEnabled(false);

        jTable2.setModel(new javax.swing.table.DefaultTableModel(
                rows2,
                cols2));
        jScrollPane2.setViewportView(jTable2);

        jTable3.setModel(new javax.swing.table.DefaultTableModel(
                rowsi,
                colsi));
        jScrollPane3.setViewportView(jTable3);

        jLabel11.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel11.setText("Accuracy required for : ");

        jLabel12.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel12.setText("Enter the number of unknowns : ");

        jLabel3.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel3.setText("Enter Co - efficients  :");
        jLabel3.setEnabled(false);

        jLabel6.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel6.setText("(row - wise)");
        jLabel6.setEnabled(false);

        jButton1.setText("Enter");
        // The coefficient button and jTextField3 are enabled only after a size is accepted in
        // placesFieldKeyPressed.
        jButton1.setEnabled(false);
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jTextField3.setEnabled(false);
        jTextField3.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField3ActionPerformed(evt);
            }
        });
        // The action listener above does nothing, so Enter in this field takes effect through this
        // key listener, which stores a coefficient.
        jTextField3.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField3KeyPressed(evt);
            }
        });

        jLabel4.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel4.setText("Enter Constants : ");
        jLabel4.setEnabled(false);

        jLabel9.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel9.setText("(row - wise)");
        jLabel9.setEnabled(false);

        jTextField4.setEnabled(false);
        jTextField4.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField4ActionPerformed(evt);
            }
        });
        // Same pattern for the constants field: Enter calls enterConstant.
        jTextField4.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField4KeyPressed(evt);
            }
        });

        // Grey text marks the hint; the same hint string is passed to the Parent focus handlers
        // below.
        unknownsField.setForeground(new java.awt.Color(153, 153, 153));
        unknownsField.setText("Number of variables");
        unknownsField.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                unknownsFieldActionPerformed(evt);
            }
        });

        unknownsField.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent evt) {

                unknownsFieldFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {

                unknownsFieldFocusLost(evt);
            }
        });
        // Enter here only moves focus to placesField; both numbers are read when Enter is pressed
        // there.
        unknownsField.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                unknownsFieldKeyPressed(evt);
            }
        });

        jButton2.setText("Enter");
        // Constants button, enabled by enterCoefficient once every coefficient is in.
        jButton2.setEnabled(false);
        jButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        placesField.setForeground(new java.awt.Color(153, 153, 153));
        placesField.setText("Number of decimal places");
        placesField.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent evt) {

                placesFieldFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {

                placesFieldFocusLost(evt);
            }
        });
        // Enter in placesField is the step that checks both numbers and opens the coefficient
        // stage.
        placesField.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(java.awt.event.KeyEvent evt) {
                placesFieldKeyPressed(evt);
            }
        });

        // Clear All is never disabled, so it can reset the panel at any stage.
        jButton4.setText("Clear All");
        jButton4.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jLabel13.setFont(new Font("Times New Roman", Font.BOLD, 14));
        jLabel13.setText("                                                 ");

        // The read-only area takes the control colour so it blends with the panel; it lives in
        // jScrollPane4, which stays hidden until needed.
        jTextArea1.setBackground(SystemColor.control);
        jTextArea1.setColumns(20);
        jTextArea1.setEditable(false);
        jTextArea1.setRows(1);
        jTextArea1.setText("If complete solution is not visible , see following :\n");
        jTextArea1.setRows(1);
        jScrollPane4.setViewportView(jTextArea1);

        // Horizontal layout: the input rows on top, the coefficient and constant tables side by
        // side, the inverse table at full width, then the result labels with Clear All and the
        // overflow area.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addGap(96)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(jLabel6)
                                .addGap(43))
                            .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(148)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jButton1)
                                .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE))))
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(10)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel4)
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(10)
                                    .addComponent(jLabel9)))
                            .addGap(7)
                            .addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jButton2, Alignment.TRAILING))
                    .addContainerGap())
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane1)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane3)
                    .addContainerGap())
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                .addComponent(jLabel11)
                                .addComponent(jLabel12))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(unknownsField)
                                .addComponent(placesField, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(273)
                            .addComponent(jButton3))
                        .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(jLabel13, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 845, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 845, GroupLayout.PREFERRED_SIZE)
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(4)
                                    .addComponent(jButton4)
                                    .addPreferredGap(ComponentPlacement.UNRELATED)
                                    .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 760, GroupLayout.PREFERRED_SIZE)))))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Keeps the two input fields the same width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {placesField, unknownsField});
        // The vertical group stacks the same parts from top to bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(78)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel4))
                                    .addGap(45))
                                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                    .addComponent(jLabel9)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addContainerGap()
                                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jLabel12)
                                        .addComponent(unknownsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                .addGroup(layout.createSequentialGroup()
                                    .addGap(40)
                                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jLabel11)
                                        .addComponent(placesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                            .addGap(18)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jLabel3)
                                        .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addGap(45))
                                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                    .addComponent(jLabel6)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jScrollPane2, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 105, Short.MAX_VALUE)
                        .addComponent(jScrollPane1, Alignment.TRAILING, 0, 0, Short.MAX_VALUE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jButton3)
                    .addGap(4)
                    .addComponent(jLabel13)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                    .addGap(18)
                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jButton4)
                        .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(16, Short.MAX_VALUE))
        );
        // And the same height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {placesField, unknownsField});
    }

    /**
     * Stores the next coefficient row by row, with ctr1 as the row and ctr2 as the column. Text
     * that does not parse as a number is stored as 0. matval must already have been allocated by
     * placesFieldKeyPressed.
     */
    public void enterCoefficient() {
        double n;
        try {
            // Double.parseDouble ignores surrounding spaces, so " 3" is read as 3; empty or
            // non-numeric text falls to the catch.
            n = Double.parseDouble(jTextField3.getText());
        } catch (Throwable e) {
            n = 0;
        }
        // Input is disabled once ctr1 reaches val, so the indices stay inside the array.
        matval[ctr1][ctr2] = n;
        // The whole grid and the current position go to Parent with jTable1, and the table is then
        // formatted against cols.
        Parent.addCoefficients(rows, cols, val, ctr1, ctr2, matval, jTable1);
        Parent.formattableUI(jTable1, cols);

        // Example with val = 2: entries land at [0][0], [0][1], [1][0], [1][1]; after the fourth,
        // ctr2 wraps to 0 and ctr1 becomes 2, which ends the stage.
        ctr2++;
        if (ctr2 == val) {
            ctr1++;

            ctr2 = 0;

        }
        // Clearing and refocusing lets the user type the next value straight away.
        jTextField3.setText("");
        jTextField3.requestFocus();
        // All val*val coefficients are in, so the inputs switch to the constants stage. ctr1 is
        // reset because enterConstant reuses it as the constants' row index; ctr2 is already 0
        // here.
        if (ctr1 == val) {
            jTextField4.setEnabled(true);
            jTextField4.requestFocus();
            jLabel3.setEnabled(false);
            jLabel6.setEnabled(false);
            jTextField3.setEnabled(false);
            jButton2.setEnabled(true);
            jLabel4.setEnabled(true);
            jLabel9.setEnabled(true);
            jButton1.setEnabled(false);
            ctr1 = 0;
            return;
        }
    }

    /**
     * Stores the next constant at constval[ctr1], as 0 when the text does not parse, and enables
     * Generate Solution after the val-th one. enterCoefficient must already have reset ctr1 to 0,
     * or the first constant would go to the wrong index.
     */
    public void enterConstant() {
        try {
            constval[ctr1] = Double.parseDouble(jTextField4.getText());
        } catch (Throwable e) {
            constval[ctr1] = 0;
        }
        Parent.addConstants(rows2, cols2, val, ctr1, constval, jTable2);
        Parent.formattableUI(jTable2, cols2);
        ctr1++;
        // The field is reset to a single space, not to empty text; Double.parseDouble ignores it,
        // so a value typed after it still parses.
        jTextField4.setText(" ");
        jTextField4.requestFocus();
        // After val constants the system is complete, so input is locked and focus moves to the
        // Generate Solution button.
        if (ctr1 == val) {
            jTextField4.setEnabled(false);
            jButton2.setEnabled(false);
            jButton3.setEnabled(true);
            jLabel4.setEnabled(false);
            jLabel9.setEnabled(false);
            jButton3.requestFocus();
            return;
        }
    }

    /**
     * Empties all six table vectors and rebuilds the three table models from them, drops matval
     * and constval, zeroes val and the counters, and restores the hint texts and enabled states.
     * It is the only method that enables unknownsField and placesField again after a size has been
     * accepted.
     */
    public void clearAll() {
        rows.clear();
        rows2.clear();
        rowsi.clear();
        unknownsField.setEnabled(true);
        unknownsField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        unknownsField.setForeground(new java.awt.Color(153, 153, 153));
        placesField.setFont(new Font("Tahoma", Font.PLAIN, 12));
        placesField.setForeground(new java.awt.Color(153, 153, 153));
        unknownsField.setText("Number of variables");
        jScrollPane4.setVisible(false);

        placesField.setEnabled(true);
        placesField.setText("Number of decimal places");
        jLabel1.setText("");
        jLabel5.setText("");
        jButton3.setEnabled(false);
        // With the arrays null, the coefficient and constant inputs must stay disabled, as set
        // below, until a new size is accepted.
        constval = null;
        jLabel13.setText("                                ");
        matval = null;
        cols.clear();
        cols2.clear();
        colsi.clear();
        jTextField3.setText("");
        jTextField4.setText("");
        // The models are rebuilt after the vectors are emptied, so each table shows no rows or
        // columns.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(rows, cols));
        jTable3.setModel(new javax.swing.table.DefaultTableModel(rowsi, colsi));
        jTable2.setModel(new javax.swing.table.DefaultTableModel(rows2, cols2));
        unknownsField.requestFocus();
        val = 0;
        ctr1 = 0;
        ctr2 = 0;
        jLabel5.setForeground(new java.awt.Color(15, 113, 255));
        jLabel3.setEnabled(false);
        jLabel6.setEnabled(false);
        jLabel9.setEnabled(false);
        jLabel4.setEnabled(false);
        jTextField3.setEnabled(false);
        jTextField4.setEnabled(false);
        jButton1.setEnabled(false);
        jButton2.setEnabled(false);
        jButton4.requestFocus();
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        calc();
    }

    /**
     * Solves the system as x = inverse(A) * b, where the inverse is built as the adjugate divided
     * by det(A). It requires matval and constval to be filled for the current val. Any exception
     * that escapes the steps below resets the whole panel through clearAll().
     */
    public void calc() {
        try {
            // Clears any earlier answer or error text before solving.
            jLabel5.setText("");
            jLabel5.setForeground(new java.awt.Color(15, 113, 255));
            int p, s;
            // Old inverse rows are dropped so calc can run again on the same input.
            rowsi.clear();
            jTable3.addNotify();

            // Inverse entries get exactly dec + 1 decimals: with dec = 2, 1.5 shows as 1.500 and
            // -2 as -2.000.
            DecimalFormat df = new DecimalFormat("#.#");
            df.setMaximumFractionDigits(dec + 1);
            df.setMinimumFractionDigits(dec + 1);
            double dvs;
            double dv;
            int i, j, o, k, l, ansi, b, m;
            String str, det, adj, ans;
            // adjoint first holds the minors, then the cofactors, and after the transpose the
            // adjugate; trans receives the transposed values.
            double[][] temp, adjoint = new double[val][val], trans = new double[val][val];
            // One parser instance evaluates every determinant and product below.
            VectorJep parser = new VectorJep();
            parser.addStandardFunctions();
            parser.addStandardConstants();
            parser.addComplex();         // use complex numbers
            parser.setAllowUndeclared(true);
            parser.setImplicitMul(true);
            parser.setAllowAssignment(true);
            // The matrix is written for the parser as nested brackets of comma-separated values,
            // cutting the trailing comma of each row and of the list: [[1,2],[3,4]] becomes
            // [[1.0,2.0],[3.0,4.0]].
            det = "[";
            for (i = 0; i < val; i++) {
                det = det + "[";
                for (j = 0; j < val; j++) {
                    det = det + matval[i][j] + ",";
                }
                det = det.substring(0, det.length() - 1);
                det = det + "],";
            }
            det = det.substring(0, det.length() - 1);
            det = det + "]";
            Node nod;

            // If parsing or evaluation throws, or the result's text is not a plain number, dv
            // stays 0, which sends control to the zero-determinant branch below.
            try {
                nod = parser.parse("det(" + det + ")");

                Object detval = parser.evaluate(nod);

                dv = Double.parseDouble(detval.toString());
            } catch (Throwable e) {
                dv = 0;
            }

            // Minor of each element: determinant of the matrix without row i and column j
            for (i = 0; i < val; i++) {
                // p becomes 1 once row i has been passed and s once column j has been passed; each
                // shifts the later rows or columns back by one, so temp is filled without gaps.
                for (j = 0; j < val; j++) {
                    p = 0;
                    s = 0;
                    temp = new double[val - 1][val - 1];
                    for (k = 0; k < val; k++) {
                        if (k != i) {
                            // Example with val = 3, i = 1, j = 0: rows 0 and 2 go to temp rows 0
                            // and 1, and columns 1 and 2 to temp columns 0 and 1.
                            m = k;
                            if (p == 1) {
                                m--;
                            }
                            for (l = 0; l < val; l++) {
                                if (l != j) {
                                    o = l;
                                    if (s == 1) {
                                        o = l - 1;
                                    }
                                    temp[m][o] = matval[k][l];
                                } else if (l == j) {
                                    s = 1;
                                }
                            }
                            // s is reset for each source row, so the column shift starts fresh.
                            s = 0;
                        } else if (k == i) {
                            p = 1;
                        }
                    }
                    p = 0;
                    // For val > 2 the minor is a determinant evaluated by the parser; if that
                    // evaluation throws, adjoint[i][j] keeps its initial 0.
                    if (val > 2) {
                        det = "[";
                        for (k = 0; k < val - 1; k++) {
                            det = det + "[";
                            for (l = 0; l < val - 1; l++) {
                                det = det + temp[k][l] + ",";
                            }
                            det = det.substring(0, det.length() - 1);
                            det = det + "],";
                        }
                        det = det.substring(0, det.length() - 1);
                        det = det + "]";
                        try {
                            nod = parser.parse("det(" + det + ")");

                            Object detval = parser.evaluate(nod);

                            dvs = Double.parseDouble(detval.toString());
                            adjoint[i][j] = dvs;
                        } catch (Exception e) {
                        }
                    } else {
                        // For val = 2 the minor is the one remaining entry: for [[1,2],[3,4]] the
                        // minors are [[4,3],[2,1]] and det(A) = -2.
                        adjoint[i][j] = temp[0][0];
                    }
                }
            }
            for (i = 0; i < val; i++) {
                for (j = 0; j < val; j++) {
                    // (-1)^(i+j+2) equals (-1)^(i+j), the cofactor sign, so the 2x2 minors become
                    // [[4,-3],[-2,1]].
                    adjoint[i][j] = Math.pow(-1, i + j + 2) * adjoint[i][j];
                }
            }
            for (i = 0; i < val; i++) {
                for (j = 0; j < val; j++) {
                    // Transposing the cofactors gives the adjugate, here [[4,-2],[-3,1]].
                    trans[i][j] = adjoint[j][i];
                }
            }
            adjoint = trans;
            // b is written as a column matrix, for example [[5.0],[6.0]], so the parser can
            // multiply a val x val matrix by it.
            String cons = "[";

            for (i = 0; i < val; i++) {
                cons = cons + "[" + constval[i] + "],";
            }
            cons = cons.substring(0, cons.length() - 1);
            cons = cons + "]";
            // With a zero determinant there is no inverse, so the code multiplies the adjugate by
            // b instead and judges the system from that product.
            if (dv == 0.0) {
                double nulls[] = new double[val];
                adj = "[";
                for (k = 0; k < val; k++) {
                    adj = adj + "[";
                    for (l = 0; l < val; l++) {
                        adj = adj + adjoint[k][l] + ",";
                    }
                    adj = adj.substring(0, adj.length() - 1);
                    adj = adj + "],";
                }
                adj = adj.substring(0, adj.length() - 1);
                adj = adj + "]";
                nod = parser.parse("(" + adj + "*" + cons + ")");
                Object detval = parser.evaluate(nod);
                ans = detval.toString();
                // Read the numbers out of the printed result matrix
                ansi = 0;
                // Reads numbers from the parser's printed result: each run of characters after a
                // '[' or ',' up to the next ',' or ']' is parsed as a double, and b steps back so
                // the loop sees that delimiter. A run that does not parse throws to the outer
                // catch.
                for (b = 0; b < ans.length(); b++) {
                    if (ans.charAt(b) == '[' | ans.charAt(b) == ',') {
                        b++;
                        str = "";
                        while (ans.charAt(b) != ',' && ans.charAt(b) != ']') {
                            str = str + ans.charAt(b);
                            b++;
                        }
                        b--;
                        nulls[ansi] = Double.parseDouble(str);
                        ansi++;
                    }
                }
                // Any nonzero entry of the product reports no solution; an all-zero product
                // reports infinitely many.
                boolean ns = false;
                for (i = 0; i < val; i++) {
                    if (nulls[i] != 0) {
                        ns = true;
                        break;
                    }
                }


                jLabel5.setVisible(true);
                jLabel5.setForeground(new java.awt.Color(34, 110, 25));
                if (ns == true) {
                    jLabel5.setText("System of equation has NO solution.");
                } else {
                    jLabel5.setText("System of equation has INFINITELY many solutions.");
                }

                // Returns before the inverse table is rebuilt and before jLabel1 is set.
                return;
            } else {
                // Dividing the adjugate by det(A) gives the inverse: with det = -2,
                // [[4,-2],[-3,1]] becomes [[-2,1],[1.5,-0.5]].
                for (i = 0; i < val; i++) {
                    for (j = 0; j < val; j++) {
                        adjoint[i][j] = adjoint[i][j] / dv;
                        // Math.abs(x) == 0 holds for both 0.0 and -0.0; writing 0 replaces a
                        // negative zero, so a zero entry is not shown with a minus sign.
                        if (Math.abs(adjoint[i][j]) == 0) {
                            adjoint[i][j] = 0;
                        }
                    }
                }
            }
            rowsi.clear();
            jLabel13.setText("Inverse of Co-efficient Matrix : ");
            // Each inverse row becomes a Vector of formatted strings for jTable3.
            for (i = 0; i < val; i++) {
                Vector r = new Vector(1, 1);
                for (j = 0; j < val; j++) {
                    r.addElement(df.format(adjoint[i][j]));
                }
                rowsi.add(r);
            }
            jTable3.setModel(new DefaultTableModel(rowsi, colsi));
            Parent.formattableUI(jTable3, colsi);
            // answ receives the val solution values read back from the product, in order.
            double answ[] = new double[val];
            // The inverse is written out in the same bracket form used for the determinants.
            String inv = "[";
            for (k = 0; k < val; k++) {
                inv = inv + "[";
                for (l = 0; l < val; l++) {
                    inv = inv + adjoint[k][l] + ",";
                }
                inv = inv.substring(0, inv.length() - 1);
                inv = inv + "],";
            }
            inv = inv.substring(0, inv.length() - 1);
            inv = inv + "]";
            // Example with the 2x2 above and constants {5,6}: x = {-2*5 + 1*6, 1.5*5 - 0.5*6} =
            // {-4, 4.5}. If evaluation or reading fails, as in the singular branch, the outer catch
            // resets the panel instead of showing unread entries.
            nod = parser.parse("(" + inv + "*" + cons + ")");
            Object detval = parser.evaluate(nod);
            ans = detval.toString();
            ansi = 0;
            // Same reading loop as in the zero-determinant branch, filling answ.
            for (b = 0; b < ans.length(); b++) {
                if (ans.charAt(b) == '[' | ans.charAt(b) == ',') {
                    b++;
                    str = "";
                    while (ans.charAt(b) != ',' && ans.charAt(b) != ']') {
                        str = str + ans.charAt(b);
                        b++;
                    }
                    b--;
                    answ[ansi] = Double.parseDouble(str);
                    ansi++;
                }
            }

            // Green marks a result; errors and the cleared state use the blue colour.
            jLabel5.setVisible(true);
            jLabel5.setForeground(new java.awt.Color(34, 110, 25));
            jLabel1.setText("Solution of the given system of equations is : ");
            // Each entry is rounded half up to dec places: with dec = 2, 4.5 becomes "4.50" and
            // 1.239 becomes "1.24".
            // The label ends up reading like "[ -4.00 , 4.50 ]". The - 2 below strips the last ",
            // " and keeps the space before "]".
            jLabel5.setText("[ ");
            for (i = 0; i < val; i++) {
                jLabel5.setText(jLabel5.getText() + Parent.round(answ[i], dec) + " , ");
            }
            jLabel5.setText(jLabel5.getText().substring(0, jLabel5.getText().length() - 2));

            jLabel5.setText(jLabel5.getText() + "]");
            // Text longer than 50 characters is repeated in the scrolling text area, after the
            // heading kept in textAreaHeading.
            if (jLabel5.getText().length() > 50) {
                jScrollPane4.setVisible(true);
                jTextArea1.setText(textAreaHeading + jLabel5.getText());
                // Places the caret near the start of the text, so the area shows the heading
                // rather than the end of the appended answer.
                jTextArea1.setCaretPosition(1);
            }
        } catch (Throwable e) {
            // Any failure while solving clears every input and returns the panel to its initial
            // state.
            clearAll();
        }
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        enterCoefficient();
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    /**
     * jLabel1, jLabel13, jLabel5, jScrollPane4, jTable3 and jTextArea1 are package-private rather
     * than private, so other classes in the same package can reach these result widgets.
     */
    javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    javax.swing.JTable jTable3;
    javax.swing.JTextArea jTextArea1;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField placesField;
    private javax.swing.JTextField unknownsField;

    private void jTextField3ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Enter in the coefficient field does the same as the coefficient Enter button.
     */
    private void jTextField3KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            enterCoefficient();
        }
    }

    private void jTextField4ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Enter in the constants field does the same as the constants Enter button.
     */
    private void jTextField4KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            enterConstant();
        }
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        enterConstant();
    }

    private void unknownsFieldFocusGained(java.awt.event.FocusEvent evt) {
        // This is the same hint text that initComponents and clearAll set.
        Parent.focusGained(unknownsField, "Number of variables");
    }

    private void unknownsFieldFocusLost(java.awt.event.FocusEvent evt) {
        Parent.focusLost(unknownsField, "Number of variables");
    }

    /**
     * Only moves focus on; nothing is checked until Enter in placesField.
     */
    private void unknownsFieldKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            placesField.requestFocus();

        }
    }

    private void placesFieldFocusGained(java.awt.event.FocusEvent evt) {
        Parent.focusGained(placesField, "Number of decimal places");
    }

    private void placesFieldFocusLost(java.awt.event.FocusEvent evt) {
        Parent.focusLost(placesField, "Number of decimal places");
    }

    /**
     * On Enter, checks the count and the precision; if both pass, it allocates matval and
     * constval, builds blank tables and opens the coefficient stage.
     */
    private void placesFieldKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            boolean validunkn = false;
            try {
                // The count is parsed as a double and truncated, so "3.7" gives 3; a value outside
                // 2 to 9, or text that does not parse such as the hint, goes to the error branch.
                val = (int) Double.parseDouble(unknownsField.getText());
                if (val > 9 | val < 2) {
                    throw new Exception("Invalid");
                }
                // dec must be a whole number; its sign is dropped, so "-3" gives 3, and anything
                // above 20 is rejected.
                dec = Integer.parseInt(placesField.getText());
                dec = Math.abs(dec);
                if (dec > 20) {
                    throw new Exception("");
                }
                validunkn = true;
            } catch (Exception e) {
                // Nothing is allocated and both fields stay enabled, so the user can correct them
                // and press Enter again.
                jLabel5.setForeground(new java.awt.Color(15, 113, 255));
                jLabel5.setText("Error : Provide valid number of unknowns / number of decimal places.");
                validunkn = false;
                return;
            }
            if (validunkn == true) {
                // colsi is filled below without being emptied here; it starts empty only because
                // clearAll, the one way to enable these fields again, empties it.
                cols.clear();
                rows.clear();
                rows2.clear();
                cols2.clear();
                jLabel5.setText("");
                // Writes back the values as used, for example 3 for "3.7".
                unknownsField.setText(val + "");
                placesField.setText(dec + "");
                // Both fields are locked, so val cannot change while matval and constval are being
                // filled.
                unknownsField.setEnabled(false);
                placesField.setEnabled(false);
                jLabel3.setEnabled(true);
                jLabel6.setEnabled(true);
                jTextField3.setEnabled(true);
                jTextField3.requestFocus();
                jButton1.setEnabled(true);
                // New arrays start at zero, so any cell not yet entered reads as 0.
                matval = new double[val][val];
                constval = new double[val];
                for (int i = 0; i < val; i++) {
                    cols.add("Column " + (i + 1));
                }
                for (int i = 0; i < val; i++) {
                    colsi.add("Column " + (i + 1));
                }
                cols2.add("Constants");


                // Every blank cell starts as a single space, matching the val x val grid and the
                // val constants.
                for (int i = 0; i < val; i++) {
                    Vector r = new Vector(1, 1);
                    for (int j = 0; j < val; j++) {
                        r.addElement(" ");
                    }
                    rows.add(r);
                }
                for (int i = 0; i < val; i++) {
                    Vector p = new Vector(1, 1);
                    p.addElement(" ");
                    rows2.add(p);
                }
                jTable1.setModel(new DefaultTableModel(rows, cols));
                jTable2.setModel(new DefaultTableModel(rows2, cols2));
                Parent.formattableUI(jTable1, cols);
                Parent.formattableUI(jTable3, colsi);
                Parent.formattableUI(jTable2, cols2);
            }
        }
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        clearAll();
    }

    private void unknownsFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }
}
