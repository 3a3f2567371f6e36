/*
 * Holds an account's statements in the order they are added and announces each new one on its own
 * Monitor under "PERIOD_LIST", with a null old value. read builds a fresh account from a text file
 * and passes every parsed Statement through addStatement. Because that account is new, no listener
 * can be registered yet, so those events reach nobody.
 */
package bank.account;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * An account's statements. Adding one fires "PERIOD_LIST" on the monitor.
 */
final public class Account {
	/**
	 * Reads an account from a statements file: one statement a line,
	 * year,start,end,opening,charges,payments,closing,events,unmatched with dates as yyyy-MM-dd.
	 */
	public static Account read(String fileName) throws IOException, ParseException {
		// Each date is parsed in the default time zone to its start of day, and getTime turns it
		// into epoch milliseconds.
		SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");
		Account account = new Account();
		// Each line, blank ones included, must hold the nine fields. A blank line fails in
		// parseInt, and a short line fails with ArrayIndexOutOfBoundsException.
		for (String line : Files.readAllLines(Paths.get(fileName))) {
			String[] v = line.split(",");
			// The four amounts are not trimmed here because Double.parseDouble already ignores
			// surrounding whitespace.
			account.addStatement(new Statement(Integer.parseInt(v[0].trim()),
					dates.parse(v[1].trim()).getTime(), dates.parse(v[2].trim()).getTime(),
					Double.parseDouble(v[3]), Double.parseDouble(v[4]),
					Double.parseDouble(v[5]), Double.parseDouble(v[6]),
					Integer.parseInt(v[7].trim()), Integer.parseInt(v[8].trim())));
		}
		return account;
	}

	/**
	 * Returns the live list, so statements added through it fire no monitor event.
	 */
	public final List<Statement> getStatementList() {
		return statements;
	}

	public final Monitor getMonitor() {
		return monitor;
	}

	public final void addStatement(Statement statement) {
		statements.add(statement);
		// With a null old value, PropertyChangeSupport delivers the event every time, even for a
		// repeated statement.
		monitor.fire("PERIOD_LIST", null, statement);
	}

	private final List<Statement> statements = new ArrayList<Statement>();
	private final Monitor monitor = new Monitor();
}
