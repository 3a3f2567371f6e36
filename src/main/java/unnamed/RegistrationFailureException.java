package unnamed;

/**
 * The licence refused a registration.
 */
public class RegistrationFailureException extends Exception {
}
