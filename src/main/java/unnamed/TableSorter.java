package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JTable;

/**
 * Sorts the rows of a view's table. A click on a sortable column header sorts by that column; a
 * second click on it reverses the order.
 */
public abstract class TableSorter {
	public TableSorter(AccountView view, final int[] sortableColumns) {
		this.view = view;
		final JTable table = view.table;
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int column = table.convertColumnIndexToModel(table.getTableHeader()
						.columnAtPoint(e.getPoint()));
				for (int sortable : sortableColumns) {
					if (sortable == column) {
						boolean reverse = column == sortColumn;
						setSortColumn(column);
						setSortOrder(reverse ? !ascending : true);
					}
				}
			}
		});
	}

	/**
	 * Compares the rows o1 and o2 by the given model column.
	 */
	public abstract int compare(Object o1, Object o2, int column);

	protected final int compareValues(double v1, double v2) {
		return Double.compare(v1, v2);
	}

	public final void setSortColumn(int column) {
		sortColumn = column;
	}

	/**
	 * Sets the order and sorts the rows by the sort column.
	 */
	public final void setSortOrder(boolean ascending) {
		this.ascending = ascending;
		sort();
	}

	final void sort() {
		Collections.sort(view.tableData.rows, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				int result = TableSorter.this.compare(o1, o2, sortColumn);
				return ascending ? result : -result;
			}
		});
		view.tableData.fireTableDataChanged();
	}

	private final AccountView view;
	private int sortColumn = -1;
	private boolean ascending = true;
}
