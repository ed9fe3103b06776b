package unnamed;

/**
 * What a Loader reads its value from (the copy of Compose's composition-local map / accessor
 * scope that ValueHolder.readValue takes). The loaders in the tree ignore it or pass it on to their
 * initializer; no caller reads a member of it.
 */
public interface LoadContext {
}
