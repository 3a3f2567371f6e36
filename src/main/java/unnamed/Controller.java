package unnamed;

/**
 * <p>Creates the parts of the program that are made on first use.</p>
 */
public interface Controller
{
    /**
     * <p>Creates the part known by the given name and puts it into the 
     * {@link AppContext} under that name.</p>
     * 
     * @param name The name of the part to create.
     */
    void createProperty( String name );
}
