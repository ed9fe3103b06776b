/*
 * Receiver-less property reference that serves as its own reflected form: computeReflected returns
 * this, and getDelegate and getGetter forward to the reflected object.
 */
package unnamed;

public final class ReflectedProperty extends PropertyReferenceBase
implements PropertyDelegate,
Property2, DelegatedProperty {
    public ReflectedProperty(Class owner, String name, String signature, int flags) {
        // NO_RECEIVER leaves the reference unbound, so each access takes the target object as its
        // argument.
        super(CallableReferenceBase.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ClassRefs.factory.getClass();
        return this;
    }

    @Override
    public final Object getDelegate(Object object) {
        return ((ReflectedProperty)this.getReflected()).getDelegate(object);
    }

    @Override
    public final QueryableSource getGetter() {
        ((ReflectedProperty)this.getReflected()).getGetter();
        return null;
    }

    @Override
    public final Object invoke(Object object) {
        QueryableSource query = this.getGetter();
        throw null;
    }

    @Override
    public final Object get(Object object) {
        throw null;
    }
}
