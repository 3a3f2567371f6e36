package unnamed;

import javax.swing.AbstractAction;

/**
 * <p>{@link AbstractAction} holding the {@link AppContext} it works on.</p>
 */
public abstract class PropertyHolderAction
extends AbstractAction
{
    /**
     * <p>The {@link AppContext} holding the program's parts.</p>
     */
    AppContext properties;
}
