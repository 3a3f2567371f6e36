/*
 * STAND-IN for the online shop and its billing service, which this build cannot reach. Its Buy
 * button and its checkout always answer unpaid: no purchase is ever made.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

final public class OnlineShop implements ButtonFactory, CommandTarget {
	/**
	 * A Buy button that runs the checkout.
	 */
	@Override
	public final JButton createButton() {
		JButton button = new JButton("Buy");
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				execute();
			}
		});
		return button;
	}

	/**
	 * The checkout: answers that the purchase was not made.
	 */
	@Override
	public final void execute() {
		JOptionPane.showMessageDialog(null,
				"The purchase was not made: the shop is not available in this build.",
				"Buy", JOptionPane.WARNING_MESSAGE);
	}
}
