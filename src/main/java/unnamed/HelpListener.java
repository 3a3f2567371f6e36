/*
 * When pressed, shows an information box over the dialog with the text "<dialog key>.help", titled
 * by text "button.17". The "<html>" prefix makes Swing render that text as HTML.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Shows the help text of the dialog's section.
 */
final public class HelpListener implements ActionListener {
	public HelpListener(BaseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		JOptionPane.showMessageDialog(dialog, HtmlUtil.prefix()
				+ AppContext.sectionText(dialog.getKey(), "help"),
				AppContext.text("button.17"), JOptionPane.INFORMATION_MESSAGE);
	}

	private BaseDialog dialog;
}
