/*
 * Base JPanel for owner-held panels laid out with GridBagLayout. Subclasses add components through
 * add(Component), which applies one shared constraints object, and they implement refresh().
 */
package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public abstract class GridBagPanel extends JPanel {
    protected PanelOwner owner;

    /**
     * Starts at cell 0,0, anchored north-west with 5/10/10/10 insets. Subclasses change the fields
     * before each add to place components elsewhere.
     */
    protected GridBagConstraints layoutConstraints = new GridBagConstraints();

    public GridBagPanel(PanelOwner caller) {
        // Set owner
        owner = caller;

        // Set layout
        setLayout(new GridBagLayout());

        // Initialize layout constraints
        layoutConstraints.weightx = 1;
        layoutConstraints.weighty = 1;
        layoutConstraints.fill = GridBagConstraints.NONE;
        layoutConstraints.insets = new Insets(5, 10, 10, 10);
        layoutConstraints.anchor = GridBagConstraints.NORTHWEST;
        layoutConstraints.gridx = 0;
        layoutConstraints.gridy = 0;
    }

    /**
     * Every call passes the same constraints object, so the component goes to whatever cell the
     * constraints currently name.
     */
    @Override
    public Component add(Component c) {
        add(c, layoutConstraints);
        return c;
    }

    public abstract void refresh();
}
