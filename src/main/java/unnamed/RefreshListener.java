package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Submits the code in the area and closes the dialog once the licence is fully registered.
 */
final public class RefreshListener implements ActionListener {
	public RefreshListener(ActivationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (dialog.submitActivation()) {
			dialog.close();
		}
	}

	private ActivationDialog dialog;
}
