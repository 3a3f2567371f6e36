package unnamed;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A dialog of the program: the content a subclass sets with setContentPane, and under it the
 * row of buttons in buttonPanel. The plain buttons use actionHandler, which closes the dialog, as
 * does the window's close box.
 */
public abstract class BaseDialog extends JDialog {
	public BaseDialog(AppContext context, Frame parent, String title) {
		super(parent, title);
		this.context = context;
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
	}

	/**
	 * The key of the dialog's section in the texts.
	 */
	public abstract String getKey();

	@Override
	public void setContentPane(Container content) {
		JPanel pane = new JPanel(new BorderLayout());
		pane.add(content);
		pane.add(buttonPanel, BorderLayout.SOUTH);
		super.setContentPane(pane);
	}

	@Override
	public void show() {
		pack();
		setLocationRelativeTo(getParent());
		super.show();
	}

	protected void close() {
		dispose();
	}

	protected AppContext context;
	protected JPanel buttonPanel = new JPanel();
	protected ActionListener actionHandler = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			close();
		}
	};
	protected boolean locked;
	protected boolean initialized;
}
