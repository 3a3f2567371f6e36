/*
 * Drives the statement table of an AccountView through its StatementTableData model. Statements
 * come from an Account or a CSV file, and amounts are shown as text while balances are scaled by
 * balanceFactor. Rows start in the order given by the "user.statement.sort.order" system property,
 * which a notification of SortSettings restores. A header click sorts by that column, and a second
 * click reverses it. The table follows whichever account is set, or none.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import bank.account.Account;
import bank.account.Statement;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.Test;

public class StatementViewTest {
	private final AppContext prefs = new AppContext();
	private final AccountView view = new AccountView(prefs);
	private final StatementTableData data = view.tableData;

	@After
	public void clearSortOrder() {
		// The property is JVM-wide, so clearing it after each test keeps one test's "1" from
		// changing the next test's start order.
		System.clearProperty("user.statement.sort.order");
	}

	private static Statement statement(int year, long start, double charges) {
		// The end is always one past the start, and every amount but the fifth argument is 0, so
		// column 4 is the only amount that differs between rows.
		return new Statement(year, start, start + 1, 0, charges, 0, 0, 0, 0);
	}

	/**
	 * Gathers column c from top to bottom into a list, so a whole display order can be checked in
	 * one assertion.
	 */
	private Object column(int c) {
		Object[] values = new Object[data.getRowCount()];
		for (int r = 0; r < values.length; r++)
			values[r] = data.getValueAt(r, c);
		return Arrays.asList(values);
	}

	private void showThreeStatements() {
		Account account = new Account();
		account.addStatement(statement(2025, 2000, 1));
		account.addStatement(statement(2026, 3000, 3));
		account.addStatement(statement(2024, 1000, 2));
		view.setAccount(account);
	}

	private void clickHeader(int column) {
		JTableHeader header = view.table.getTableHeader();
		Rectangle cell = header.getHeaderRect(column);
		// A single click two pixels inside the column's header cell, so the header maps it to that
		// column.
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0,
				cell.x + 2, cell.y + 2, 1, false));
	}

	@Test
	public void tableShowsTheStatementsOfTheFile() throws Exception {
		File file = File.createTempFile("statements", ".csv");
		file.deleteOnExit();
		Files.write(file.toPath(), Arrays.asList(
				"2025,2025-01-01,2025-01-31,0,1500.00,-250.00,1250.00,9,2",
				"2025,2025-02-01,2025-02-28,1250.00,310.45,-1000.00,560.45,14,1"));
		// Both rows have year 2025; the February statement, which starts later, comes out as row
		// 0, newest first as in the other tests.
		view.setAccount(Account.read(file.getPath()));

		assertEquals(9, data.getColumnCount());
		assertEquals("Opening balance", data.getColumnName(3));
		// Amounts come back as strings with grouping and two decimals, such as 1250.00 as
		// "1,250.00", while the year and the two trailing counts stay integers.
		assertEquals(Arrays.asList(2025, "2025-02-01", "2025-02-28", "1,250.00", "310.45",
				"-1,000.00", "560.45", 14, 1), Arrays.asList(data.getValueAt(0, 0),
				data.getValueAt(0, 1), data.getValueAt(0, 2), data.getValueAt(0, 3),
				data.getValueAt(0, 4), data.getValueAt(0, 5), data.getValueAt(0, 6),
				data.getValueAt(0, 7), data.getValueAt(0, 8)));
		// The factor scales only the balance columns 3 and 6: 1250.00 becomes "-1,250.00" and
		// 560.45 becomes "-560.45", while 310.45 and -1,000.00 keep their sign.
		view.balanceFactor = -1;
		assertEquals(Arrays.asList("-1,250.00", "310.45", "-1,000.00", "-560.45"), Arrays.asList(
				data.getValueAt(0, 3), data.getValueAt(0, 4), data.getValueAt(0, 5),
				data.getValueAt(0, 6)));
		// Row 2 of 2 and row -1 are both out of range and give an empty string rather than an
		// exception.
		assertEquals("", data.getValueAt(2, 0));
		assertEquals("", data.getValueAt(-1, 0));
	}

	@Test
	public void startOrderComesFromThePreferencesAndIsRestoredOnNotification() {
		showThreeStatements();
		// With no property set, the rows start newest first.
		assertEquals(Arrays.asList(2026, 2025, 2024), column(0));

		System.setProperty("user.statement.sort.order", "1");
		// After this click the rows are sorted by column 4: charges 1, 2, 3 gives years 2025,
		// 2024, 2026. The notification then puts back the start order from the property, and "1"
		// gives oldest first.
		clickHeader(4);
		SortSettings.forPreferences(prefs).notifyObservers();
		assertEquals(Arrays.asList(2024, 2025, 2026), column(0));
	}

	@Test
	public void headerClickSortsByItsColumnAndASecondClickReverses() {
		showThreeStatements();

		clickHeader(4);
		assertEquals(Arrays.asList("1.00", "2.00", "3.00"), column(4));
		clickHeader(4);
		assertEquals(Arrays.asList("3.00", "2.00", "1.00"), column(4));
		// A new column sorts ascending from the start, even though column 4 was last sorted
		// descending.
		clickHeader(0);
		assertEquals(Arrays.asList(2024, 2025, 2026), column(0));
	}

	@Test
	public void anythingButTwoStatementsComparesEqual() {
		Statement early = statement(2024, 1000, 1), late = statement(2025, 2000, 2);
		// Column 1 compares by start, 1000 before 2000, which gives -1. A non-Statement operand,
		// or column 9, which is past the last of the 9 columns, gives 0.
		assertEquals(-1, view.sorter.compare(early, late, 1));
		assertEquals(0, view.sorter.compare(early, "2025", 1));
		assertEquals(0, view.sorter.compare(early, late, 9));
	}

	@Test
	public void tableFollowsItsAccount() {
		Account shown = new Account(), other = new Account();
		shown.addStatement(statement(2024, 1000, 1));
		view.setAccount(shown);
		// A statement added after setAccount shows at once, newest first.
		shown.addStatement(statement(2025, 2000, 2));
		assertEquals(Arrays.asList(2025, 2024), column(0));

		view.setAccount(other);
		// Once other is shown, additions to the old account no longer reach the rows, and a null
		// account leaves the table empty.
		shown.addStatement(statement(2026, 3000, 3));
		assertEquals(0, data.getRowCount());
		other.addStatement(statement(2023, 500, 4));
		assertEquals(Arrays.asList(2023), column(0));

		view.setAccount(null);
		assertEquals(0, data.getRowCount());
	}
}
