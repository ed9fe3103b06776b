/*
 * A property reference that acts as its own reflected object: computeReflected returns this, while
 * getDelegate and getGetter cast getReflected() to PropertyDelegate and call through it, and
 * invoke reads the value with get. computeReflected throws NullPointerException when
 * ClassRefs.factory is null, because getClass() is called on it.
 */
package unnamed;

public abstract class AbstractPropertyReference extends PropertyReferenceBase implements PropertyDelegate {


    @Override
    public PropertyReflection computeReflected() {
        ClassRefs.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate(Object receiver) {
        PropertyDelegate delegateField = (PropertyDelegate) getReflected();
        return delegateField.getDelegate(receiver);
    }

    @Override
    public PropertyGetter getGetter() {
        PropertyDelegate reflected = (PropertyDelegate) this.getReflected();
        reflected.getGetter();
        return null;
    }

    @Override
    public Object invoke(Object receiver) {
        return this.get(receiver);
    }

    public PropertyGetterRef getGetterOrNull() {
        getGetter();
        return null;
    }

    /**
     * Passes all five arguments unchanged to PropertyReferenceBase.
     */
    public AbstractPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

}
