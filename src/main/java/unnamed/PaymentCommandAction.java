/*
 * When triggered, runs the CommandTarget stored under "PROP_CMP_CP", and does nothing if none is
 * stored.
 */
package unnamed;

import java.awt.event.ActionEvent;

final public class PaymentCommandAction extends BaseAction {
	@Override
	public final void actionPerformed(ActionEvent ae) {
		CommandTarget paymentTarget;
		if ((paymentTarget = (CommandTarget) context
				.get("PROP_CMP_CP")) != null) {
			paymentTarget.execute();
		}
	}
}
