package unnamed;

/**
 * The registration names no known application.
 */
public class ApplicationNotFoundException extends RegistrationFailureException {
}
