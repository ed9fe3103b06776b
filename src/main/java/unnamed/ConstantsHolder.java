/*
 * Holds one shared lazily built value, created on first use by a provider factory.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final LazyValue cache = new LazyValue(new DefaultProviderFactory(8));
}
