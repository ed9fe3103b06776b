package unnamed;

/**
 * The common type of every function value (kotlin.Function): it has no members; the function
 * interfaces of each arity extend it.
 */
public interface Function1Base {
}
