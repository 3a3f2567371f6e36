package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * <p>{@link FocusAdapter} updating a {@link FormPanel} on focus lost 
 * events.</p>
 */
final class FocusLostRefresher
extends FocusAdapter
{
    /**
     * <p>The {@link FormPanel} to update when the {@link FocusEvent} 
     * occurs.</p>
     */
    private FormPanel target;
    
    /**
     * <p>Constructor accepting the {@link FormPanel} reference to update when 
     * the {@link FocusEvent} occurs.</p>
     * 
     * @param target The {@link FormPanel} to update when the {@link FocusEvent} 
     * occurs.
     */
    FocusLostRefresher( FormPanel target ){
        // The panel reference is stored as given; a null target is not rejected here and would
        // only fail once focus is lost.
        this.target = target;
    }
    
    /**
     * <p>Invoked when a component loses the keyboard focus.</p>
     * <p>Updates the {@link FormPanel} referenced by the target attribute.
     * 
     * @param focusEvent The occurred FocusEvent.
     */
    @Override
    public final void focusLost( FocusEvent focusEvent ){
        // The event is not inspected, so every focus loss, temporary or permanent, refreshes the
        // whole panel whichever component fired it.
        this.target.refresh();
    }
}
