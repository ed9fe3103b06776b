package unnamed;

/**
 * A mutable slot that a lambda writes and its caller reads afterwards (Kotlin's ObjectRef).
 */
public final class ValueRef {
    public Object element;
}
