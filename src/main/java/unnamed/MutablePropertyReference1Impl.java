package unnamed;

/**
 * A reference to a mutable property of a class, for a delegated-properties table (a
 * MutablePropertyRef under the name its users take).
 */
public final class MutablePropertyReference1Impl extends MutablePropertyRef {
    public MutablePropertyReference1Impl(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
