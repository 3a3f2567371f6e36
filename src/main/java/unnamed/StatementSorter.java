/*
 * Sorts statement rows for an AccountView table over nine columns. The column indexes match
 * StatementTableData's column order, and the initial sort order is restored from the view's
 * preferences.
 */
package unnamed;

import bank.account.Statement;

final public class StatementSorter extends TableSorter {
	public StatementSorter(AccountView view) {
		super(view, new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 });
		// iView must be assigned before restoreSortOrder, which reads iView.prefs. The observer is
		// registered on settings built from those same preferences.
		this.iView = view;
		sortSettings = SortSettings.forPreferences(iView.prefs);
		sortSettings.addObserver(new SortObserver(this));
		// init
		restoreSortOrder();
	}

	@Override
	public final int compare(Object o1, Object o2, int column) {
		int result = 0;

		// Pairs that are not both Statements, and unknown columns, compare as equal (0).
		if (o1 instanceof Statement && o2 instanceof Statement) {
			Statement s1 = (Statement) o1, s2 = (Statement) o2;
			switch (column) {
			case 0:
				result = compareValues(s1.getYear(), s2.getYear());
				break;

			case 1:
				result = compareValues(s1.getStartDateMs(),
						s2.getStartDateMs());
				break;

			case 2:
				result = compareValues(s1.getEndDateMs(),
						s2.getEndDateMs());
				break;

			case 3:
				result = compareValues(s1.getOpeningBalance(),
						s2.getOpeningBalance());
				break;

			case 4:
				result = compareValues(s1.getNewCharges(), s2.getNewCharges());
				break;

			case 5:
				result = compareValues(s1.getPaymentsAndRefunds(),
						s2.getPaymentsAndRefunds());
				break;

			case 6:
				result = compareValues(s1.getClosingBalance(),
						s2.getClosingBalance());
				break;

			case 7:
				result = compareValues(s1.getNumOfEventsCount(),
						s2.getNumOfEventsCount());
				break;

			case 8:
				result = compareValues(s1.getNumOfUnmatchedTransactions(),
						s2.getNumOfUnmatchedTransactions());
				break;

			default:
				break;
			}
		}

		return result;
	}

	/**
	 * Always sorts on column 1, the start date. Passes true only when the stored
	 * "user.statement.sort.order" value is exactly 1.
	 */
	final void restoreSortOrder() {
		setSortColumn(1);
		setSortOrder(iView.prefs.getInt("user.statement.sort.order") == 1);
	}

	private AccountView iView;
	SortSettings sortSettings;
}
