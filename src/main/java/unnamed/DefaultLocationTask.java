package unnamed;

/**
 * A resolvable future that adds no members of its own.
 */
public final class DefaultLocationTask extends FutureBase {
}
