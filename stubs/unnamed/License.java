/*
 * STAND-IN for the licence and its licence server, which this build cannot reach. No key exists
 * for this build: a code, a registration or a key is always refused, so the licence is never
 * activated, confirmed or registered. The trial is real: TRIAL_DAYS from the first start, which
 * is kept with java.util.prefs.
 */
package unnamed;

import java.util.Date;
import java.util.Properties;
import java.util.prefs.Preferences;

final public class License {
	static final int TRIAL_DAYS = 30;
	private static final long DAY_MS = 24L * 60 * 60 * 1000;

	public final boolean isActivated() {
		return false;
	}

	public final boolean isConfirmed() {
		return false;
	}

	public final boolean isRegistered() {
		return false;
	}

	public final boolean isFullyRegistered() {
		return false;
	}

	/**
	 * The end of the trial: TRIAL_DAYS after the first start.
	 */
	public final Date getExpiryDate() {
		Preferences node = Preferences.userNodeForPackage(License.class);
		long firstStart = node.getLong("trial.start", 0);
		if (firstStart == 0) {
			firstStart = System.currentTimeMillis();
			node.putLong("trial.start", firstStart);
		}
		return new Date(firstStart + TRIAL_DAYS * DAY_MS);
	}

	public final boolean isTrialExpired() {
		return getRemainingTrialDays() < 0;
	}

	/**
	 * The whole days left of the trial, negative once it is over.
	 */
	public final int getRemainingTrialDays() {
		return (int) Math.floorDiv(getExpiryDate().getTime() - System.currentTimeMillis(), DAY_MS);
	}

	public final int getActivationCount() {
		return 0;
	}

	public final String getDisplayName() {
		return null;
	}

	public final String getHolderName() {
		return null;
	}

	public final String getOrganization() {
		return null;
	}

	public final String getEdition() {
		return null;
	}

	public final void activate(Properties code) throws ActivationCodeException {
		throw new ActivationCodeException("no activation code is accepted by this build");
	}

	public final void register(String name, String company, Properties details, int stage)
			throws RegistrationFailureException {
		throw new RegistrationFailureException();
	}

	public final void applyKey(String key) {
		throw new IllegalStateException("no registration key is accepted by this build");
	}

	// nothing is pending while nothing is registered
	public final void resetRetries() {
	}

	public final void clearPending() {
	}

	public final String getCodeCharset() {
		return "A-Z0-9";
	}

	public final String getCodePrefix() {
		return "";
	}

	public final String getCodeSuffix() {
		return "";
	}

	public final String getBlockStart() {
		return "";
	}

	public final String getBlockEnd() {
		return "";
	}

	/**
	 * Always 0, the refusal of a response block.
	 */
	public final int checkBlock(String block) {
		return 0;
	}
}
