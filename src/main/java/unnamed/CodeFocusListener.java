package unnamed;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Clears the grey hint from the code area when it gets the focus, so the typed code is black,
 * and puts the hint back when the area is left empty.
 */
final public class CodeFocusListener extends FocusAdapter {
	public CodeFocusListener(ActivationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		if (dialog.codeArea.getText().equals(dialog.codeHint)) {
			dialog.codeArea.setText("");
		}
		dialog.codeArea.setForeground(Color.black);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		if (dialog.codeArea.getText().length() == 0) {
			dialog.codeArea.setForeground(Color.gray);
			dialog.codeArea.setText(dialog.codeHint);
		}
	}

	private ActivationDialog dialog;
}
