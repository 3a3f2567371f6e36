package unnamed;

import javax.swing.AbstractAction;

/**
 * An action that works on the program's AppContext.
 */
public abstract class BaseAction extends AbstractAction {
	AppContext context;
}
