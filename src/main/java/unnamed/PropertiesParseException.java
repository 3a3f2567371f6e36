package unnamed;

/**
 * The text of the code area could not be read as properties.
 */
public class PropertiesParseException extends Exception {
	public PropertiesParseException(String message) {
		super(message);
	}
}
