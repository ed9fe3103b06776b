/*
 * Property reference built with no receiver, passing the owner class, name and signature to the
 * base.
 */
package unnamed;

public class UnboundPropertyRef extends PropertyRefBase {
    public UnboundPropertyRef(Class owner, String name, String signature) {
        super(CallableRef.NO_RECEIVER, owner, name, signature, 0);
    }

    @Override
    public Object get(Object receiver) {
        getGetter();
        throw null;
    }
}
