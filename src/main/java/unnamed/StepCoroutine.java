/*
 * Runs one of four short suspend steps on a RadarTileOverlayController, chosen by step. Step 0
 * runs the time-moment callback if set, and 1 dispatches "refresh" on the loading tracker. Step 2,
 * or any other value, calls performWhenIdle. invoke builds a fresh instance for the given
 * completion through create and runs it at once with Unit.
 */
package unnamed;

public final class StepCoroutine extends LambdaImpl implements BinaryFunction {
    public final int step;
    public final RadarTileOverlayController owner;

    public StepCoroutine(RadarTileOverlayController owner, Continuation2 completion, int step) {
        super(2, completion);
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Keeps the step: 0, 1 and 2 map to themselves and any other value becomes 3, which acts
        // like 2.
        switch (step) {
            case 0:
                return new StepCoroutine(owner, completion, 0);
            case 1:
                return new StepCoroutine(owner, completion, 1);
            case 2:
                return new StepCoroutine(owner, completion, 2);
            default:
                return new StepCoroutine(owner, completion, 3);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UnitValue unit = UnitValue.INSTANCE;
        NpSource scope = (NpSource) p1;
        Continuation2 continuation = (Continuation2) p2;
        ((StepCoroutine) create(scope, continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UnitValue unit = UnitValue.INSTANCE;
        int count = this.step;
        
        if (count == 0) {
            // Each branch checks the incoming result with throwOnFailure before touching the
            // owner.
            ResultUtils.throwOnFailure(result);
            // With no timeMomentCallback set, step 0 does nothing beyond that check.
            if (owner.timeMomentCallback != null) {
                owner.timeMomentCallback.invoke();
            }
        } 
        else if (count == 1) {
            ResultUtils.throwOnFailure(result);
            Signal runner = this.owner.loadingTracker;
            String key = "refresh";
            runner.dispatch(key);
        } 
        else if (count == 2) {
            ResultUtils.throwOnFailure(result);
            this.owner.performWhenIdle();
        } 
        else {
            ResultUtils.throwOnFailure(result);
            this.owner.performWhenIdle();
        }
        return unit;
    }
}
