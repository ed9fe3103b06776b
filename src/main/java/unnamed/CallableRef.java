package unnamed;

/**
 * A callable reference (kotlin.jvm.internal.CallableReference) under the name its subclasses take:
 * a CallableReference whose reflected callable is computed on first use and kept; without
 * kotlin-reflect it reflects itself.
 */
public class CallableRef extends CallableReference implements KCallable {
    private transient KCallable reflected;

    public CallableRef(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    public KCallable computeReflected() {
        return this;
    }

    public final KCallable getReflected() {
        KCallable result = this.reflected;
        if (result == null) {
            result = computeReflected();
            this.reflected = result;
        }
        return result;
    }
}
