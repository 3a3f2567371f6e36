/*
 * Checks two commands that share one AppContext. The first item of the main frame's first menu
 * opens the dialog stored under "PROP_GTTNGSTRTDLG", and a second click shows that same instance
 * again. The extra Buy button runs whichever CommandTarget is registered under "PROP_CMP_CP" when
 * it is clicked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bank.account.Account;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CommandsTest {
	private final AppContext context = new AppContext();
	private int executed;

	@Test
	public void gettingStartedIsCreatedOnceByTheFrameAndShowsItsCommand() throws Exception {
		MainFrame frame = new MainFrame(context, new Account());
		final JMenuItem item = frame.getJMenuBar().getMenu(0).getItem(0);
		Runnable click = new Runnable() {
			@Override
			public void run() {
				item.doClick();
			}
		};
		// invokeAndWait runs the click on the event dispatch thread and blocks until it is done,
		// so the lookup that follows sees the dialog it made.
		SwingUtilities.invokeAndWait(click);
		GettingStartedDialog dialog = (GettingStartedDialog) context.get("PROP_GTTNGSTRTDLG");
		assertTrue(dialog.isVisible());
		assertEquals("<html>" + AppContext.sectionText("gs", "start"), dialog.textLabel.getText());

		dialog.dispose();
		// The dialog was disposed, yet the second click must show the stored instance again rather
		// than put a new one in the context.
		SwingUtilities.invokeAndWait(click);
		assertSame(dialog, context.get("PROP_GTTNGSTRTDLG"));
		assertTrue(dialog.isVisible());
		dialog.dispose();
	}

	@Test
	public void buyRunsTheRegisteredCheckoutAndNothingWithoutOne() {
		JButton buy = context.createExtraButton(null, new JPanel());
		// A click with no target registered must neither throw nor count, so the later 1 counts
		// only the click made after registration.
		buy.doClick();
		context.put("PROP_CMP_CP", new CommandTarget() {
			@Override
			public void execute() {
				executed++;
			}
		});
		buy.doClick();
		assertEquals(1, executed);
	}
}
