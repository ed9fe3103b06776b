package unnamed;

/**
 * A signal listener made as a method reference (LandscapePresenter connects and disconnects its
 * own and the landscape context's handlers with it); equal to any other reference to the same
 * method of the same receiver.
 */
public final class SignalChangeCallback extends EventFunctionReference {

    public SignalChangeCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
