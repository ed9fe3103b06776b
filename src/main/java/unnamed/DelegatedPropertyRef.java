package unnamed;

/**
 * A reference to a property of a class, for a delegated-properties table, made without flags.
 */
public final class DelegatedPropertyRef extends PropertyReferenceBase {
    public DelegatedPropertyRef(Class owner, String name, String signature) {
        super(CallableReferenceBase.NO_RECEIVER, owner, name, signature, 0);
    }

    @Override
    public ReflectedCallable computeReflected() {
        return this;
    }
}
