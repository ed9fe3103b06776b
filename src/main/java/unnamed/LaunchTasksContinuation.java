/*
 * Coroutine body that launches two child coroutines into the scope it is given. The first is a
 * CoroutineTask built from the shadow caster, the panel and the panel update. The second is a
 * SuspendBlock2 built from the shadow caster and the reset-progress task. create copies the
 * captured values into a new instance bound to the scope, and invoke runs that instance at once.
 * The result is what the second launch returns.
 */
package unnamed;

public final class LaunchTasksContinuation extends LambdaImpl implements BinaryFunction {
    public final ShadowCaster $checkLoadedSignal;
    public final Coordinates $panel;
    public final ActionLambda $panelUpdate;
    public final DispatchTask $resetProgressTask;
    /**
     * Set only by create; invokeSuspend casts it to NpSource.
     */
    public Object scope;

    public LaunchTasksContinuation(ShadowCaster model, Coordinates $panel, ActionLambda $panelUpdate, DispatchTask $resetProgressTask, Continuation2 completion) {
        super(2, completion);
        this.$checkLoadedSignal = model;
        this.$panel = $panel;
        this.$panelUpdate = $panelUpdate;
        this.$resetProgressTask = $resetProgressTask;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        LaunchTasksContinuation launchTasksContinuation = new LaunchTasksContinuation(this.$checkLoadedSignal, this.$panel, this.$panelUpdate, this.$resetProgressTask, continuation);
        launchTasksContinuation.scope = obj;
        return launchTasksContinuation;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each call builds a fresh instance, so the scope is never shared between invocations
        // while the captured fields are.
        return ((LaunchTasksContinuation) create((NpSource) p0, (Continuation2) p1)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // A failure result is rethrown before either coroutine is launched.
        ResultUtils.throwOnFailure(it);
        NpSource coroutineScope = (NpSource) this.scope;
        CoroutineUtils.launchCoroutine(coroutineScope, null, new CoroutineTask(this.$checkLoadedSignal, this.$panel, this.$panelUpdate, null, 7), 3);
        // The launches happen in order, and the first launch's result is discarded.
        return CoroutineUtils.launchCoroutine(coroutineScope, null, new SuspendBlock2(this.$checkLoadedSignal, this.$resetProgressTask, null, 3), 3);
    }
}
