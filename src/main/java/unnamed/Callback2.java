package unnamed;

/**
 * A one-argument function object: invoke(value) returns the result.
 */
public interface Callback2 extends ScopeInitializer {
}
