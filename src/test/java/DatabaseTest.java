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

    static final String USER = "simulator", PASSWORD = "simulator", PORT = "3306";

    interface Job {
        void run() throws Throwable;
    }

    /**
     * Runs the job while answering its dialogs as a user would: the three connection questions
     * get the test user's values, messages are read and closed. Returns the messages shown.
     */
    static List<String> answering(Job job) throws Exception {
        List<String> shown = new ArrayList<>();
        Thread worker = new Thread(() -> {
            try {
                job.run();
            } catch (Throwable t) {
                shown.add("thrown: " + t);
            }
        });
        worker.start();
        while (worker.isAlive()) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    String message = pane.getMessage().toString();
                    SwingUtilities.invokeAndWait(() -> {
                        if (pane.getWantsInput()) {
                            pane.setInputValue(message.contains("Username") ? USER : message.contains("Password") ? PASSWORD : PORT);
                        } else {
                            shown.add(message);
                        }
                        pane.setValue(JOptionPane.OK_OPTION);
                    });
                }
            }
            worker.join(100);
        }
        return shown;
    }

    static int tables() throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:" + PORT + "/mysql", USER, PASSWORD)) {
            PreparedStatement ps = con.prepareStatement("select count(*) from information_schema.tables where table_schema = ?");
            ps.setString(1, "math_simulator");
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }

    @After
    public void removeSavedConnection() {
        new File("files/DatabaseInfo.db").delete();
    }

    @Test(timeout = 120000)
    public void firstStartCreatesTheDatabaseAndALaterStartConnectsWithTheSavedValues() throws Exception {
        Object unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        ((java.lang.reflect.Field) unsafe).setAccessible(true);
        unsafe = ((java.lang.reflect.Field) unsafe).get(null);
        // A Loading built without its constructor, so that no splash thread starts on its own.
        Loading loading = (Loading) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Loading.class);
        Loading.BarThread bar = loading.new BarThread(new JProgressBar());

        List<String> shown = answering(bar::createFile);
        assertEquals(List.of("Connected to Database Successfully."), shown);
        assertEquals(13, tables());

        Parent.ADMIN = Parent.PASSWORD = Parent.PORTNUMBER = "";
        assertEquals(List.of(), answering(bar::inputCheck));
        assertEquals(USER + PASSWORD + PORT, Parent.ADMIN + Parent.PASSWORD + Parent.PORTNUMBER);
    }
}
