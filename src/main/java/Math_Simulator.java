/*
 * Builds and runs the main window of a Swing desktop program that groups numerical-method panels
 * under tabs. main queues construction on the event dispatch thread, applies the system look and
 * feel, then shows and maximizes the frame. The constructor's initComponents creates every
 * component, fills a start page and a help page with HTML, and nests one JTabbedPane per category
 * of method inside a tabbed pane with tabs on the left. It then wires the File menu items to their
 * handlers, lays everything out with GroupLayout and packs, after which the constructor loads the
 * image icons from files. If any method panel fails to build, an error dialog appears and the
 * program exits; the menu handlers show an About dialog, try to open a web page through an
 * external command, or exit, and the only field they or the window listeners change is altwin.
 */
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

public class Math_Simulator extends JFrame {

    /**
     * Static, so one value is shared by every Math_Simulator instance and is reachable through the
     * class name rather than through a frame.
     */
    static String str;
    static String strd;
    /**
     * Starts true and is set to false by formWindowStateChanged on the first change of window
     * state, such as maximizing, iconifying or restoring; nothing in this class sets it back to
     * true.
     */
    boolean altwin = true;

    /**
     * Static like str and strd, so it holds at most one text field for the whole program, not one
     * per window.
     */
    static JTextField activated;
    /** Creates new form MathSimulator */
    public Math_Simulator() {
        // Must run first, because it creates the three labels; calling setIcon before it would
        // dereference null fields.
        initComponents();
        // ImageIcon(String) reads the file relative to the working directory; a missing file does
        // not throw here, so the label simply shows no image and the program still starts.
        jLabel1.setIcon(new ImageIcon("image/MC.jpg"));
        jLabel2.setIcon(new ImageIcon("image/WELCOME.jpg"));
        jLabel3.setIcon(new ImageIcon("image/ARRONS.jpg"));
    }

    /** These Tabbed Panes have been used to hold the frames
    of a particular type of method (say Matrix, Gauss Seidel etc) so that all the
    frames can be accessed and accessibility is high */
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JMenu jMenu1;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JTabbedPane jTabbedPane1;
    private JTabbedPane jTabbedPane2;
    private JTabbedPane jTabbedPane3;
    private JTabbedPane jTabbedPane4;
    private JTabbedPane jTabbedPane5;
    private JTabbedPane jTabbedPane6;
    private JEditorPane jEditorPane1;
    private JEditorPane jEditorPane2;
    private JLabel jLabel3;
    private JEditorPane jEditorPane3;

    /** This method is called from within the constructor to
    * initialize the form.
    */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Every component is created before any is configured, because later steps such as
        // setViewportView, addTab and the GroupLayout groups refer to several of them at once.
        jLabel1 = new JLabel();
        jTabbedPane1 = new JTabbedPane();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jEditorPane1 = new JEditorPane();
        jScrollPane2 = new JScrollPane();
        jEditorPane2 = new JEditorPane();
        jLabel3 = new JLabel();
        jTabbedPane2 = new JTabbedPane();
        jTabbedPane3 = new JTabbedPane();
        jTabbedPane4 = new JTabbedPane();
        jTabbedPane5 = new JTabbedPane();
        jTabbedPane6 = new JTabbedPane();
        jScrollPane3 = new JScrollPane();
        jEditorPane3 = new JEditorPane();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem2 = new JMenuItem();
        jMenuItem1 = new JMenuItem();
        jMenuItem3 = new JMenuItem();

        // Closing the window ends the whole JVM, with the same effect as the Exit menu item.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Math Simulator - your companion to mathematics...");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // The frame is maximized in both width and height; pack() below still computes the
        // preferred size used when the window is restored.
        setExtendedState(MAXIMIZED_BOTH);
        setIconImage(new ImageIcon("image/icon.png").getImage());
        setState(2);
        // Forwards each activation of the window to formWindowActivated, so behaviour on
        // activation can be changed there without touching this wiring.
        addWindowListener(new WindowAdapter() {
            public void windowActivated(WindowEvent evt) {
                formWindowActivated(evt);
            }
        });
        // Every change of extended state, including the maximize requests made during startup,
        // reaches formWindowStateChanged and clears altwin.
        addWindowStateListener(new WindowStateListener() {
            public void windowStateChanged(WindowEvent evt) {
                formWindowStateChanged(evt);
            }
        });
        // Category tabs run down the left side, while each category's own JTabbedPane keeps its
        // method tabs in the default position along the top.
        jTabbedPane1.setTabPlacement(JTabbedPane.LEFT);

        jPanel3.setForeground(SystemColor.control);
        jLabel2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jLabel2KeyPressed(evt);
            }
        });

        jScrollPane1.setBorder(null);

        jEditorPane1.setBorder(null);
        jEditorPane1.setContentType("text/html");
        jEditorPane1.setEditable(false);
        // The start page is read-only HTML; the font sizes and faces only apply if the HTML
        // renderer and the installed fonts support them, otherwise defaults are used.
        jEditorPane1.setText("<HTML> <Font size=20 face=\"BankGothic Md BT\">Math Simulator</Font > <Font size=5 "
                + "face=\"Times New Roman\"> has been developed so as to automate the task of solving the "
                + "critical and time-consuming problems, which involves painstaking calculations and it performs them "
                + "efficiently and accurately.<BR><BR> Math Simulator provides enhanced interface and a fast mechanism to "
                + "get results for the typical problems of mathematics, with just a single click. It's a very "
                + "useful applications which can be used by science graduates and also other students along "
                + "with the professionals employing these methods to carry our their work."
                + " <BR><BR>Math Simulator is a step forward in the league of simulation tools, as it has been "
                + "evolved to provide not only the solutions of the problems but also provides various parameters "
                + "and numbers required by you. Math Simulator provides support for multiple methods to solve "
                + "similar problems, which would enable you to compare the convergence and the efficiency of a "
                + "method over other methods. <BR><BR>Math Simulator also provides the query storage facility as "
                + "a unique and distinguished feature. Whenever you generate a result with Math Simulator, it "
                + "allows you to save all the parameters associated with the query and also saves the solution "
                + "along with. It also has been enriched with certain examples with every method which would enable "
                + "you to know the actual way to use it and to use it at the most.<BR>"
                + " Math Simulator provides support for the major part of Numerical Analysis and also simulates certain "
                + "Direct Methods of mathematics.\n"
                + "<UL>\n"
                + "<LI>Numerical Analysis Includes :- \n"
                + "<UL>\n"
                + "<LI>Iterative methods to find roots of non-linear equations\n"
                + "<LI>Ierative methods to find solutions of simultaneous linear equations\n"
                + "<LI>Interpolation with equal and unequal intervals\n"
                + "<LI>Numerical Integration\n"
                + "</UL>\n"
                + "<LI>Some Direct Methods, which are used frequently are :\n"
                + "<UL>\n"
                + "<LI>To find solutions of Simultaneous linear equations\n"
                + "<LI>To calculate Correlation between two variables\n"
                + "</UL>\n"
                + "</UL>\n"
                + "<BR>\n"
                + "Please refer Help to know the formats in which INPUT has to be provided in Math Simulator.\n"
                + "</Font>\n"
                + "</HTML>");
        // Puts the caret near the start of the document, so the scroll pane shows the top of the
        // text rather than wherever setText left the caret.
        jEditorPane1.setCaretPosition(1);
        // A transparent pane lets the panel's background show through, so the text looks printed
        // on the page rather than inside a box.
        jEditorPane1.setOpaque(false);
        jScrollPane1.setViewportView(jEditorPane1);

        jScrollPane2.setBorder(null);

        jEditorPane2.setBorder(null);
        jEditorPane2.setContentType("text/html");
        jEditorPane2.setEditable(false);
        // This pane only draws a horizontal rule; the vertical layout gives it a fixed height of
        // 8, so it acts as a divider between the header images and the text.
        jEditorPane2.setText("<HTML> <HR NOSHADE=TRUE> </HTML>");
        jEditorPane2.setOpaque(false);
        jScrollPane2.setViewportView(jEditorPane2);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Horizontally the text pane stretches from its preferred width of 868; the welcome label
        // (470) and the right label (172) are fixed, with a gap between them that grows from 226,
        // and 470 + 226 + 172 = 868 matches the divider's fixed width of 868.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 868, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 470, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 226, Short.MAX_VALUE)
                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane2, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 868, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Vertically the two labels sit in parallel columns, and the taller column sets the header
        // height: the left one is 64 + 77 + 52 = 193 tall with a top gap that may grow, the right
        // one a container gap plus 174 plus a small gap. Below them come the 8-pixel divider and
        // the text pane, which takes all remaining height from its preferred 418.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addContainerGap(64, Short.MAX_VALUE)
                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                        .addGap(52, 52, 52))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 8, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
                .addContainerGap())
        );

        // As the first tab added, Start Page is the one selected when the window opens.
        jTabbedPane1.addTab("Start Page", jPanel3);
        // This category is added before the try, and the other categories inside it; if a panel
        // fails, the program exits anyway, so the partly built tab set is never shown.
        jTabbedPane1.addTab("Non-Linear Equations", jTabbedPane2);

        // Building any method panel can fail. Catching Throwable also covers errors such as
        // NoClassDefFoundError when a panel class is absent, and any failure ends the whole
        // program with exit status 1.
        try {

            jTabbedPane2.addTab("Bisection Method", new jBIPANE());
            jTabbedPane2.addTab("Newton - Raphson Method", new Raphson_Panel());
            jTabbedPane2.addTab("Regula - Falsi Method", new jFalse_Position());

            // Scroll layout keeps the four method tabs on one row with arrow buttons instead of
            // wrapping them into extra rows, and the maximum size caps the pane's width at 860
            // while leaving its height unbounded.
            jTabbedPane3.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
            jTabbedPane3.setMaximumSize(new Dimension(860, Short.MAX_VALUE));
            jTabbedPane1.addTab("Simultaneous Equations", jTabbedPane3);

            // JTabbedPane.add(String, Component) inserts a tab with that title, so these calls act
            // like addTab.
            jTabbedPane3.add("Matrix Method", new Matrix_PANE());
            jTabbedPane3.add("Gauss - Jordan Method", new Jordan_PANE());
            jTabbedPane3.add("Gauss - Seidel Method", new SEIDEL_PANE());
            jTabbedPane3.add("Gauss - Jacobi Method", new JACOBIPANEF());

            jTabbedPane1.addTab("Correlation", jTabbedPane4);
            jTabbedPane4.addTab("Karl - Pearson Co-efficient", new Correlation_Pearson());
            jTabbedPane4.addTab("Spearman's Rank Correlation", new SpearMan_RANK());

            jTabbedPane1.addTab("Interpolation", jTabbedPane5);
            jTabbedPane5.addTab("Interpolation with Equal Intervals", new Interpolation_PANE());
            jTabbedPane5.addTab("Interpolation with Unequal Intervals", new Interpolation_UIPANE());

            jTabbedPane1.addTab(" Integration", jTabbedPane6);
            jTabbedPane6.add("Trapezoidal Rule", new Integration_Trapezoidal());
            jTabbedPane6.add("Simpson 1/3 Rule", new Integration_Simpson());

        } catch (Throwable e) {
            JOptionPane.showMessageDialog(this.rootPane, "Some files are missing, please download the package again!!", "ERROR", JOptionPane.ERROR_MESSAGE);
            System.exit(1);
        }

        // The help text is built like the start page but added last, so Help is the final tab
        // after the method categories.
        jScrollPane3.setBorder(null);

        jEditorPane3.setBorder(null);
        jEditorPane3.setContentType("text/html");
        jEditorPane3.setText("<HTML><b><Font face =\"BankGothic Md BT\" size=20> Math Simulator</Font></b> has been devised to be as simple as it can, "
                + "and hence you have to provide the input in Math Simulator, as we generally use in Mathematics."
                + "<br><UL type=\"square\">" + "<LI>In Non \u2013 Linear Equations :" + "<UL type=\"circle\">"
                + "\n" + "<LI>f ( x ) : A function in \u2018x\u2019,which can inovolve any trigonometric, logarithmic, exponential expression in the \u2018x\u2019. This refers to the function whose root has to be determined."
                + "<LI>Accuracy : Generally, we require to find root of a function upto a certain number of decimal places, Accuracy refers to that term only."
                + "</UL>"
                + "<LI>\nIn Simultaneous Linear Equations :"
                + "<UL type=\"circle\">" + "<LI>Number of Unknowns : It refers to the number of variables involved in the linear structure of equations and "
                + "also it means the number of variables we have." + "<LI>Co-efficient Matrix : The elements which are the co-efficient of particular variables has to be provided here."
                + "<LI>Constant Matrix : This is the collection of the constants, that are on the right side of the system of equations."
                + "<BR><BR>All other inputs are as expected and directed. <BR><BR>"
                + "Here is a list of functions and operators that you can use, while providing function in    \u2018x\u2019 : - "
                + "  <BR>Operators :"
                + "<UL type =\"circle\">" + "<LI>^  -  Power / Exponentiation Operator"
                + "<LI>+\t-\tAddition"
                + "<LI>*\t-\tMultiplication"
                + "<LI>/\t-\tDivision"
                + "<LI>%\t- \tModulus ( a % b means to find remainder when b divides a )"
                + "</UL>"
                + "<BR><BR>Functions :<BR>"
                + "<TABLE border=1>" + "<TR Align = center>" + "<TH>Function</TH>" + "<TH>Description</TH>" + "</TR>" + "<TR Align = center>" + "<Td>sin(x)</Td>" + "<Td>Sine of x</Td>" + "</TR>" + "<TR Align = center>" + "<Td>cos(x)</Td>" + "<Td>Cosine of x</Td>" + "</TR>" + "<TR Align = center>" + "<Td>tan(x)</Td>" + "<Td>Tangent of x</Td>" + "</TR>" + "<TR Align = center>" + "<Td>log(x)</Td>" + "<Td>Logarithm to the base 10 of x</Td>" + "</TR>" + "<TR Align = center>" + "<Td>ln(x)</Td>" + "<Td> Logarithm to natural base (e) of x </Td>" + "</TR>" + "<TR Align = center>" + "<Td>sqrt(x)</Td>" + "<Td>Square Root of x</Td>" + "</TR>" + "<TR Align = center>" + "<Td>abs(x)</Td>" + "<Td>Absolute values of x</Td>" + "</TR>" + "<TR Align = center>" + "<Td>exp(x)</Td>" + "\n<Td>Exponential x i.e e to the power x</Td>" + "</TR>" + "<TR Align = center>" + "<Td>acos(x)</Td>" + "<Td>Arc Cosine of x</Td>" + "</TR>" + "<TR Align = center>" + "<Td>asin(x)</Td>" + "<Td>Arc Sine of x</Td>" + "</TR>" + "<TR Align = center>" + "<Td>atan(x)</Td>" + "<Td>Arc Tangent of x</Td>" + "</TR>" + "</TABLE><BR><BR>Other than above functions, all other trivial mathematical functions are also applicable. And support for hyperbolic functions is also provided.\n");
        // Not focusable, so the pane never takes keyboard focus and clicks on it do not pull focus
        // away from other components.
        jEditorPane3.setFocusable(false);
        jEditorPane3.setOpaque(false);
        jScrollPane3.setViewportView(jEditorPane3);

        jTabbedPane1.addTab("Help", jScrollPane3);

        jMenu1.setText("File");

        // Ctrl+R triggers this item; its HTML anchor text only changes how the label looks, and
        // the actual action is the listener below.
        jMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
        jMenuItem2.setText("<html> <a Href=\"www.project-site.example\">Visit our blog...</a> </html>");
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem2);

        // Ctrl+H opens the About dialog.
        jMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK));
        jMenuItem1.setText("About Us");
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem1);

        // Alt+F4 on the Exit item calls the same System.exit(0) path as closing the window.
        jMenuItem3.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_MASK));
        jMenuItem3.setText("Exit");
        jMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem3);

        jMenuBar1.add(jMenu1);

        setJMenuBar(jMenuBar1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The banner label spans the full width from a preferred 1032 and may stretch, while the
        // tabbed pane keeps a fixed width of 1022 with a flexible gap after it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 1032, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 1022, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The banner has a fixed height of 82, and the tabbed pane fills the rest of the height
        // from a preferred 641.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 641, Short.MAX_VALUE)
                .addContainerGap())
        );

        // pack sizes the frame from the preferred sizes above; that size applies whenever the
        // window is not maximized.
        pack();
    }// </editor-fold>

    private void formWindowActivated(WindowEvent evt) {
    }

    private void formWindowStateChanged(WindowEvent evt) {
        // Runs on every state change, but altwin only ever moves from true to false.
        altwin = false;
    }

    private void jLabel2KeyPressed(KeyEvent evt) {
    }

    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        // A new AboutUs object is built on each click and passed as the message; JOptionPane shows
        // a Component message directly inside the dialog.
        JOptionPane.showMessageDialog(this.rootPane, new AboutUs(), "About us", JOptionPane.PLAIN_MESSAGE);
    }

    private void jMenuItem2ActionPerformed(ActionEvent evt) {
        try {
            // rundll32 with url.dll's FileProtocolHandler is a Windows command; where it cannot be
            // run, exec throws, the empty catch swallows the error, and the click has no visible
            // effect.
            Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler www.project-site.example");

        } catch (Throwable ex) {
        }
    }

    private void jMenuItem3ActionPerformed(ActionEvent evt) {
        // Exit status 0 marks a normal exit, unlike the status 1 used when building a method panel
        // fails.
        System.exit(0);
    }

    public static void main(String args[]) {
        // Swing components should be created and changed on the event dispatch thread, so the
        // whole window is built inside this Runnable rather than on the main thread.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                try {
                    // The look and feel is set before the frame is constructed, so every component
                    // created in initComponents picks it up without a later UI refresh.
                    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                    Math_Simulator simulator = new Math_Simulator();
                    simulator.setVisible(true);
                    // The frame is maximized again after it becomes visible; the earlier request
                    // in initComponents is made before the window is shown.
                    simulator.setExtendedState(MAXIMIZED_BOTH);

                } catch (Exception ex) {
                }
            }
        });
    }
}
