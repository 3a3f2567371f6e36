package unnamed;

import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * <p>{@link BaseDialog} showing the Getting started text of a command.</p>
 */
public final class GettingStartedDialog
extends BaseDialog
{
    /**
     * <p>Constructor accepting the {@link AppContext} and the parent frame.</p>
     * 
     * @param context The {@link AppContext} of the program.
     * @param parent The parent frame.
     */
    public GettingStartedDialog( AppContext context, Frame parent ){
        super( context, parent, AppContext.sectionText( "gs", "t" ) );
        this.textLabel.setBorder( BorderFactory.createEmptyBorder( 12, 12, 12, 12 ) );
        setContentPane( this.textLabel );
        JButton closeButton = context.createButton( 4 );
        closeButton.addActionListener( this.actionHandler );
        this.buttonPanel.add( closeButton );
    }

    @Override
    public final String getKey(){
        return "gs";
    }

    /**
     * <p>Shows the text of the given command, the text "gs.&lt;command&gt;".</p>
     * 
     * @param command The command whose text is shown.
     */
    public final void setCommand( String command ){
        this.textLabel.setText( HtmlUtil.prefix() 
            + AppContext.sectionText( getKey(), command ) );
    }

    /**
     * <p>The label showing the text.</p>
     */
    final JLabel textLabel = new JLabel();
}
