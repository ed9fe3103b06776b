/*
 * Scroll step for mouse-wheel input. It takes the current float position and drains pending deltas
 * from the controller's channel. If any arrived, they are merged into the accumulated delta in
 * stateHolder, which is mapped to pixels in distanceHolder, and changed records whether that
 * differs noticeably from the input. Returns Boolean false when nothing was drained and true
 * otherwise.
 */
package unnamed;

public final class ScrollStepBlock implements ScopeInitializer {
    public final ImportLandscapeController owner;
    public final BooleanRef changed;
    public final ValueHolder3 stateHolder;
    public final FloatHolder distanceHolder;
    public final mObject mapper;

    public ScrollStepBlock(ImportLandscapeController owner, ValueHolder3 stateHolder, FloatHolder distanceHolder, mObject mapper, BooleanRef changed) {
        this.owner = owner;
        this.stateHolder = stateHolder;
        this.distanceHolder = distanceHolder;
        this.mapper = mapper;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object value) {
        float floatValue = (Float) value;
        ImportLandscapeController owner = this.owner;
        MouseWheelScrollDelta delta = ImportLandscapeController.drainDeltas((kotlinx.coroutines.channels.Channel) owner.dataBuffer);
        boolean result = true;
        if (delta != null) {
            // Velocity is tracked from the freshly drained delta, before it is merged into the
            // accumulated one.
            owner.trackVelocity(delta);
            ValueHolder3 stateHolder = this.stateHolder;
            MouseWheelScrollDelta wsd = ((MouseWheelScrollDelta) stateHolder.value).merge(delta);
            stateHolder.value = wsd;
            long packedValue = wsd.value;
            mObject mapper = this.mapper;

            float pxVal = mapper.toFloat(mapper.adjust(packedValue));
            this.distanceHolder.value = pxVal;
            // A difference that JsonUtils.isNegligible accepts leaves changed false.
            boolean scrolled = !JsonUtils.isNegligible(pxVal - floatValue);
            this.changed.value = scrolled;
        }

        return delta == null ? false : result;
    }
}
