package unnamed;

/**
 * A property that can be read (kotlin.reflect.KProperty0), as a reference to its getter is.
 */
public interface ReadableProperty extends KProperty {
}
