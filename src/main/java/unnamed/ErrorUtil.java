package unnamed;

final public class ErrorUtil {
	/**
	 * Wraps an unexpected exception with the code of the place where it was caught.
	 */
	public static RuntimeException wrap(String code, Exception e) {
		return new RuntimeException(code, e);
	}
}
