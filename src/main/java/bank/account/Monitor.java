/*
 * Wraps a PropertyChangeSupport whose event source is the Monitor itself. Listeners register per
 * property name, and fire delivers a change only to the listeners of that name.
 */
package bank.account;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Tells the listeners of a named property when it changes.
 */
final public class Monitor {
	public final void addListener(String name, PropertyChangeListener listener) {
		support.addPropertyChangeListener(name, listener);
	}

	public final void removeListener(String name, PropertyChangeListener listener) {
		support.removePropertyChangeListener(name, listener);
	}

	/**
	 * PropertyChangeSupport drops the event when both values are non-null and equal.
	 */
	public final void fire(String name, Object oldValue, Object newValue) {
		support.firePropertyChange(name, oldValue, newValue);
	}

	private final PropertyChangeSupport support = new PropertyChangeSupport(this);
}
