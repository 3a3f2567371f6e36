package unnamed;

/**
 * <p>Receives the selections sent by a {@link DelegatingActionListener}.</p>
 */
interface SelectionController
{
    /**
     * <p>Selects the entry at the given index.</p>
     * 
     * @param index The index of the entry to select.
     */
    void select( int index );
}
