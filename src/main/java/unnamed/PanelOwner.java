package unnamed;

/**
 * <p>The owner of a {@link GridBagPanel}.</p>
 */
public interface PanelOwner
{
}
