package unnamed;

/**
 * The code area holds neither registration details nor a registration key.
 */
public class UnreadableCodeException extends Exception {
}
