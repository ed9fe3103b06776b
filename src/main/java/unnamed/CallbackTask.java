package unnamed;

/**
 * A listener or task body that calls a method of its receiver (an EventFunctionReference under
 * the name its users take).
 */
public final class CallbackTask extends EventFunctionReference {
    public CallbackTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
