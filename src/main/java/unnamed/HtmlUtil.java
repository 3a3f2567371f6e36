package unnamed;

final public class HtmlUtil {
	/**
	 * The start that makes Swing render a text as HTML.
	 */
	public static String prefix() {
		return "<html>";
	}
}
