package unnamed;

import java.util.Map;
import java.util.Observable;
import java.util.WeakHashMap;

/**
 * The sort settings of one AppContext; its observers hear when they change.
 */
final public class SortSettings extends Observable {
	/**
	 * Returns the sort settings of the given preferences, the same object on every call.
	 */
	public static synchronized SortSettings forPreferences(AppContext prefs) {
		SortSettings settings = ALL.get(prefs);
		if (settings == null) {
			settings = new SortSettings();
			ALL.put(prefs, settings);
		}
		return settings;
	}

	/**
	 * Tells the observers that the settings changed.
	 */
	@Override
	public final void notifyObservers(Object arg) {
		setChanged();
		super.notifyObservers(arg);
	}

	private static final Map<AppContext, SortSettings> ALL = new WeakHashMap<AppContext, SortSettings>();
}
