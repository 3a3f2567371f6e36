package unnamed;

/**
 * The name or the company is missing from the registration details.
 */
public class MissingDetailsException extends Exception {
}
