/*
 * Runs as a two-argument suspend lambda whose behaviour depends on kind. invoke builds a fresh
 * instance with create, bound to the given completion, and at once runs its invokeSuspend with
 * unit. Kind 0 produces Choreographer.getInstance(), which is the frame choreographer of the
 * calling thread's Looper. Kinds 1 and 2 only produce unit. The first argument is cast to a
 * different type for each kind and is otherwise not used.
 */
package unnamed;

import android.view.Choreographer;

public final class ChoreographerFrameCoroutine extends LambdaImpl implements BinaryFunction {
    public final int kind;

    public ChoreographerFrameCoroutine(int arity, Continuation2 completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    /**
     * Only kind 0 passes on the value from invokeSuspend (the Choreographer). Kinds 1 and 2 drop
     * it and return unit, so their callers always get unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                return ((ChoreographerFrameCoroutine) create((NpSource) obj, (Continuation2) obj2)).invokeSuspend(unitValue);
            case 1:
                ((ChoreographerFrameCoroutine) create((ValueEmitter) obj, (Continuation2) obj2)).invokeSuspend(unitValue);
                return unitValue;
            default:
                ((ChoreographerFrameCoroutine) create((AvatarRenderable) obj, (Continuation2) obj2)).invokeSuspend(unitValue);
                return unitValue;
        }
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        switch (this.kind) {
            case 0:
                return new ChoreographerFrameCoroutine(2, completion, 0);
            case 1:
                return new ChoreographerFrameCoroutine(2, completion, 1);
            default:
                return new ChoreographerFrameCoroutine(2, completion, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                return Choreographer.getInstance();
            case 1:
                ResultUtils.throwOnFailure(obj);
                return UnitValue.INSTANCE;
            default:
                ResultUtils.throwOnFailure(obj);
                return UnitValue.INSTANCE;
        }
    }
}
