package unnamed;

import java.awt.event.ActionEvent;

/**
 * <p>{@link PropertyHolderAction} showing the {@link GettingStartedDialog}.</p>
 */
public final class GettingStartedAction
extends PropertyHolderAction
{    
    /**
     * <p>Invoked when the action occurs.</p>
     * <p>Show the {@link GettingStartedDialog} if already exist otherwise 
     * create and show it.</p>
     * 
     * @see Controller#createProperty(String)
     * @see GettingStartedDialog#setCommand(String)
     *      
     * @param event The the occurred actionEvent.
     */
    @Override
    public final void actionPerformed( ActionEvent event ){        
        GettingStartedDialog dialog = 
            ( GettingStartedDialog )this.properties.get
                ( "PROP_GTTNGSTRTDLG" );
        
        // The dialog is created lazily: the controller stored under PROP_FRM_AF builds it, and the
        // same properties map is read again afterwards.
        if ( dialog == null ){
            ( ( Controller )this.properties.get
                ( "PROP_FRM_AF" ) ).createProperty
                    ( "PROP_GTTNGSTRTDLG" );
            dialog = ( GettingStartedDialog )this.properties.get
                ( "PROP_GTTNGSTRTDLG" );    
        }

        // If creation stored no dialog, the action does nothing.
        if ( dialog != null ){
            // The command is set before show so the dialog has it when displayed.
            dialog.setCommand( event.getActionCommand() );
            dialog.show();
        }
    }
}
