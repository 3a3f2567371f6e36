package unnamed;

/**
 * A table column: its key, title, minimum and preferred width, SwingConstants alignment and
 * whether the user may resize it.
 */
final public class ColumnSpec {
	public ColumnSpec(String key, String title, int minWidth, int preferredWidth,
			int alignment, boolean resizable) {
		this.key = key;
		this.title = title;
		this.minWidth = minWidth;
		this.preferredWidth = preferredWidth;
		this.alignment = alignment;
		this.resizable = resizable;
	}

	/**
	 * The prefix of the column keys of the table in the given text section.
	 */
	public static String keyPrefix(AppContext prefs, String section) {
		return section + ".";
	}

	final String key;
	final String title;
	final int minWidth;
	final int preferredWidth;
	final int alignment;
	final boolean resizable;
}
