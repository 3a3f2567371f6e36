package unnamed;

import javax.swing.JButton;

/**
 * Makes the buttons of a service.
 */
public interface ButtonFactory {
	JButton createButton();
}
