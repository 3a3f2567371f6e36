package unnamed;

/**
 * The product's details. The activation dialog only checks that one is registered.
 */
public interface ProductInfo {
}
