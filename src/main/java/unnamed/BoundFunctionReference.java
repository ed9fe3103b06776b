package unnamed;

/**
 * A reference to a function bound to its receiver (kotlin.jvm.internal.FunctionReferenceImpl);
 * subclasses call the function on the receiver.
 */
public class BoundFunctionReference extends FunctionReferenceBase {
    public BoundFunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
