/*
 * Holds one shared ShapeAppearance, built once when the class loads from a factory of kind 11.
 */
package unnamed;

public abstract class ConfigHolder9 {

    public static final ShapeAppearance defaultHolder;

    static {
        DefaultProviderFactory factory = new DefaultProviderFactory(11);
        defaultHolder = new ShapeAppearance(1, factory);
    }
}
