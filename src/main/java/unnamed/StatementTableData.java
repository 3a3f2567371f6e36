/*
 * Table model for an account's statements. It shows nine read-only columns and reloads rows from
 * the Account's statement list. setSource moves the "PERIOD_LIST" listener from the old account to
 * the new one and refreshes the view in between.
 */
package unnamed;

import bank.account.Account;
import bank.account.Statement;

import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingConstants;

public final class StatementTableData extends TableData {
	public StatementTableData(AccountView pView, Object o, JTable cTable) {
		super(pView, cTable);

		iView = pView;

		// Column keys combine a prefix derived from the view's preferences with a fixed suffix;
		// headings come from section "bank.14". Dates are left-aligned, amounts right-aligned and
		// counts centred, in the same order StatementSorter compares them.
		String keyPrefix = ColumnSpec.keyPrefix(iView.prefs, "bank.14"), key = "bank.14";
		Vector columns = new Vector(Arrays
				.asList(new ColumnSpec[] {
						new ColumnSpec(keyPrefix + "col.year",
								AppContext.sectionText(key, "col.year"), 40, 60,
								SwingConstants.LEFT, true),
						new ColumnSpec(keyPrefix + "col.start.date",
								AppContext.sectionText(key, "col.start.date"), 60, 95,
								SwingConstants.LEFT, true),
						new ColumnSpec(keyPrefix + "col.end.date",
								AppContext.sectionText(key, "col.end.date"), 60, 95,
								SwingConstants.LEFT, true),
						new ColumnSpec(keyPrefix + "col.open.bal",
								AppContext.sectionText(key, "col.open.bal"), 90,
								100, SwingConstants.RIGHT, true),
						new ColumnSpec(keyPrefix + "col.new.charge",
								AppContext.sectionText(key, "col.new.charge"), 90,
								100, SwingConstants.RIGHT, true),
						new ColumnSpec(keyPrefix + "col.payment.refund",
								AppContext.sectionText(key, "col.payment.refund"), 90,
								100, SwingConstants.RIGHT, true),
						new ColumnSpec(keyPrefix + "col.close.bal",
								AppContext.sectionText(key, "col.close.bal"), 90,
								100, SwingConstants.RIGHT, true),
						new ColumnSpec(keyPrefix + "col.tran",
								AppContext.sectionText(key, "col.tran"), 60, 130,
								SwingConstants.CENTER, true),
						new ColumnSpec(keyPrefix + "col.unmatched", AppContext.sectionText(
								key, "col.unmatched"), 60, 110,
								SwingConstants.CENTER, true) }));

		setColumns(columns);
	}

	@Override
	public final String toString() {
		return "StatementTableData (displaying " + describe() + ")";
	}

	// handle account given new table model
	@Override
	public final void setSource(Object acc) {
		Account aAcc = null;
		// The listener is removed from the old account before source is replaced, so the old
		// account stops notifying this model.
		if (source != null) {
			aAcc = (Account) source;
			aAcc.getMonitor().removeListener(
					"PERIOD_LIST", getListener());
		}
		source = acc;

		// The view refresh runs before the new account's listener is attached.
		iView.refreshView();

		if (source != null) {
			aAcc = (Account) source;
			aAcc.getMonitor().addListener(
					"PERIOD_LIST", getListener());
		}
	}

	@Override
	public final void reload() {
		// A null source yields an empty row set rather than keeping stale rows.
		if (source == null) {
			setRows(new Vector());
			return;
		}

		// create a new list out of the account's statements
		setRows(new Vector(((Account) source)
				.getStatementList()));
	}

	@Override
	public final Object getValueAt(int v, int c) {
		if (v < 0 || v >= getRowCount())
			return "";

		// Rows are cast to Statement, so setRows must only receive statement lists, as reload
		// does.
		Statement statement = (Statement) rows.elementAt(v);

		switch (c) {
		case 0:
			return new Integer(statement.getYear());

		case 1:
			return AppContext.dateFormat().format(new Date(
					statement.getStartDateMs()));

		case 2:
			return AppContext.dateFormat().format(new Date(
					statement.getEndDateMs()));

		// Opening and closing balances are scaled by iView.balanceFactor; charges and payments are
		// not. For example, a factor of -1 turns an opening balance of 50.0 into -50.0 before
		// formatting.
		case 3:
			return AppContext.amountFormat().format(
					statement.getOpeningBalance()
							* iView.balanceFactor);

		case 4:
			return AppContext.formatAmount(statement
					.getNewCharges());

		case 5:
			return AppContext.amountFormat().format(
					statement.getPaymentsAndRefunds());

		case 6:
			return AppContext.amountFormat().format(
					statement.getClosingBalance()
							* iView.balanceFactor);

		case 7:
			return new Integer(statement.getNumOfEventsCount());

		case 8:
			return new Integer(
					statement.getNumOfUnmatchedTransactions());

		default:
			return "";
		}
	}

	/**
	 * Every cell is read-only.
	 */
	@Override
	public final boolean isCellEditable(int r, int c) {
		return false;
	}

	private AccountView iView;
}
