package unnamed;

import java.util.Observable;

public final class NotifyingObservable extends Observable {
	// marks this observable as changed before notifying
	@Override
	public final void notifyObservers() {
		notifyObservers(null);
	}

	@Override
	public final void notifyObservers(Object arg) {
		// Observable only notifies observers when the changed flag is set, so it is set on every
		// call.
		setChanged();
		super.notifyObservers(arg);
	}
}
