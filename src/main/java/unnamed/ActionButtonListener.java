package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the dialog again in the activation-code view ("aA").
 */
final public class ActionButtonListener implements ActionListener {
	public ActionButtonListener(ActivationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.setMode("aA");
		dialog.show();
	}

	private ActivationDialog dialog;
}
