/*
 * Tests ActivationDialog as MainFrame builds it, with a fresh AppContext and an empty account.
 * Dialog work runs on the Swing event thread through invokeAndWait. A message box that a task
 * opens is found by polling the open windows, and its text is read before the box is disposed.
 * Focus is simulated by calling the code area's focus listeners directly. Expected texts come from
 * messages.properties and from what the License reports.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bank.account.Account;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class ActivationDialogTest {
	private final AppContext context = new AppContext();
	/**
	 * JUnit creates a new instance for each test, so each test gets its own context, frame and
	 * dialog.
	 */
	private final ActivationDialog dialog = new MainFrame(context, new Account()).activationDialog;
	private boolean submitted;

	@After
	public void tearDown() throws Exception {
		// A system property overrides the setting of the same name, so it is cleared to keep one
		// test's value out of the next.
		System.clearProperty("app.warnings");
		onEdt(new Runnable() {
			@Override
			public void run() {
				dialog.setVisible(false);
			}
		});
	}

	private static void onEdt(Runnable task) throws Exception {
		SwingUtilities.invokeAndWait(task);
	}

	private void show(final String code) throws Exception {
		onEdt(new Runnable() {
			@Override
			public void run() {
				dialog.setMode("");
				dialog.show();
				if (code != null)
					dialog.codeArea.setText(code);
			}
		});
	}

	/** Starts the task on the Swing thread, closes the message box it shows and returns its text. */
	private static String answerMessageBox(Runnable task) throws Exception {
		// invokeLater is used because the modal box would keep invokeAndWait from returning until
		// the box closed, which this method has to do itself.
		SwingUtilities.invokeLater(task);
		// Polls up to 200 times at 50 ms, about ten seconds in all, before failing.
		for (int i = 0; i < 200; i++) {
			for (final Window window : Window.getWindows()) {
				// A JOptionPane dialog is recognised by the JOptionPane that is the first
				// component of its content pane.
				if (window.isShowing() && window instanceof JDialog && ((JDialog) window)
						.getContentPane().getComponent(0) instanceof JOptionPane) {
					String message = String.valueOf(((JOptionPane) ((JDialog) window)
							.getContentPane().getComponent(0)).getMessage());
					onEdt(new Runnable() {
						@Override
						public void run() {
							window.dispose();
						}
					});
					// This empty task returns only after the queued events have run. By then the
					// task that opened the box has finished and submitted is set.
					onEdt(new Runnable() {
						@Override
						public void run() {
						}
					});
					return message;
				}
			}
			Thread.sleep(50);
		}
		fail("no message box");
		return null;
	}

	private String submit(String code) throws Exception {
		show(code);
		return answerMessageBox(new Runnable() {
			@Override
			public void run() {
				submitted = dialog.submitActivation();
			}
		});
	}

	/**
	 * Searches depth-first. When text is given, the match is cast to JButton, so text only works
	 * with the JButton type.
	 */
	private static Component find(Container parent, Class<?> type, String text) {
		for (Component c : parent.getComponents()) {
			if (type.isInstance(c) && (text == null || text.equals(((JButton) c).getText())))
				return c;
			Component inner = c instanceof Container ? find((Container) c, type, text) : null;
			if (inner != null)
				return inner;
		}
		return null;
	}

	/**
	 * Sends a synthetic event to every focus listener without needing real window focus.
	 */
	private void focus(int id) {
		for (FocusListener listener : dialog.codeArea.getFocusListeners()) {
			if (id == FocusEvent.FOCUS_GAINED)
				listener.focusGained(new FocusEvent(dialog.codeArea, id));
			else
				listener.focusLost(new FocusEvent(dialog.codeArea, id));
		}
	}

	@Test
	public void showsTheTrialWithTheCodeAreaAndItsHint() throws Exception {
		show(null);
		License license = (License) context.get("PROP_LK_LK");
		JEditorPane message = (JEditorPane) find(dialog.getContentPane(), JEditorPane.class, null);
		assertEquals("Activation", dialog.getTitle());
		// The expected message depends on the licence: "e6" when the trial has expired, otherwise
		// "e4.2".
		assertTrue(message.getDocument().getText(0, message.getDocument().getLength()).contains(
				AppContext.sectionText("app.20", license.isTrialExpired() ? "e6" : "e4.2")));
		assertEquals("Paste your activation code here.", dialog.codeArea.getText());
		assertFalse(dialog.refreshButton.isEnabled());
		assertTrue(find(dialog.getContentPane(), JButton.class, "Buy...").isVisible());

		final List<Object> seen = new ArrayList<Object>();
		onEdt(new Runnable() {
			@Override
			public void run() {
				focus(FocusEvent.FOCUS_GAINED);
				seen.add(dialog.codeArea.getText());
				seen.add(dialog.codeArea.getForeground());
				focus(FocusEvent.FOCUS_LOST);
				seen.add(dialog.codeArea.getText());
				seen.add(dialog.refreshButton.isEnabled());
				dialog.codeArea.setText("ABC");
				seen.add(dialog.refreshButton.isEnabled());
			}
		});
		// Gaining focus on the hint clears it and turns the text black. Losing focus while empty
		// restores the hint, and refresh stays disabled because the text equals the hint. Typing
		// "ABC" then enables refresh.
		assertEquals(Arrays.asList("", Color.black, dialog.codeHint, false, true), seen);
	}

	@Test
	public void aCodeIsRefusedWithTheLicencesReason() throws Exception {
		// A refused code shows the licence's reason, returns false and leaves the dialog open.
		assertEquals("<html>The code was refused: no activation code is accepted by this build",
				submit("code=ABC"));
		assertFalse(submitted);
		assertTrue(dialog.isVisible());
	}

	@Test
	public void aMalformedEscapeCannotBeRead() throws Exception {
		assertEquals("<html>" + AppContext.sectionText("app.20", "ab"), submit("code=\\u00G1"));
	}

	/**
	 * If a box appeared unexpectedly, the invokeAndWait at the end would block, and the timeout
	 * ends the test instead.
	 */
	@Test(timeout = 20000)
	public void closeShowsTheNoticeOnlyWithWarningsOn() throws Exception {
		Runnable close = new Runnable() {
			@Override
			public void run() {
				dialog.close();
			}
		};
		show(null);
		// With the packaged settings, closing shows the "e4.2.1" notice and still hides the
		// dialog.
		assertEquals("<html>" + AppContext.sectionText("app.20", "e4.2.1"), answerMessageBox(close));
		assertFalse(dialog.isVisible());

		// This overrides settings.properties, so closing must hide the dialog without showing any
		// box.
		System.setProperty("app.warnings", "false");
		show(null);
		onEdt(close);
		assertFalse(dialog.isVisible());
	}

	@Test
	public void showFailsWithoutProductInfo() {
		// With the product info removed, show fails with a RuntimeException whose message is
		// "red.aMF null". It is called directly, not on the event thread.
		context.put("PROP_AOMDEFCD", null);
		try {
			dialog.show();
			fail();
		} catch (RuntimeException e) {
			assertEquals("red.aMF null", e.getMessage());
		}
	}
}
