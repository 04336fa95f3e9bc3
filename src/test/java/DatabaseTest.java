/*
 * Exercises the first-run database setup and a later start against a local MySQL server, answering
 * the real dialogs from a polling loop. answering runs the job on a worker thread while the test
 * thread finds each visible JOptionPane, fills or answers it on the event thread and records the
 * messages that are not prompts. sql and tables check the server's state directly. bar builds a
 * BarThread whose outer Loading skips its constructor, so createFile can be called on its own.
 * After each test the saved connection file is deleted, so the next test starts as a first run.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** Runs against the test user of the README (simulator / simulator on localhost port 3306). */
public class DatabaseTest {

    /**
     * The answers given to the connection prompts, and also the credentials sql uses to check the
     * server.
     */
    static final String USER = "simulator", PASSWORD = "simulator", PORT = "3306";

    /**
     * Like Runnable but allowed to throw any Throwable, so a job can call methods with checked
     * exceptions.
     */
    interface Job {
        void run() throws Throwable;
    }

    /**
     * Runs the job while answering its dialogs as a user would: the three connection questions
     * get the test user's values, a yes/no question gets the given answer, messages are read and
     * closed. Returns the messages and questions shown.
     */
    static List<String> answering(int confirm, Job job) throws Exception {
        // Filled both by the worker's catch and by the dialog loop; a job that throws adds a
        // "thrown: " entry, which makes the expected list differ.
        List<String> shown = new ArrayList<>();
        Thread worker = new Thread(() -> {
            try {
                job.run();
            } catch (Throwable t) {
                shown.add("thrown: " + t);
            }
        });
        worker.start();
        // Ends only when the job returns, so a job stuck behind a dialog keeps this loop running
        // until the test timeout.
        while (worker.isAlive()) {
            for (Window w : Window.getWindows()) {
                // Only dialogs whose first content component is an option pane are answered; other
                // windows are left alone.
                if (w instanceof JDialog && w.isVisible() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    String message = pane.getMessage().toString();
                    // The pane is changed on the event dispatch thread and the call waits for it,
                    // so the dialog has its answer before the windows are scanned again.
                    SwingUtilities.invokeAndWait(() -> {
                        if (pane.getWantsInput()) {
                            // Prompts are told apart by their text: one mentioning Username gets
                            // USER, one mentioning Password gets PASSWORD, and any other input
                            // prompt gets PORT.
                            pane.setInputValue(message.contains("Username") ? USER : message.contains("Password") ? PASSWORD : PORT);
                        } else {
                            shown.add(message);
                        }
                        // Setting the value ends the dialog: yes/no questions get the test's
                        // chosen answer, and every other pane gets OK.
                        pane.setValue(pane.getOptionType() == JOptionPane.YES_NO_OPTION ? confirm : JOptionPane.OK_OPTION);
                    });
                }
            }
            // Waits up to 100 ms for the job to finish before scanning the windows again.
            worker.join(100);
        }
        return shown;
    }

    /** Runs the statement with the given values and returns the first column of its first row. */
    static int sql(String statement, String... values) throws Exception {
        // Connects to the server's mysql system schema, so the statement works whether or not
        // math_simulator exists.
        try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:" + PORT + "/mysql", USER, PASSWORD)) {
            PreparedStatement ps = con.prepareStatement(statement);
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters are 1-based, and every value is bound as a string.
                ps.setString(i + 1, values[i]);
            }
            // execute returns false for updates and schema statements, which give 0 here.
            if (!ps.execute()) {
                return 0;
            }
            ResultSet rs = ps.getResultSet();
            // Assumes that a row exists, as it does for the count queries used here.
            rs.next();
            return rs.getInt(1);
        }
    }

    static int tables() throws Exception {
        // Counts the tables the server lists for the math_simulator schema, which is 0 when the
        // schema does not exist.
        return sql("select count(*) from information_schema.tables where table_schema = ?", "math_simulator");
    }

    /** A Loading built without its constructor, so that no splash thread starts on its own. */
    static Loading.BarThread bar() throws Exception {
        // Unsafe.allocateInstance creates the object without running any constructor or field
        // initialiser, so every Loading field keeps its default value.
        Object unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        ((java.lang.reflect.Field) unsafe).setAccessible(true);
        unsafe = ((java.lang.reflect.Field) unsafe).get(null);
        Loading loading = (Loading) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Loading.class);
        // BarThread is an inner class, so it needs this enclosing Loading; it is given a new
        // progress bar that belongs to no window.
        return loading.new BarThread(new JProgressBar());
    }

    @After
    public void removeSavedConnection() {
        // The path is relative to the working directory; delete just returns false when no file
        // was saved.
        new File("files/DatabaseInfo.db").delete();
    }

    @Test(timeout = 120000)
    public void firstStartCreatesTheDatabaseAndALaterStartConnectsWithTheSavedValues() throws Exception {
        // With no database, createFile should not ask about dropping one and should show only the
        // success message.
        sql("drop database if exists math_simulator");
        assertEquals(List.of("Connected to Database Successfully."), answering(JOptionPane.YES_OPTION, bar()::createFile));
        assertEquals(13, tables());

        // The later start is the program's own: the splash reads the saved file and opens the main window.
        Parent.ADMIN = Parent.PASSWORD = Parent.PORTNUMBER = "";
        Loading[] loading = new Loading[1];
        // An empty list means the later start showed no prompt and no message.
        assertEquals(List.of(), answering(JOptionPane.YES_OPTION, () -> {
            loading[0] = new Loading();
            // The job ends once the main window exists and is visible; the test timeout limits
            // this wait.
            while (loading[0].simulator == null || !loading[0].simulator.isVisible()) {
                Thread.sleep(100);
            }
        }));
        assertEquals(USER + PASSWORD + PORT, Parent.ADMIN + Parent.PASSWORD + Parent.PORTNUMBER);
        loading[0].simulator.dispose();
    }

    @Test(timeout = 120000)
    public void setupAsksBeforeDroppingAnExistingDatabase() throws Exception {
        // Builds a database holding one saved row, so that dropping the database would be visible.
        sql("create database if not exists math_simulator");
        sql("create table if not exists math_simulator.saved (work text)");
        sql("insert into math_simulator.saved values (?)", "my work");
        String question = "The database \"math_simulator\" already exists.\n\n Drop it, with all the work saved in it, and create it again?";

        // Answering No must leave the saved row in place and show nothing after the question.
        assertEquals(List.of(question), answering(JOptionPane.NO_OPTION, bar()::createFile));
        assertEquals(1, sql("select count(*) from math_simulator.saved where work = ?", "my work"));

        // Answering Yes drops and recreates the database, then reports success with the same table
        // count as a fresh setup.
        assertEquals(List.of(question, "Connected to Database Successfully."), answering(JOptionPane.YES_OPTION, bar()::createFile));
        assertEquals(13, tables());
    }
}
