/*
 * Checks small form helpers against a FormPanel whose refresh and validate only record their names
 * in calls. The focus-lost listeners each call one of these, and the delegating action listener
 * selects an index. add places components with the panel's shared GridBagConstraints.
 * NotifyingObservable reaches its observers even though setChanged is never called.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;

import org.junit.Test;

public class FormHelpersTest {
	/**
	 * JUnit builds a fresh instance for each test, so calls starts empty and each expected string
	 * lists only that test's calls.
	 */
	private final List<Object> calls = new ArrayList<Object>();

	private final FormPanel form = new FormPanel(null) {
		@Override
		public void refresh() {
			calls.add("refresh");
		}

		@Override
		public void validate() {
			calls.add("validate");
		}
	};

	@Test
	public void focusLostValidatesTheForm() {
		// A null event is enough here; the assertion looks only at which form method was recorded.
		new FocusLostValidator(form).focusLost(null);
		assertEquals("[validate]", calls.toString());
	}

	@Test
	public void focusLostRefreshesTheForm() {
		new FocusLostRefresher(form).focusLost(null);
		assertEquals("[refresh]", calls.toString());
	}

	@Test
	public void actionSelectsTheFirstEntry() {
		new DelegatingActionListener(new SelectionController() {
			@Override
			public void select(int index) {
				calls.add(index);
			}
		}).actionPerformed(null);
		// The first entry is selected as index 1, not 0.
		assertEquals("[1]", calls.toString());
	}

	@Test
	public void addPlacesEachComponentWithTheSharedConstraints() {
		JLabel label = new JLabel();
		// The value set on the shared constraints before add is what the label is placed with,
		// together with the panel's NORTHWEST anchor and left inset of 10.
		form.layoutConstraints.gridy = 2;
		form.add(label);
		GridBagConstraints placed = ((GridBagLayout) form.getLayout()).getConstraints(label);
		assertEquals(2, placed.gridy);
		assertEquals(GridBagConstraints.NORTHWEST, placed.anchor);
		assertEquals(10, placed.insets.left);
	}

	@Test
	public void observersAreNotifiedWithoutSetChanged() {
		NotifyingObservable observable = new NotifyingObservable();
		observable.addObserver(new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				calls.add(arg);
			}
		});
		observable.notifyObservers("first");
		// The call without an argument still reaches the observer, with null, which shows as
		// "null" in the expected list.
		observable.notifyObservers();
		assertEquals("[first, null]", calls.toString());
	}
}
