package unnamed;

/**
 * A property as a value (kotlin.reflect.KProperty), under the name its users take.
 */
public interface DelegatedProperty extends KProperty {
}
