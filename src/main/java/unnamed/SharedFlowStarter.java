/*
 * A single coroutine body with two behaviours, chosen by variant, that act on one shared
 * PageState. Variant 0 stores a new marker in hoverInteraction, and variant 1 wraps the held
 * marker in a SourceWrapper and clears it. Each emission goes to the page state's
 * interactionSource through a CoroutineTask launched in the page state's scope, so invokeSuspend
 * does not wait for delivery and returns Unit. invoke builds a fresh instance through create and
 * runs its body at once.
 */
package unnamed;

public final class SharedFlowStarter extends ContinuationBase implements BinaryFunction {
    public final int variant;
    public final PageState pageState;

    public SharedFlowStarter(PageState pageState, Continuation2 continuation, int index) {
        super(2, continuation);
        this.variant = index;
        this.pageState = pageState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Any variant other than 0 becomes 1, so every copy keeps one of the two behaviours. The
        // first argument is ignored.
        switch (this.variant) {
            case 0:
                return new SharedFlowStarter(this.pageState, continuation, 0);
            default:
                return new SharedFlowStarter(this.pageState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        // Both branches do the same thing: a new copy bound to the given continuation runs its
        // body, and the caller gets Unit back.
        switch (this.variant) {
            case 0:
                ((SharedFlowStarter) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((SharedFlowStarter) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                SerialDescriptors.throwOnFailure(obj);
                PageState pageState = this.pageState;
                // The null check turns a repeated start into a no-op, so at most one marker is
                // held in hoverInteraction at a time.
                if (pageState.hoverInteraction == null) {
                    NoOpMarker marker = new NoOpMarker();
                    EventChannel eventChannel = pageState.interactionSource;
                    // Without an interactionSource nothing is emitted, but the marker is still
                    // stored so a later variant-1 call can clear it.
                    if (eventChannel != null) {
                        CoroutineUtils.launchCoroutine(pageState.getCoroutineScope(), null, new CoroutineTask(eventChannel, marker, null, null, 0), 3);
                    }
                    pageState.hoverInteraction = marker;
                }
                return unit;
            default:
                SerialDescriptors.throwOnFailure(obj);
                PageState pageState2 = this.pageState;
                NoOpMarker interaction = pageState2.hoverInteraction;
                // With no held marker there is nothing to end, so a second end call is a no-op.
                if (interaction != null) {
                    SourceWrapper wrapper = new SourceWrapper(interaction);
                    EventChannel eventChannel2 = pageState2.interactionSource;
                    if (eventChannel2 != null) {
                        CoroutineUtils.launchCoroutine(pageState2.getCoroutineScope(), null, new CoroutineTask(eventChannel2, wrapper, null, null, 0), 3);
                    }
                    // Cleared whether or not a channel existed, so the next variant-0 call creates
                    // a fresh marker.
                    pageState2.hoverInteraction = null;
                }
                return unit;
        }
    }
}
