/*
 * Per-frame callback that starts a timed step. Given a Long time, it builds a SubscriptionEntry
 * from the source's converter and current value, passes it to ResultUtils.updateFrame, and stores
 * it in the shared sequenceState.
 */
package unnamed;

public final class TimelineStep implements HeadlineContent {
    public final Measurer curve;
    public final AnimationStateHolder ease;
    public final float scale;
    public final ValueHolder3 sequenceState;
    public final TimelineSource source;
    public final HeadlineContent onComplete;
    public final Object target;

    public TimelineStep(ValueHolder3 sequenceState, Object target, TimelineSource source, Measurer curve, AnimationStateHolder ease, float scale, HeadlineContent onComplete) {
        this.sequenceState = sequenceState;
        this.target = target;
        this.source = source;
        this.curve = curve;
        this.ease = ease;
        this.scale = scale;
        this.onComplete = onComplete;
    }

    @Override // unnamed.HeadlineContent
    public final Object invoke(Object obj) {
        // A null or non-Long argument throws.
        long time = (Long) obj;
        TimelineSource source = this.source;
        LazyImpl converter = source.getSource();
        Object current = source.getCurrent();
        ResetFlagAction callback = new ResetFlagAction(this.ease, 1);
        // time is passed twice, as both time arguments, and the completion callback is a
        // ResetFlagAction over ease.
        SubscriptionEntry subscriptionEntry = new SubscriptionEntry(this.target, converter, this.curve, time, current, time, callback);
        ResultUtils.updateFrame(subscriptionEntry, time, this.scale, source, this.ease, this.onComplete);
        // The entry is stored in sequenceState only after the updateFrame call returns.
        this.sequenceState.value = subscriptionEntry;
        return UnitResult.INSTANCE;
    }
}
