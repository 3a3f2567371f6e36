package unnamed;

/**
 * <p>{@link GridBagPanel} holding a form, validated by a 
 * {@link FocusLostValidator} and refreshed by a {@link FocusLostRefresher}.</p>
 */
public abstract class FormPanel
extends GridBagPanel
{
    /**
     * <p>Constructor accepting the {@link PanelOwner} of the form.</p>
     * 
     * @param owner The {@link PanelOwner} of the form.
     */
    public FormPanel( PanelOwner owner ){
        super( owner );
    }
}
