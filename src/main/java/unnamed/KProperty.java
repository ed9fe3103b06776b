package unnamed;

/**
 * A property as a value (kotlin.reflect.KProperty): what a delegated property's accessors are
 * handed.
 */
public interface KProperty extends ReflectedCallable {
}
