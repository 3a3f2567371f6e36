package unnamed;

/**
 * Shows the user that the program needs attention.
 */
public interface AlertFrame {
	void setAlert(boolean alert);
}
