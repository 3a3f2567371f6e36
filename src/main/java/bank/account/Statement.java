/*
 * Holds one statement period as an immutable value: the year, start and end as epoch milliseconds,
 * four amounts as doubles and two counts. The values are stored as given, with no check that ties
 * them together, such as the closing balance against the opening balance plus charges minus
 * payments.
 */
package bank.account;

/**
 * One statement period of an account: its dates, balances and counts.
 */
final public class Statement {
	/**
	 * The parameters come in the same order as the fields of a line read by Account.read. The two
	 * longs sit next to each other, as do the four doubles, so swapped arguments still compile.
	 */
	public Statement(int year, long startDateMs, long endDateMs,
			double openingBalance, double newCharges,
			double paymentsAndRefunds, double closingBalance,
			int numOfEventsCount, int numOfUnmatchedTransactions) {
		this.year = year;
		this.startDateMs = startDateMs;
		this.endDateMs = endDateMs;
		this.openingBalance = openingBalance;
		this.newCharges = newCharges;
		this.paymentsAndRefunds = paymentsAndRefunds;
		this.closingBalance = closingBalance;
		this.numOfEventsCount = numOfEventsCount;
		this.numOfUnmatchedTransactions = numOfUnmatchedTransactions;
	}

	public final int getYear() {
		return year;
	}

	public final long getStartDateMs() {
		return startDateMs;
	}

	public final long getEndDateMs() {
		return endDateMs;
	}

	public final double getOpeningBalance() {
		return openingBalance;
	}

	public final double getNewCharges() {
		return newCharges;
	}

	public final double getPaymentsAndRefunds() {
		return paymentsAndRefunds;
	}

	public final double getClosingBalance() {
		return closingBalance;
	}

	public final int getNumOfEventsCount() {
		return numOfEventsCount;
	}

	public final int getNumOfUnmatchedTransactions() {
		return numOfUnmatchedTransactions;
	}

	/**
	 * Every field is final, so a statement cannot change after construction.
	 */
	private final int year;
	private final long startDateMs;
	private final long endDateMs;
	private final double openingBalance;
	private final double newCharges;
	private final double paymentsAndRefunds;
	private final double closingBalance;
	private final int numOfEventsCount;
	private final int numOfUnmatchedTransactions;
}
