/*
 * Three-argument suspend lambda that forwards a float to a callback: invoke builds a fresh
 * instance bound to the given continuation, stores the float from the second argument, and runs it
 * at once.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class FloatSuspendLambda extends ContinuationBase implements Function3 {
    public float value;

    public final ScopeInitializer callback;

    public FloatSuspendLambda(ScopeInitializer scopeInitializer, Continuation2 continuation) {
        super(3, continuation);
        this.callback = scopeInitializer;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NpSource npSource = (NpSource) obj;
        float floatValue = ((Number) obj2).floatValue();
        Continuation2 continuation = (Continuation2) obj3;
        // A new instance per call keeps each call's float separate, so concurrent calls do not
        // overwrite one another's value.
        FloatSuspendLambda floatSuspendLambda = new FloatSuspendLambda(this.callback, continuation);
        floatSuspendLambda.value = floatValue;
        return floatSuspendLambda.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so the callback never sees it.
        ResultUtils.throwOnFailure(obj);
        float f = this.value;
        Float f2 = new Float(f);
        this.callback.invoke(f2);
        return UnitValue.INSTANCE;
    }
}
