/*
 * Shows an undecorated splash window whose progress bar is driven by a background thread, and uses
 * that run to prepare the application before revealing it. The thread counts the bar from 0 up to
 * its maximum of 2500, changing the status text every 500 steps and, at fixed steps, building the
 * other windows and checking the MySQL settings kept in files/DatabaseInfo.db. When that file is
 * missing, unflagged or unusable, the user is asked for username, password and port, the answers
 * are written back shifted by 5, and the math_simulator database and its tables are created. The
 * credentials are shared through static fields on Parent, which the file reader, the prompts and
 * every JDBC URL here all use. After the last step the splash is hidden and the prepared main
 * window is shown.
 */
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Splash frame whose work all runs on the BarThread the constructor starts, so the constructor
 * returns as soon as the window is built.
 */
public class Loading extends javax.swing.JFrame
{
    /**
     * Status texts indexed by the counter k in BarThread.run; the five entries match the five
     * multiples of 500 below the maximum of 2500 (0, 500, 1000, 1500, 2000), so k never passes
     * index 4.
     */
    static String messages[]={"Loading Files. . .","Loading Modules. . .","Loading Data. . .","Loading Application. . .","Starting Application. . ."};
    /**
     * Set to true only after createDatabase completes, either directly or after the user agrees to
     * drop and recreate the database; it stays false when the saved settings already work.
     */
    static boolean first_time=false;
    /**
     * Main window, built hidden at the fourth status step and made visible only when the progress
     * loop ends.
     */
    Math_Simulator simulator;
    
    /** Creates new form Loading */
    public Loading()
    {
        initComponents();
        jLabel1.setIcon(new ImageIcon("image/Graphics2.jpg"));
        jProgressBar1.setBorderPainted(true);
        jProgressBar1.updateUI();
        // String painting makes the bar show the texts passed to setString in run.
        jProgressBar1.setStringPainted(true);
        (new BarThread(jProgressBar1)).start();
    }
    
    /**
     * Runs the loading sequence off the event thread; each change to the bar or label goes through
     * SwingUtilities.invokeAndWait, so a step waits for its screen update before sleeping.
     */
    class BarThread extends Thread
    {
        /**
         * Milliseconds slept per step; starts at 1 and is raised to 2 once, never lowered.
         */
        int DELAY=1;
        JProgressBar progressBar;
        
        public BarThread(JProgressBar bar)
        {   progressBar=bar; }
        
        public void run()
        {   int minimum=progressBar.getMinimum();
            int maximum=progressBar.getMaximum();
            // Index into messages, advanced once per 500 steps.
            int k=0; 
            for(int i=minimum;i<maximum;i++)
            {   
                // AboutUs and Parent are constructed once, before any status text appears; any
                // failure, including a missing class or resource, ends the process with status 1.
                if(i==0)
                {   
                    try{  new AboutUs(); new Parent(); } catch(Throwable e){    JOptionPane.showMessageDialog(rootPane,"Some files are missing, please download the package again!!","ERROR",JOptionPane.ERROR_MESSAGE); System.exit(1); }
                }
                // Any Throwable in a step lands in the empty catch below, so a failed update or
                // sleep skips the rest of that step and the loop carries on with the next i.
                try 
                {   int value=progressBar.getValue();
                    // message, value and per are separate locals because the lambdas given to
                    // invokeAndWait may only capture effectively final variables.
                    if(i%500==0){     String message=messages[k];     SwingUtilities.invokeAndWait(() -> progressBar.setString(message));
                                
                                // Third step (i == 1000): reads and tests the saved settings; if
                                // the file is absent, lacks the flag, or inputCheck throws,
                                // createFile prompts for new ones. Coming before k==3, this fills
                                // Parent's credential fields before Math_Simulator is constructed.
                                if(k==2)
                                {   try{     inputCheck(); } catch(Throwable e){  createFile(); }   }
                                if(k==3)
                                {
                                    // Fourth step (i == 1500): a failed construction exits with
                                    // status 1, so simulator is non-null from here on.
                                    try{     simulator=new Math_Simulator(); } catch(Throwable e){  JOptionPane.showMessageDialog(rootPane,"Some files are missing, please download the package again!!","ERROR",JOptionPane.ERROR_MESSAGE); System.exit(1); }
                                    simulator.setExtendedState(JFrame.MAXIMIZED_BOTH);  simulator.setVisible(false);
                                }
                    
                            k++;    }
                    // Percentage for the label: value 0 shows 1%, value 974 shows 39%, value 975
                    // shows 40%, and the last step, value 2499, shows 100%.
                    int per=(value/25)+1;
                    SwingUtilities.invokeAndWait(() -> {     progressBar.setValue(value+1);     jLabel2.setText("Please Wait..."+per+"%");     });
                    // The cases lack break but each only sets DELAY to 2, so the first one
                    // reached, 40% at value 975, already fixes the slower delay.
                    switch(per) {  case 40: case 44: case 60: case 68: case 95: DELAY=2; }
                    // Pure sleeping time is therefore about 975 steps at 1 ms plus 1525 steps at 2
                    // ms, roughly 4 seconds, before the file, database and window work is counted.
                    Thread.sleep(DELAY);
                }
                catch(Throwable t){
                    }
            }
            // Resolves to the overridden Loading.dispose, which only hides the splash.
            dispose();
            // The look and feel is set again before the main window appears; a failure keeps the
            // current one.
            try {   UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());     } catch(Exception e){}
            simulator.setVisible(true);
        }
        /**
         * Reads the settings file and proves it by opening and closing a connection to
         * math_simulator. It throws without prompting when the file is missing or its first
         * character is not '1'; when the flag is present but parsing or connecting fails, it
         * empties the file and calls createFile itself.
         */
        public void inputCheck() throws Throwable
        {   FileInputStream fi=new FileInputStream("files/DatabaseInfo.db");
            // A leading '1' marks a file written by createFile; on an empty file read() returns
            // -1, which cast to char is not '1', so control reaches the throw in the else branch.
            // At most 500 characters are read after the flag.
            if(((char)fi.read())=='1')
            {   try
            {   String temp="";     int x=1;
                // stored values are shifted by 5, one per line: user, password, port
                for(int i=0;i<500;i++)
                {   char c=(char)fi.read();     if(c!='\n')     temp+=(char)(c-5);
                    else        {   if(x==3)        {   Parent.PORTNUMBER=temp;      temp="";        break;      }
                    // The checks run from x==3 down to x==1 so that one newline advances x only
                    // once; in ascending order the x=2 set for the first line would at once store
                    // the just-emptied temp as the password.
                    if(x==2)        {   Parent.PASSWORD=temp;          temp="";        x=3;        }
                    if(x==1)    {   x=2;    Parent.ADMIN=temp;      temp="";  }
                }}
                // Loading the driver class by name registers it with DriverManager; the connection
                // is closed at once because it only confirms that the port, user and password
                // reach math_simulator.
                fi.close();     Class.forName("com.mysql.jdbc.Driver");   DriverManager.getConnection("jdbc:mysql://localhost:"+Parent.PORTNUMBER+"/math_simulator",Parent.ADMIN,Parent.PASSWORD).close();        }
                catch(Throwable t)
                {   fi.close();     JOptionPane.showMessageDialog(rootPane,"Wrong Information Provided","Error in Connection",JOptionPane.ERROR_MESSAGE);
                // Opening the file for output without writing truncates it to zero length, so a
                // later start finds no flag and goes straight to the prompt instead of retrying
                // the rejected values.
                FileOutputStream f=new FileOutputStream("files/DatabaseInfo.db");    f.close();  createFile();    }        }
            else    {   fi.close();     throw new Exception("Create a new file.");     }
        }
    //=====================================================================================CREATE_FILE~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
        public void createFile()
        {   boolean correct=false;      Parent.ADMIN=JOptionPane.showInputDialog(rootPane,
                "Provide Database Connectivity Information :- \n\n Enter the MySQL Server Username (generally : root)","Database Connectivity",JOptionPane.INFORMATION_MESSAGE);
            // Each prompt returns null when cancelled; the answers go straight into Parent's
            // static fields, replacing whatever inputCheck had read.
            Parent.PASSWORD=JOptionPane.showInputDialog(rootPane,
                    "Provide Database Connectivity Information :-\n\nPassword that you provided to MySQL installation. \n\n Enter the MySQL Server Password","Database Connectivity",JOptionPane.INFORMATION_MESSAGE);
            Parent.PORTNUMBER=JOptionPane.showInputDialog(rootPane,
                    "Provide Database Connectivity Information :- \n\n Enter the MySQL Server Port (generally : 3306)","Database Connectivity",JOptionPane.INFORMATION_MESSAGE);
            // Only a cancelled prompt (null) is caught here; empty strings pass and are written
            // and tried like any other value. Answering No restarts all three prompts by
            // recursion, and the return skips the rest of this call.
            if(Parent.ADMIN==null || Parent.PASSWORD==null || Parent.PORTNUMBER==null)
            {   if(JOptionPane.YES_NO_OPTION==JOptionPane.showConfirmDialog(rootPane,"Invalid Input\n\n Do you want to exit?","Math Simulator",JOptionPane.YES_NO_OPTION))
                {   System.exit(0);     }
                createFile();      return;      }
            // The file is written before the credentials are tested, so a rejected set stays on
            // disk until the recursive call overwrites it.
            try
            {       FileOutputStream f=new FileOutputStream("files/DatabaseInfo.db");
                        char admin[]=Parent.ADMIN.toCharArray();        char pass[]=Parent.PASSWORD.toCharArray();      char port[]=Parent.PORTNUMBER.toCharArray();
                            // Layout: the flag '1', then username, password and port, each
                            // character shifted up by 5 and each followed by '\n'. For example
                            // user root is stored as wtty, and port 3306 as the characters 8, 8, 5
                            // and ;. FileOutputStream.write(int) keeps only the low byte of each
                            // shifted char.
                            f.write('1');
                            for(int i=0;i<admin.length;i++) {       admin[i]+=5;    f.write(admin[i]);  }  f.write('\n');
                            for(int i=0;i<pass.length;i++) {    pass[i]+=5;     f.write(pass[i]);  } f.write('\n');
                            for(int i=0;i<port.length;i++) {    port[i]+=5;     f.write(port[i]);  } f.write('\n');
                            // Connects to the server's mysql database rather than math_simulator,
                            // since math_simulator may not exist yet; correct records that the
                            // login succeeded, which picks the error message below.
                            f.close();      Connection con=null;    try{    Class.forName("com.mysql.jdbc.Driver");   con=DriverManager.getConnection("jdbc:mysql://localhost:"+Parent.PORTNUMBER+"/mysql",Parent.ADMIN,Parent.PASSWORD);  correct=true; }
                            catch(Throwable t)      {   JOptionPane.showMessageDialog(rootPane,"Provide correct \"Username\",\"Password\" and \"Port Number\".","Math Simulator",JOptionPane.ERROR_MESSAGE);     createFile();   return;    }
                            // If createDatabase fails, for instance because math_simulator already
                            // exists, the user is offered a drop and recreate; declining keeps the
                            // existing database and leaves first_time false.
                            try{      createDatabase(con); first_time=true; }
                            catch(Throwable t)
                            {   if(JOptionPane.YES_OPTION==JOptionPane.showConfirmDialog(rootPane,"The database \"math_simulator\" already exists.\n\n Drop it, with all the work saved in it, and create it again?","Math Simulator",JOptionPane.YES_NO_OPTION))
                                {   PreparedStatement ps=con.prepareStatement("drop database math_simulator");   ps.execute(); createDatabase(con);      first_time=true; }   }
                            // Closes the connection to mysql (createDatabase closes only its own
                            // math_simulator connection), then rereads the file just written, so
                            // the stored form must parse back to working settings.
                            con.close();     inputCheck();
            }
            catch(Throwable t) 
            {   if(!(Parent.PORTNUMBER.length()>0 && Parent.PASSWORD.length()>0 && Parent.ADMIN.length()>0 && correct)){ JOptionPane.showMessageDialog(rootPane,"Invalid Input"+t.getMessage(),"Math Simulator",JOptionPane.ERROR_MESSAGE); }
            else{ JOptionPane.showMessageDialog(rootPane,"Error in making file - \"DatabaseInfo.db\"\nEither Math Simulator or MySQL is not properly installed.\n","Math Simulator",JOptionPane.ERROR_MESSAGE); }
            // Any other failure shows one of two messages, chosen by whether a field was empty or
            // the login never succeeded, and then ends the program with status 0.
            System.exit(0);
            }
        }
        /**
         * Creates the math_simulator database over the caller's connection, then opens a second
         * connection into it for the thirteen tables. Reassigning the parameter con leaves the
         * caller's connection to mysql open, which the drop in createFile relies on. A failing
         * statement throws at once, leaving whatever was already created.
         */
        public void createDatabase(Connection con) throws Throwable
        {           PreparedStatement ps=con.prepareStatement("create database math_simulator");        ps.execute();
                        con=DriverManager.getConnection("jdbc:mysql://localhost:"+Parent.PORTNUMBER+"/math_simulator",Parent.ADMIN,Parent.PASSWORD);
                        
                        // Every table has an auto-increment Number primary key and non-null Name
                        // and Answer text columns; the other columns vary by method.
                        ps=con.prepareStatement("CREATE TABLE `bisection` ("+
                            "`Number` int(11) unsigned NOT NULL auto_increment,"+
                            "`Name` text NOT NULL,"+
                            "`Function` text NOT NULL,"+
                            "`Accuracy` int(11) NOT NULL,"+
                            "`Lower_Bound` text NOT NULL,"+
                            "`Upper_Bound` text NOT NULL, "+
                            "`Answer` text NOT NULL,"+
                            "`Rows` blob NOT NULL,"+
                            "`Columns` blob NOT NULL,"+
                            "PRIMARY KEY  (`Number`)"+
                            ") ENGINE=InnoDB DEFAULT CHARSET=latin1");            ps.execute();
                        
                        
                        // gauss_jacobi and gauss_seidel share one column set; gauss_jordan below
                        // is the same without the Rows_Iteration and Columns_Iteration pair.
                        ps=con.prepareStatement("CREATE TABLE `gauss_jacobi` ("+
                            "`Number` int(11) NOT NULL auto_increment,"+
                            "`Name` text NOT NULL,"+
                            "`Number_of_unknowns` int(11) NOT NULL,"+
                            "`Accuracy` int(11) NOT NULL,"+
                            "`Rows_Matrix` blob NOT NULL,"+
                            "`Columns_Matrix` blob NOT NULL,"+
                            "`Rows_Constant` blob NOT NULL,"+
                            "`Columns_Constant` blob NOT NULL,"+
                            "`Rows_Iteration` blob NOT NULL,"+
                            "`Columns_Iteration` blob NOT NULL,"+
                            "`Answer` text NOT NULL,"+
                            "PRIMARY KEY  (`Number`)"+
                            ") ENGINE=InnoDB DEFAULT CHARSET=latin1");            ps.execute();
                        
                        ps=con.prepareStatement("CREATE TABLE `gauss_jordan` ("+
                            "`Number` int(11) NOT NULL auto_increment,"+
                            "`Name` text NOT NULL,"+
                            "`Number_of_unknowns` int(11) NOT NULL,"+
                            "`Accuracy` int(11) NOT NULL,"+
                            "`Rows_Matrix` blob NOT NULL,"+
                            "`Columns_Matrix` blob NOT NULL,"+
                            "`Rows_Constant` blob NOT NULL,"+
                            "`Columns_Constant` blob NOT NULL,"+
                            "`Answer` text NOT NULL,"+
                            "PRIMARY KEY  (`Number`)"+
                            ") ENGINE=InnoDB DEFAULT CHARSET=latin1" );            ps.execute();

                        ps=con.prepareStatement("CREATE TABLE `gauss_seidel` ("+
                            "`Number` int(11) NOT NULL auto_increment,"+
                            "`Name` text NOT NULL,"+
                            "`Number_of_unknowns` int(11) NOT NULL,"+
                            "`Accuracy` int(11) NOT NULL,"+
                            "`Rows_Matrix` blob NOT NULL,"+
                            "`Columns_Matrix` blob NOT NULL,"+
                            "`Rows_Constant` blob NOT NULL,"+
                            "`Columns_Constant` blob NOT NULL,"+
                            "`Rows_Iteration` blob NOT NULL,"+
                            "`Columns_Iteration` blob NOT NULL,"+
                            "`Answer` text NOT NULL,"+
                            "PRIMARY KEY  (`Number`)"+
                            ") ENGINE=InnoDB DEFAULT CHARSET=latin1"); ps.execute();

                        
                        // interpolation_unequal and interpolation_equal have identical columns.
                        ps=con.prepareStatement("CREATE TABLE `interpolation_unequal` ("+
                            "`Number` int(11) unsigned NOT NULL auto_increment,"+
                            "`Name` text NOT NULL,"+
                            "`Answer` text NOT NULL,"+
                            "`Rows` blob NOT NULL,"+
                            "`Columns` blob NOT NULL,"+
                            "`Interpolating_Point` text NOT NULL,"+
                            "PRIMARY KEY  (`Number`)"+
                            ") ENGINE=InnoDB DEFAULT CHARSET=latin1"); ps.execute();
                            
                        
                        ps=con.prepareStatement("CREATE TABLE `interpolation_equal` ("+
                            "`Number` int(11) unsigned NOT NULL auto_increment,"+
                            "`Name` text NOT NULL,"+
                            "`Answer` text NOT NULL,"+
                            "`Rows` blob NOT NULL,"+
                            "`Columns` blob NOT NULL,"+
                            "`Interpolating_Point` text NOT NULL,"+
                            "PRIMARY KEY  (`Number`)"+
                            ") ENGINE=InnoDB DEFAULT CHARSET=latin1"); ps.execute();
                            
                        // Matrix and constant columns as in gauss_jordan, plus a pair for the
                        // inverse.
                        ps=con.prepareStatement("CREATE TABLE `matrix_method` ("+
                            "`Number` int(11) NOT NULL auto_increment,"+
                            "`Name` text NOT NULL,"+
                            "`Number_of_unknowns` int(11) NOT NULL,"+
                            "`Accuracy` int(11) NOT NULL,"+
                            "`Rows_Matrix` blob NOT NULL,"+
                            "`Columns_Matrix` blob NOT NULL,"+
                            "`Rows_Constant` blob NOT NULL,"+
                            "`Columns_Constant` blob NOT NULL,"+
                            "`Row_Inverse` blob NOT NULL,"+
                            "`Columns_Inverse` blob NOT NULL,"+
                            "`Answer` text NOT NULL,"+
                            "PRIMARY KEY  (`Number`)"+
                            ") ENGINE=InnoDB DEFAULT CHARSET=latin1"); ps.execute();
			    
			
                        // Same columns as bisection, except that Number is signed here.
                        ps=con.prepareStatement("CREATE TABLE `regula_falsi` ("+
                            "`Number` int(11) NOT NULL auto_increment,"+
                            "`Name` text NOT NULL,"+
                            "`Function` text NOT NULL,"+
                            "`Accuracy` int(11) NOT NULL,"+
                            "`Lower_Bound` text NOT NULL,"+
                            "`Upper_Bound` text NOT NULL,"+
                            "`Answer` text NOT NULL,"+
                            "`Rows` blob NOT NULL,"+
                            "`Columns` blob NOT NULL,"+
                            "PRIMARY KEY  (`Number`)"+
                            ") ENGINE=InnoDB DEFAULT CHARSET=latin1"); ps.execute();
                        
                        // simpson_rule and trapezoidal_rule share one layout, with NORH as a
                        // one-digit int beside a Value text column.
                        ps=con.prepareStatement("CREATE TABLE `simpson_rule` ("+
                            "`Number` int(11) NOT NULL auto_increment,"+
                            "`Name` text NOT NULL,"+
                            "`Function` text NOT NULL,"+
                            "`NORH` int(1) NOT NULL,"+
                            "`Value` text NOT NULL,"+
                            "`Lower_Limit` text NOT NULL,"+
                            "`Upper_Limit` text NOT NULL,"+
                            "`Accuracy` int(11) NOT NULL,"+
                            "`Rows` blob NOT NULL,"+
                            "`Columns` blob NOT NULL,"+
                            "`Answer` text NOT NULL,"+
                            "PRIMARY KEY  (`Number`)"+
                            ") ENGINE=InnoDB DEFAULT CHARSET=latin1"); ps.execute();
                        
                        ps=con.prepareStatement("CREATE TABLE `trapezoidal_rule` ("+
                            "`Number` int(11) NOT NULL auto_increment,"+
                            "`Name` text NOT NULL,"+
                            "`Function` text NOT NULL,"+
                            "`NORH` int(1) NOT NULL,"+
                            "`Value` text NOT NULL,"+
                            "`Lower_Limit` text NOT NULL,"+
                            "`Upper_Limit` text NOT NULL,"+
                            "`Accuracy` int(11) NOT NULL,"+
                            "`Rows` blob NOT NULL,"+
                            "`Columns` blob NOT NULL,"+
                            "`Answer` text NOT NULL,"+
                            "PRIMARY KEY  (`Number`)"+
                            ") ENGINE=InnoDB DEFAULT CHARSET=latin1"); ps.execute();
                        
                        
                        // spearman_rank and karl_pearson hold only Name, Answer and the Rows and
                        // Columns blobs.
                        ps=con.prepareStatement("CREATE TABLE `spearman_rank` ("+
                            "`Number` int(11) unsigned NOT NULL auto_increment,"+
                            "`Name` text NOT NULL,"+
                            "`Answer` text NOT NULL,"+
                            "`Rows` blob NOT NULL,"+
                            "`Columns` blob NOT NULL,"+
                            "PRIMARY KEY  (`Number`)"+
                            ") ENGINE=InnoDB DEFAULT CHARSET=latin1"); ps.execute();
                        
                        // Like bisection without the two bound columns.
                        ps=con.prepareStatement("CREATE TABLE `newton_raphson` ("+
                            "`Number` int(11) unsigned NOT NULL auto_increment,"+
                            "`Name` text NOT NULL,"+
                            "`Function` text NOT NULL,"+
                            "`Accuracy` int(11) NOT NULL,"+
                            "`Answer` text NOT NULL,"+
                            "`Rows` blob NOT NULL,"+
                            "`Columns` blob NOT NULL,"+
                            "PRIMARY KEY  (`Number`)"+
                            ") ENGINE=InnoDB DEFAULT CHARSET=latin1"); ps.execute();

                        ps=con.prepareStatement("CREATE TABLE `karl_pearson` ("+
                            "`Number` int(11) unsigned NOT NULL auto_increment,"+
                            "`Name` text NOT NULL,"+
                            "`Answer` text NOT NULL,"+
                            "`Rows` blob NOT NULL,"+
                            "`Columns` blob NOT NULL,"+
                            "PRIMARY KEY  (`Number`)"+
                            ") ENGINE=InnoDB DEFAULT CHARSET=latin1"); ps.execute();
                            
                       // Closes the math_simulator connection opened above; the success message
                       // appears only when every table was created.
                       con.close();
                       JOptionPane.showMessageDialog(rootPane,"Connected to Database Successfully.","Database Connectivity",JOptionPane.INFORMATION_MESSAGE); 
        }
    }
    
    
    //<editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents()
    {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jProgressBar1 = new javax.swing.JProgressBar();

        // Closing the splash ends the whole JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Loading . . .");
        setAlwaysOnTop(true);
        setIconImage(new javax.swing.ImageIcon("image/icon.png").getImage());
        // No title bar and always on top, so the splash stays above the windows built behind it
        // while loading.
        setUndecorated(true);
        jLabel2.setText("  Please Wait...");

        // 2500 steps give five status texts at the 500-step interval and whole percentages through
        // the divide by 25 in run.
        jProgressBar1.setMaximum(2500);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The image spans 430 pixels wide and 180 high above the label and bar row; main centres
        // the window on these sizes.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jProgressBar1, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE))
            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 430, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 19, Short.MAX_VALUE)
                    .addComponent(jProgressBar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                )
        );
        pack();
    }//GEN-END:initComponents

    /**
     * Only hides the window; JFrame.dispose is not called, so the frame's resources are kept.
     */
    @Override
    public void dispose()
    { setVisible(false);    }
    
    public static void main(String[] args)
    {
        
        // The system look and feel is set before the frame is built so its components take it on.
        try    {    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());    }    catch (Exception e) {}
        Loading loading=new Loading();
        // Centres the roughly 430 by 200 window by subtracting half its width and height; on a
        // 1920 by 1080 screen it lands at 745, 440.
        int x=((Toolkit.getDefaultToolkit().getScreenSize().width/2)-215);      int y=((Toolkit.getDefaultToolkit().getScreenSize().height/2)-100);
        loading.setLocation(x,y);
        // The BarThread was already started inside the constructor, so loading may begin before
        // the window appears.
        loading.setVisible(true);
        
    }
    
    
    
    //<editor-fold defaultstate="collapsed" desc=" Generated Variables ">//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    /**
     * Receives the percentage text from run.
     */
    private javax.swing.JLabel jLabel2;
    /**
     * Driven by BarThread; its maximum of 2500 sets the loop length.
     */
    private javax.swing.JProgressBar jProgressBar1;
    //</editor-fold>//GEN-END:variables
    
}
