package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * <p>{@link FocusAdapter} validating a {@link FormPanel} on focus lost 
 * events.</p>
 */
final class FocusLostValidator
extends FocusAdapter
{
    /**
     * <p>The {@link FormPanel} to validate when the {@link FocusEvent} 
     * occurs.</p>
     */
    private FormPanel target;
    
    /**
     * <p>Constructor accepting the {@link FormPanel} reference to validate 
     * when the {@link FocusEvent} occurs.</p>
     * 
     * @param target The {@link FormPanel} to validate when the {@link FocusEvent} 
     * occurs.
     */
    FocusLostValidator( FormPanel target ){
        // The panel reference is stored as given; a null target is not rejected here and would
        // only fail once focus is lost.
        this.target = target;
    }
    
    /**
     * <p>Invoked when a component loses the keyboard focus.</p>
     * <p>Validates the {@link FormPanel} referenced by the target attribute.
     * 
     * @param focusEvent The occurred FocusEvent.
     */
    @Override
    public final void focusLost( FocusEvent focusEvent ){
        // The event is not inspected, so every focus loss, temporary or permanent, validates the
        // whole panel whichever component fired it.
        this.target.validate();
    }
}
