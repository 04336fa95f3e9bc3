/*
 * Static helpers for a Swing numerical-methods front end. findval and finddiff take the expression
 * typed in a text field and evaluate it, or its symbolic derivative, at a given x with DJep. The
 * addRow/addRows family and addCoefficients/addConstants build Vector rows for DefaultTableModel
 * tables. formattableUI and the focus handlers restyle those tables and text fields. The three
 * create*Plot methods read the same row Vectors back by column index, parse those cells with
 * Double.parseDouble, and show a ptolemy Plot in a modal dialog, so the x and f(x) columns must
 * hold numeric text.
 */
import java.awt.Color;
import java.awt.Font;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.lsmp.djep.djep.DJep;
import org.nfunk.jep.Node;

import ptolemy.plot.Plot;

public class Parent {
    
    static String ADMIN = "";
    static String PASSWORD = "";
    static String PORTNUMBER = "";
    
    /**
     * Builds a new DJep parser on every call, binds x to num, then parses and evaluates the
     * lowercased field text and converts the result's text to a double. With implicit
     * multiplication, "2x^2" at num 3 gives 18.0. Lowercasing lets "X" or "SIN" match the variable
     * x and the function sin. A parse error propagates out, and a result whose text is not a plain
     * number makes parseDouble throw.
     */
    public static double findval(double num,JTextField func) throws Throwable {
        
        DJep j = new DJep();
        j.addStandardFunctions();
        j.addStandardConstants();
        j.addComplex();
        j.setAllowUndeclared(true);
        j.setImplicitMul(true);
        j.setAllowAssignment(true);
        j.addStandardDiffRules();
        
        j.addVariable("x", num);
        Node n = j.parse(func.getText().toLowerCase());
        Object val = j.evaluate(n);
        return Double.parseDouble(val.toString());
    }
    
    /**
     * Uses the same parser setup as findval, but differentiates the parsed tree with respect to x,
     * simplifies it and evaluates it with x bound to num. For example, "x^2" at num 3 becomes 2*x
     * and returns 6.0. differentiate relies on the rules registered by addStandardDiffRules.
     */
    public static double finddiff(double num,JTextField func) throws Throwable {
        
        DJep j = new DJep();
        j.addStandardFunctions();
        j.addStandardConstants();
        j.addComplex();
        j.setAllowUndeclared(true);
        j.setImplicitMul(true);
        j.setAllowAssignment(true);
        j.addStandardDiffRules();
        
        j.addVariable("x", num);
        Node n = j.parse(func.getText().toLowerCase());
        
        Node n2 = j.differentiate(n, "x");
        Node simp = j.simplify(n2);
        
        Object val = j.evaluate(simp);
        return Double.parseDouble(val.toString());
    }
    
    
    /**
     * Centres every body cell and gives each header a JLabel value drawn by
     * JComponentTableCellRenderer. Element rc of cols serves both as the label text and as the
     * name passed to getColumn. cols must therefore list the model's column names in order and
     * have at least getColumnCount() entries. Otherwise elementAt or getColumn throws.
     */
    public static void formattableUI(JTable jTable1,Vector cols){
        DefaultTableCellRenderer rend = new DefaultTableCellRenderer();
        rend.setHorizontalAlignment(SwingConstants.CENTER);
        final Border headerBorder = UIManager.getBorder("TableHeader.cellBorder");
        TableCellRenderer renderer = new JComponentTableCellRenderer();
        TableColumnModel columnModel = jTable1.getColumnModel();
        for (int rc=0; rc < jTable1.getColumnCount(); rc++) {

                 TableColumn column = columnModel.getColumn(rc);
                 JLabel headerLabel = new JLabel(cols.elementAt(rc).toString(), SwingConstants.CENTER);

                 jTable1.getColumn(cols.elementAt(rc).toString()).setCellRenderer(rend);
                 headerLabel.setBorder(headerBorder);
                 headerLabel.setForeground(new Color(0, 51, 53));
                 headerLabel.setFont(new Font("Tahoma", Font.PLAIN, 11));
                 column.setHeaderRenderer(renderer);
                 column.setHeaderValue(headerLabel);
             }
             // Rebuilds the table's UI delegate so that the replaced header renderers and values
             // appear on screen.
             jTable1.updateUI();
    }
    
    
    /**
     * The serial number is stored as an autoboxed Integer, and the other five cells are stored as
     * the given strings.
     */
    public static Vector addRows(int sn,String x1,String fx1,String x2,String fx2,String diff) throws Throwable {
        Vector r = new Vector();
            r.addElement(sn);
            r.addElement(x1);
            r.addElement(fx1);
            r.addElement(x2);
            r.addElement(fx2);
            r.addElement(diff);
        
        return r;
    }
    
    /**
     * Refills rows with a val-by-val grid taken from matval and installs it as the table model. A
     * cell is blank when its row is below ctr1, or when it is in row ctr1 past column ctr2. Rows
     * above ctr1 are shown in full. For example, with val 3, ctr1 1 and ctr2 0, row 0 shows three
     * values, row 1 shows matval[1][0] and two blanks, and row 2 is blank. matval needs at least
     * val rows and val columns.
     */
    public static void addCoefficients(Vector rows,Vector cols,int val,int ctr1,int ctr2,double[][] matval,JTable jTable1){
        rows.clear();
            for(int i = 0;i < val;i++) {
                Vector r = new Vector(1,1);                
                for(int j = 0;j < val;j ++) {                    
                    if(((i>=ctr1) & (j>ctr2)) | (i>ctr1)){
                        r.addElement(" ");
                    }else{
                        r.addElement(matval[i][j]);
                    }
                }
                rows.add(r);
            }
            jTable1.setModel(new DefaultTableModel(rows,cols));
    }
    
        /**
         * Fills a one-column table in which entries 0 through ctr1 show constval and later entries
         * are blank. For example, val 3 and ctr1 0 give a value, a blank and a blank. A ctr1 of
         * val-1 or more shows every entry.
         */
        public static void addConstants(Vector rows2,Vector cols2,int val,int ctr1,double[] constval,JTable jTable2){
        rows2.clear();
            for(int i = 0;i < val;i++) {
                Vector r = new Vector(1,1);
                 if(i>ctr1){
                    r.addElement(" ");
                }else{
                    r.addElement(constval[i]);
                }
                rows2.add(r);
            }
            jTable2.setModel(new DefaultTableModel(rows2,cols2));
    }
    
    /**
     * Returns the eight strings as one table row, in argument order.
     */
    public static Vector addRow(String i,String x1,String fx1,String x2,String fx2,String n,String fn,String diff) {
            Vector r = new Vector(1,1);            
                r.add(i);
                r.add(x1);
                r.add(fx1);
                r.add(x2);
                r.add(fx2);
                r.add(n);
                r.add(fn);
                r.add(diff);                      
                return r;
    }
    
    /**
     * Each value gets a trailing space, so 2 and 1.5f become "2 " and "1.5 ". Double.parseDouble
     * ignores surrounding whitespace, so the plot methods can still read these cells.
     */
    public static Vector addRow(int i,float x,float y) {
        Vector r = new Vector();                            
                r.addElement(i + " ");
                r.addElement(x + " ");
                r.addElement(y + " "); 
                return r;
    }
    
    public static Vector addRow(int i,float x,float y,float xy,float x2,float y2) {  
        // Setting the minimum fraction digits to 2 raises the pattern's maximum from 1 to 2, so
        // every value prints with exactly two decimals and half-even rounding. The pattern has no
        // required integer digit, so 2f gives "2.00", 3.14159f gives "3.14" and 0.5f gives ".50".
        DecimalFormat f = new DecimalFormat("#.#");
        f.setMinimumFractionDigits(2);
              Vector r = new Vector();                            
                r.addElement(i + "");
                r.addElement(f.format(x));
                r.addElement(f.format(y));
                r.addElement(f.format(xy));
                r.addElement(f.format(x2));
                r.addElement(f.format(y2));
                return r;
    }
    
    
    /**
     * Uses the same two-decimal formatting as the six-value overload. The seventh cell is y2
     * multiplied by itself, so a y2 of 1.5 gives "2.25".
     */
    public static Vector addRow(int i,float x,float y,float xy,float x2,float y2,float y22) {  
        DecimalFormat f = new DecimalFormat("#.#");
        f.setMinimumFractionDigits(2);
              Vector r = new Vector();                            
                r.addElement(i + "");
                r.addElement(f.format(x));
                r.addElement(f.format(y));
                r.addElement(f.format(xy));
                r.addElement(f.format(x2));
                r.addElement(f.format(y2));
                r.addElement(f.format(y2*y2));
                return r;
    }
    
    /**
     * Returns the six strings as one table row, in argument order.
     */
    public static Vector addRow(String i,String x,String y,String xy,String x2,String y2) {  
              Vector r = new Vector();                            
                r.addElement(i );
                r.addElement(x);
                r.addElement(y);
                r.addElement(xy);
                r.addElement(x2);
                r.addElement(y2);
                return r;
    }
    
    
    
    /**
     * Returns the seven strings as one table row, in argument order.
     */
    public static Vector addRow(String i,String x,String y,String rx,String ry,String diff,String diffSquared) {              
                Vector r = new Vector();                            
                r.addElement(i);
                r.addElement(x);
                r.addElement(y);
                r.addElement(rx);
                r.addElement(ry);                
                r.addElement(diff);
                r.addElement(diffSquared);             
                return r;
    }
        
    /** Text of v rounded half up to the given places; infinity and NaN as Java prints them. */
    public static String round(double v, int places) {
        // BigDecimal.valueOf starts from Double.toString's decimal text, so round(2.345, 2) gives
        // "2.35" and not the binary value's "2.34". toPlainString avoids exponent notation, so
        // round(1e-7, 2) gives "0.00".
        return Double.isFinite(v) ? BigDecimal.valueOf(v).setScale(places, RoundingMode.HALF_UP).toPlainString() : "" + v;
    }

    /**
     * Clears the field only when it still holds the placeholder, so text the user typed is kept.
     * The text is switched to black bold 14-point in either case.
     */
    public static  void focusGained(JTextField textField,String placeholder) {
        if (textField.getText().equals(placeholder)) {
          textField.setText("");
        } 
        textField.setForeground(Color.BLACK);
        textField.setFont(new Font("Tahoma", Font.BOLD, 14)); 
    }
    /**
     * Puts the placeholder back in grey plain 12-point only when the field is empty or only
     * whitespace. The same placeholder string must be passed to focusGained so that it is
     * recognised and cleared on the next focus.
     */
    public static  void focusLost(JTextField textField,String placeholder) {
        if (textField.getText().trim().equals("")) {
          textField.setText(placeholder);
          textField.setFont(new Font("Tahoma", Font.PLAIN, 12));
          textField.setForeground(new Color(153,153,153));
        }
    }   
    
    /**
     * Plots cell xloc against cell fxloc of every row as impulses, handling the last row
     * separately. rows must be non-empty, because the final elementAt(i) reads index size-1 even
     * when the loop never runs.
     */
    public static void createInterPlot(Vector rows,String METHOD_NAME,String func,int xloc,int fxloc,String LEGEND_VAL){
        Plot leftPlot = new Plot();
        // Random data set colour, with a second data set for the highlighted last point
        int COLOR = new Random().nextInt(10);
        // nextInt gives 0 to 9, and 0 and 9 are remapped to 1 and 7, so COLOR ends in 1 to 8. PAIR
        // is 0 for COLOR 1, 2, 3 and 5, 1 for 8, and 3 for 4, 6 and 7, so the two data sets never
        // coincide.
        int PAIR;
        switch(COLOR){
            case 5 : PAIR = 0; break;
            case 0 : COLOR = 1; PAIR = 0; break;
            case 1 : PAIR = 0; break;
            case 2 : PAIR = 0;break;
            case 3 : PAIR = 0;break;
            case 4 : PAIR = 3;break;
            case 7 : PAIR = 3;break;
            case 6 : PAIR = 3;break;
            case 8 : PAIR = 1;break;
            case 9 : COLOR = 7;PAIR = 3;break;
             
            case 10 : PAIR = 3;break;
            default : PAIR = 3;
        }
     
        JPanel jPan = new JPanel();
        leftPlot.setSize(800, 500);
        leftPlot.setTitle(func); 
        leftPlot.setXLabel(" x ");
        leftPlot.setYLabel("ƒ ( x )"); 
        leftPlot.setImpulses(true);       
        leftPlot.setMarksStyle("dots");
        leftPlot.setMarksStyle("bigdots", COLOR);
        leftPlot.setMarksStyle("bigdots", PAIR);
        Vector v = new Vector(1, 1);
        v.addElement("");
        v.addElement("Plot of : " + METHOD_NAME);
        leftPlot.setCaptions(v);          
        int i;
        for ( i = 0; i < rows.size() - 1; i++) {
            double xval = Double.parseDouble(((Vector) rows.elementAt(i)).elementAt(xloc).toString());
            double yval = Double.parseDouble(((Vector) rows.elementAt(i)).elementAt(fxloc).toString());
            leftPlot.addPoint(COLOR, xval, yval, false);
        }       
        double xval = Double.parseDouble(((Vector) rows.elementAt(i)).elementAt(xloc).toString());
        double yval = Double.parseDouble(((Vector) rows.elementAt(i)).elementAt(fxloc).toString());      

       // Only for the two interpolation method names does the final point go into data set PAIR
       // with a legend, which sets it apart. For any other name it joins the COLOR series.
       if(METHOD_NAME.equals("Interpolation with Equal Intervals")|METHOD_NAME.equals("Interpolation with Unequal Intervals")){
            leftPlot.addPoint(PAIR, xval, yval, false);
            leftPlot.addLegend(PAIR,LEGEND_VAL);
        }else{
            leftPlot.addPoint(COLOR, xval, yval, false);
        }
        leftPlot.setMarksStyle("dots");
        leftPlot.setMarksStyle("bigdots", COLOR);
        leftPlot.setMarksStyle("bigdots", PAIR);
     
        
         
        JButton jButton1  = new JButton();
        jButton1.setText("Reset Axes");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {                
                leftPlot.resetAxes();
            }
        });
        jPan.add(jButton1);
        jPan.add(leftPlot);
        // The dialog is modal, so this call does not return until the user closes it. Reset Axes
        // refits the plot to its data.
        JOptionPane.showMessageDialog(leftPlot,
                      jPan,
                      "Math Simulator",
                      JOptionPane.PLAIN_MESSAGE);
    }
    
    /**
     * Draws connected points from at most the last five rows, with impulses only when impulse is
     * true. For example, with 8 rows i starts at 3: rows 3 to 6 are added in the loop and row 7
     * after it. rows must be non-empty.
     */
    public static void createNonLinearPlot(Vector rows,String METHOD_NAME,String func,int xloc,int fxloc,String LEGEND_VAL,boolean impulse) {
        Plot leftPlot = new Plot();
        boolean conn = true;
        
        // Uses the same colour remapping as createInterPlot, giving COLOR in 1 to 8 and a PAIR
        // that always differs from it.
        int COLOR = new Random().nextInt(10);
        int PAIR;
        switch(COLOR){
            case 5 : PAIR = 0; break;
            case 0 : COLOR = 1; PAIR = 0; break;
            case 1 : PAIR = 0; break;
            case 2 : PAIR = 0;break;
            case 3 : PAIR = 0;break;
            case 4 : PAIR = 3;break;
            case 7 : PAIR = 3;break;
            case 6 : PAIR = 3;break;
            case 8 : PAIR = 1;break;
            case 9 : COLOR = 7;PAIR = 3;break;
             
            case 10 : PAIR = 3;break;
            default : PAIR = 3;
        }
     
        JPanel jPan = new JPanel();
        leftPlot.setSize(800, 500);
        leftPlot.setTitle(func); 
        leftPlot.setXLabel(" x ");
        leftPlot.setYLabel("ƒ ( x )"); 
        leftPlot.setImpulses(impulse);
        Vector v = new Vector(1, 1);
        v.addElement("");
        v.addElement("Plot of : " + METHOD_NAME) ;
        leftPlot.setMarksStyle("dots");
        leftPlot.setMarksStyle("dots", COLOR);
        leftPlot.setMarksStyle("bigdots", PAIR);
        leftPlot.setCaptions(v);
        
        // Only the last five rows are plotted
        int i=0;
        if(rows.size()>5){
            i = rows.size();
            i-=5;
        }
        for (; i < rows.size() - 1; i++) {
            double xval = Double.parseDouble(((Vector) rows.elementAt(i)).elementAt(xloc).toString());
            double yval = Double.parseDouble(((Vector) rows.elementAt(i)).elementAt(fxloc).toString());
            leftPlot.addPoint(COLOR, xval, yval, conn);
        }       
        double xval = Double.parseDouble(((Vector) rows.elementAt(i)).elementAt(xloc).toString());
        double yval = Double.parseDouble(((Vector) rows.elementAt(i)).elementAt(fxloc).toString());        
        // The final point is added to both data sets, so it ends the COLOR line and also appears
        // as PAIR's big dot with the legend.
        leftPlot.addPoint(COLOR, xval, yval, conn);

        leftPlot.addPoint(PAIR, xval, yval, conn);
        leftPlot.addLegend(PAIR,LEGEND_VAL);
     
        JButton jButton1  = new JButton();
        jButton1.setText("Reset Axes");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {                
                leftPlot.resetAxes();
            }
        });
        jPan.add(jButton1);
        jPan.add(leftPlot);
        JOptionPane.showMessageDialog(leftPlot,
                      jPan,
                      "Math Simulator",
                      JOptionPane.PLAIN_MESSAGE);
    } 
    
     /**
      * Plots every row as a connected curve and adds axis lines as extra data sets. An empty rows
      * is allowed: the loop is skipped and both axes span only -0.1 to 0.1.
      */
     public static void createIntegralPlot(Vector rows,String METHOD_NAME,String func,int xloc,int fxloc){
        Plot leftPlot = new Plot();
    
        int COLOR = new Random().nextInt(10);
        // Remapping 3 and 9 to 7 leaves COLOR in {0, 1, 2, 4, 5, 6, 7, 8}, so the curve never
        // shares data set 9 with the Y axis or 20 with the X axis.
        if(COLOR == 9 | COLOR==3 )
            COLOR = 7;
        
        JPanel jPan = new JPanel();
        leftPlot.setSize(800, 500);
        leftPlot.setTitle(func); 
        leftPlot.setXLabel(" x ");
        leftPlot.setYLabel("ƒ ( x )"); 
        leftPlot.setImpulses(true);
        Vector v = new Vector(1, 1);
        v.addElement("");
        v.addElement("Plot of : " + METHOD_NAME) ;
        leftPlot.setCaptions(v);
        
        // The extremes start at 0, so the axis spans always include the origin. For example, x
        // values from 1 to 4 give a minx of 0 and an X axis from -0.1 to 4.1.
        double maxx=0,maxy=0,minx=0,miny=0;
        for (int i = 0; i < rows.size(); i++) {
            double xval = Double.parseDouble(((Vector) rows.elementAt(i)).elementAt(xloc).toString());
            if(xval>maxx)
                maxx = xval;
            if(xval<minx)
                minx = xval;
            
            double yval = Double.parseDouble(((Vector) rows.elementAt(i)).elementAt(fxloc).toString());
            if(yval>maxy)
                maxy = yval;
            if(yval<miny)
                miny = yval;           
            leftPlot.addPoint(COLOR, xval, yval, true);
        } 
        // Axis lines drawn as extra data sets
        leftPlot.addPoint(9, 0, maxy + 0.1 , true);    
        leftPlot.addPoint(9, 0, miny - 0.1 , true);        
        leftPlot.addPoint(20, maxx + 0.1, 0 , true);   
        leftPlot.addPoint(20, minx - 0.1, 0 ,true);   
        leftPlot.addLegend(9,"Y - Axis ");
        leftPlot.addLegend(20,"X - Axis ");
        leftPlot.addLegend(COLOR,"ƒ (x) ");
     
        JButton jButton1  = new JButton();
        jButton1.setText("Reset Axes");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {                
                leftPlot.resetAxes();
            }
        });
        jPan.add(jButton1);
        jPan.add(leftPlot);
        JOptionPane.showMessageDialog(leftPlot,
                      jPan,
                      "Math Simulator",
                      JOptionPane.PLAIN_MESSAGE);
    }
}
