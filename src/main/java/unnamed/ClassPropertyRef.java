package unnamed;

/**
 * A reference to a read-only property of a class, for a delegated-properties table (a PropertyRef
 * under the name its users take).
 */
public final class ClassPropertyRef extends PropertyRef {
    public ClassPropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
