package unnamed;

final public class TextUtil {
	/**
	 * Returns one for a count of 1, many for any other count.
	 */
	public static String plural(String one, String many, int count) {
		return count == 1 ? one : many;
	}
}
