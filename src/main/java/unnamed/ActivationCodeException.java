package unnamed;

/**
 * The licence refused an activation code; the message says why.
 */
public class ActivationCodeException extends Exception {
	public ActivationCodeException(String message) {
		super(message);
	}
}
