package unnamed;

import java.util.Observable;
import java.util.Observer;

/**
 * Restores the sorter's order when its sort settings change.
 */
final public class SortObserver implements Observer {
	public SortObserver(StatementSorter sorter) {
		this.sorter = sorter;
	}

	@Override
	public final void update(Observable settings, Object arg) {
		sorter.restoreSortOrder();
	}

	private StatementSorter sorter;
}
