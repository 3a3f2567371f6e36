package unnamed;

/**
 * The registration is not allowed for this kind of installation.
 */
public class DirectInstallException extends RegistrationFailureException {
}
