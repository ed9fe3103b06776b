/*
 * Holds shared empty constants: a zero-length Object array and a single PlaceholderValue.
 */
package unnamed;

public abstract class EmptyValues {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final PlaceholderValue EMPTY_HOLDER = new PlaceholderValue();

}
