package unnamed;

/**
 * A no-argument function object (the lazy sources and deferred calls hand one to Lazy or post it).
 */
public interface Invoker extends NoArgAction {
}
