package unnamed;

/**
 * A command that runs on request.
 */
public interface CommandTarget {
	void execute();
}
