package unnamed;

/**
 * A function of one argument, as Kotlin classes of the tree implement it.
 */
public interface Function1Like extends ScopeInitializer {
}
