package unnamed;

/**
 * Tells the user of events that need attention.
 */
public interface MessageService {
	void notifyActivationWarning();
}
