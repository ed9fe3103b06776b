package unnamed;

/**
 * The callable half of a property getter (kotlin.reflect's KProperty.Getter is a KFunction and a
 * one-argument function; QueryableSource joins this type with Callback2 for the latter). Nothing
 * in the tree calls a member through it, so it names none.
 */
public interface QueryListener {
}
