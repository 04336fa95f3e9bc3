import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

/** Drives a panel through its own Swing fields, as a user would: typing, Enter and buttons. */
final class Ui {

    @SuppressWarnings("unchecked")
    static <T> T get(Object panel, String name) throws Exception {
        for (Class<?> c = panel.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(panel);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Types the text into the field and presses Enter in it. The key goes straight to the field's
     * key listeners, since a panel that is not on screen has no focus owner to route it.
     */
    static void enter(Object panel, String field, String text) throws Exception {
        JTextField f = get(panel, field);
        f.setText(text);
        KeyEvent enter = new KeyEvent(f, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
        for (KeyListener l : f.getKeyListeners()) {
            l.keyPressed(enter);
        }
    }

    static void type(Object panel, String field, String text) throws Exception {
        ((JTextField) get(panel, field)).setText(text);
    }

    static void click(Object panel, String button) throws Exception {
        ((JButton) get(panel, button)).doClick();
    }

    static String text(Object panel, String label) throws Exception {
        return ((JLabel) get(panel, label)).getText();
    }

    static JTable table(Object panel, String name) throws Exception {
        return get(panel, name);
    }
}
