package unnamed;

import bank.account.Account;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The statements of one account in a sortable table.
 */
final public class AccountView extends JPanel {
	public AccountView(AppContext prefs) {
		super(new BorderLayout());
		this.prefs = prefs;
		add(new JScrollPane(table));
		tableData = new StatementTableData(this, null, table);
		sorter = new StatementSorter(this);
	}

	public final void setAccount(Account account) {
		tableData.setSource(account);
	}

	/**
	 * Reloads the rows from the account and sorts them.
	 */
	final void refreshView() {
		tableData.reload();
		sorter.sort();
	}

	AppContext prefs;
	// 1 shows the balances as stored, -1 negated
	int balanceFactor = 1;
	final JTable table = new JTable();
	StatementTableData tableData;
	StatementSorter sorter;
}
