/*
 * A suspending two-argument lambda that reports whether an int is positive. create copies the int
 * into a fresh instance, and invoke builds that instance and runs its body at once with the unit
 * value. invokeSuspend rethrows a failure result, then returns value > 0, so 0 gives false and 3
 * gives true.
 */
package unnamed;

public final class PositiveCountCoroutine extends LambdaImpl implements BinaryFunction {
    public int value;

    public PositiveCountCoroutine(int i, Continuation2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        PositiveCountCoroutine positiveCountCoroutine = new PositiveCountCoroutine(2, continuation);
        positiveCountCoroutine.value = ((Number) obj).intValue();
        return positiveCountCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PositiveCountCoroutine) create(Integer.valueOf(((Number) obj).intValue()), (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.value;
        ResultUtils.throwOnFailure(obj);
        return Boolean.valueOf(i > 0);
    }
}
