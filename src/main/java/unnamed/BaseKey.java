package unnamed;

/**
 * The base of the value keys (IntValueKey); each key defines its own equality.
 */
public abstract class BaseKey {
}
