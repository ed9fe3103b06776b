package unnamed;

/**
 * A mutable cell for a value that a lambda and its enclosing code share (kotlin's Ref.ObjectRef).
 */
public final class LazyValueHolder {
   public Object value;
}
