package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Enables the refresh button while the code area holds text other than the hint.
 */
final public class CodeDocumentListener implements DocumentListener {
	public CodeDocumentListener(ActivationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void insertUpdate(DocumentEvent e) {
		changedUpdate(e);
	}

	@Override
	public final void removeUpdate(DocumentEvent e) {
		changedUpdate(e);
	}

	@Override
	public final void changedUpdate(DocumentEvent e) {
		String text = dialog.codeArea.getText();
		dialog.refreshButton.setEnabled(text.trim().length() > 0
				&& !text.equals(dialog.codeHint));
	}

	private ActivationDialog dialog;
}
