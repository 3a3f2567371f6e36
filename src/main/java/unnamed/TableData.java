package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The model of a view's table: the rows read from the source, in the columns set by
 * setColumns.
 */
public abstract class TableData extends AbstractTableModel {
	public TableData(AccountView view, JTable table) {
		this.view = view;
		this.table = table;
		table.setModel(this);
	}

	/**
	 * Sets the column titles, widths and alignments on the table.
	 */
	public final void setColumns(Vector columns) {
		this.columns = columns;
		fireTableStructureChanged();
		for (int i = 0; i < columns.size(); i++) {
			ColumnSpec spec = (ColumnSpec) columns.elementAt(i);
			TableColumn column = table.getColumnModel().getColumn(i);
			column.setIdentifier(spec.key);
			column.setMinWidth(spec.minWidth);
			column.setPreferredWidth(spec.preferredWidth);
			column.setResizable(spec.resizable);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(spec.alignment);
			column.setCellRenderer(renderer);
		}
	}

	public final void setRows(Vector rows) {
		this.rows = rows;
		fireTableDataChanged();
	}

	@Override
	public final int getRowCount() {
		return rows.size();
	}

	@Override
	public final int getColumnCount() {
		return columns.size();
	}

	@Override
	public final String getColumnName(int column) {
		return ((ColumnSpec) columns.elementAt(column)).title;
	}

	/**
	 * The listener that refreshes the view when the source changes.
	 */
	public final PropertyChangeListener getListener() {
		return listener;
	}

	/**
	 * What the table shows, e.g. "3 rows".
	 */
	public final String describe() {
		return getRowCount() + " " + TextUtil.plural("row", "rows", getRowCount());
	}

	/**
	 * Shows the given source, null for none.
	 */
	public abstract void setSource(Object source);

	/**
	 * Reads the rows from the source again.
	 */
	public abstract void reload();

	protected Object source;
	protected Vector rows = new Vector();
	private Vector columns = new Vector();
	private final AccountView view;
	private final JTable table;
	private final PropertyChangeListener listener = new PropertyChangeListener() {
		@Override
		public void propertyChange(PropertyChangeEvent e) {
			view.refreshView();
		}
	};
}
