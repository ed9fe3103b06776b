package unnamed;

/**
 * A property as a value (kotlin.reflect.KProperty), under the name a delegated-properties table
 * takes.
 */
public interface DelegateProperty extends KProperty {
}
