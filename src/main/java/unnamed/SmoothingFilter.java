/*
 * Implements Renderer by delegating enablement, rendering and scaling to a WeatherController built
 * around a ScheduleAction bound to this object. Readiness and finish come from two derived
 * snapshot states computed by ThresholdCheck kinds 1 and 0. Integer snapshot states hold the base
 * rate, lower and upper limits and maximum sample count, and samples arrive through an
 * EventChannel.
 */
package unnamed;


public final class SmoothingFilter implements Renderer {
    public static final LazyImpl DEFAULT_SPEC;
    public final ParcelableMutableIntState baseRate;
    public final ParcelableMutableIntState minLimit;
    public final ParcelableMutableIntState maxLimit;
    public final EventChannel samples;
    public final ParcelableMutableIntState maxSamples;
    public final WeatherController buffer;
    public final DerivedSnapshotState isSettledDelegate;
    public final DerivedSnapshotState isIdleDelegate;
    public float velocity;

    static {
        SwitchFunction2 switchFn = new SwitchFunction2(3);
        IndexedFunction threshold = new IndexedFunction(23);
        // Built once when the class loads and shared by all instances.
        DEFAULT_SPEC = new LazyImpl(13, switchFn, threshold);
    }

    public SmoothingFilter(int base) {
        baseRate = new ParcelableMutableIntState(base);
        minLimit = new ParcelableMutableIntState(0);
        maxLimit = new ParcelableMutableIntState(0);
        samples = new EventChannel();
        // The sample cap starts at Integer.MAX_VALUE, the largest int.
        maxSamples = new ParcelableMutableIntState(Integer.MAX_VALUE);
        ScheduleAction action = new ScheduleAction(this, 24);
        buffer = new WeatherController(action);
        isSettledDelegate = ObjectPools.wrapSupplier(new ThresholdCheck(this, 0));
        isIdleDelegate = ObjectPools.wrapSupplier(new ThresholdCheck(this, 1));
    }

    @Override
    public final boolean isEnabled() {
        return buffer.isEnabled();
    }

    @Override
    public final boolean isReady() {
        return (Boolean) isIdleDelegate.getValue();
    }

    @Override
    public final boolean isFinished() {
        return (Boolean) isSettledDelegate.getValue();
    }

    @Override
    public final Object render(StateMachine state, BinaryFunction setters, ContinuationImpl2 continuation) {
        Object obj = buffer.render(state, setters, continuation);
        // The suspension marker passes through unchanged so the caller's coroutine can suspend;
        // any other result becomes Unit.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : UnitValue.INSTANCE;
    }

    @Override
    public final float scale(float value) {
        return buffer.scale(value);
    }
}
