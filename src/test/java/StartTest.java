/*
 * Builds the main window and checks its tab titles in order. For each tab with a nonzero entry in
 * panels, it also checks that the tab holds a nested tabbed pane with that many tabs; Start Page
 * and Help are checked only by title.
 */
import static org.junit.Assert.assertEquals;

import javax.swing.JTabbedPane;

import org.junit.Test;

public class StartTest {

    @Test
    public void mainWindowHoldsEveryTabWithItsPanels() throws Exception {
        Math_Simulator simulator = new Math_Simulator();
        JTabbedPane tabs = Ui.get(simulator, "jTabbedPane1");
        String[] titles = {"Start Page", "Non-Linear Equations", "Simultaneous Equations", "Correlation",
            "Interpolation", "Integration", "Help"};
        int[] panels = {0, 3, 4, 2, 2, 2, 0};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            // Titles are trimmed, so spaces around a tab title do not matter.
            assertEquals(titles[i], tabs.getTitleAt(i).trim());
            if (panels[i] > 0) {
                assertEquals(titles[i], panels[i], ((JTabbedPane) tabs.getComponentAt(i)).getTabCount());
            }
        }
        simulator.dispose();
    }
}
