/*
 * Shared constants: a value packed from four zeros, and one SingletonValueProvider created when
 * the class loads.
 */
package unnamed;

public abstract class SharedDefaults2 {
    public static final long ZERO_COLOR = PackedConstraints.pack(0, 0, 0, 0);
    public static final SingletonValueProvider defaultHolder;

    static {
        defaultHolder = new SingletonValueProvider();
    }
}
