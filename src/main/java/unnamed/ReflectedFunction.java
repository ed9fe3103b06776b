/*
 * A two-argument function reference. invoke delegates to callReflected on the object returned by
 * getReflected, cast to ReflectedFunction. computeReflected returns this same instance.
 */
package unnamed;

public final class ReflectedFunction extends FunctionReferenceBase implements KProperty, BinaryFunction {
    public ReflectedFunction(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke yields no result: after callReflected returns, throw null raises a
        // NullPointerException.
        callReflected();
        throw null;
    }

    public final void callReflected() {
        ((ReflectedFunction) getReflected()).callReflected();
    }

    @Override
    public final KCallable computeReflected() {
        ReflectionFactory classRefs = ClassRefs.factory;
        // The only effect of getClass here is a NullPointerException if the factory is null.
        classRefs.getClass();
        return this;
    }
}
