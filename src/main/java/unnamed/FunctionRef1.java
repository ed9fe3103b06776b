package unnamed;

/**
 * A listener that calls a method of its receiver (an EventFunctionReference under the name its
 * users take).
 */
public final class FunctionRef1 extends EventFunctionReference {
    public FunctionRef1(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
