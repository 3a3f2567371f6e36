package unnamed;

import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * The GridBagLayout panel of a dialog's content, with the gaps between its parts.
 */
final public class DialogPanel extends JPanel {
	public DialogPanel() {
		super(new GridBagLayout());
	}

	public final int getVerticalGap() {
		return 6;
	}

	public final int getHorizontalGap() {
		return 12;
	}
}
