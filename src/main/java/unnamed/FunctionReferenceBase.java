package unnamed;

/**
 * A reference to a function or to a property's accessor (kotlin.jvm.internal.FunctionReference):
 * made with the arity first, or, for an accessor, with the receiver first and no arguments.
 */
public class FunctionReferenceBase extends CallableRef {
    public FunctionReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    public FunctionReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(0, flags, owner, receiver, name, signature);
    }
}
