/*
 * Bound function reference whose invoke appends the given value to its receiver, cast to
 * ObjectArrayList2, and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ReceiverInvoker2 extends BoundReference implements ScopeInitializer {
    @Override
    public final Object invoke(Object value) {
        Object entry = value;
        ((ObjectArrayList2) receiver).add(entry);
        return UnitValue.INSTANCE;
    }

    public ReceiverInvoker2(int arity, int flags, Class owner, Object boundReceiver, String name, String signature) {
        super(arity, flags, owner, boundReceiver, name, signature);
    }
}
