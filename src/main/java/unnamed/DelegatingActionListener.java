package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>{@link ActionListener} sending a selection to the 
 * {@link SelectionController}.</p>
 */
final class DelegatingActionListener
implements ActionListener
{
    /**
     * <p>The {@link SelectionController} to send invocations to.</p>
     */
    private SelectionController controller;
    
    /**
     * <p>Constructor accepting the {@link SelectionController} to send 
     * invocations to.</p>
     * 
     * @param controller The {@link SelectionController} to send invocations to.
     */
    DelegatingActionListener( SelectionController controller ){
        // A null controller is not rejected here; it would only fail when an action fires.
        this.controller = controller;
    }
    
    /**
     * <p>Invoked when an action occurs.</p>
     * <p>Calls the {@link SelectionController#select(int)} method with 1.</p>
     * 
     * @param actionEvent The occurred ActionEvent.
     */
    @Override
    public final void actionPerformed( ActionEvent actionEvent ){
        // The event and its command are ignored: every action, from any source, passes the same
        // value 1.
        this.controller.select( 1 );
    }
}
