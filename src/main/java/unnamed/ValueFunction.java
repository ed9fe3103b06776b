package unnamed;

/**
 * A value looked up by key, such as a walk offset by leg.
 */
public interface ValueFunction {
    Object apply(Object key);
}
