package unnamed;

/**
 * The registration details do not match the licence.
 */
public class RegistrationMismatchException extends RegistrationFailureException {
}
