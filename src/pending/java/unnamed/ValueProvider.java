package unnamed;

/**
 * Supplier whose value comes from provideValue.
 */
public interface ValueProvider extends ValueSupplier {

    Object provideValue();
}
