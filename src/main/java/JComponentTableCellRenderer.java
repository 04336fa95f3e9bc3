import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Header renderer used by Parent.formattableUI: the header value of each column is a JLabel, and
 * that label itself is what the header paints.
 */
public class JComponentTableCellRenderer implements TableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        return (JComponent) value;
    }
}
