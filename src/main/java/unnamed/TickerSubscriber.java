/*
 * Listens for tick events and advances the owning physics actor to its ticker's end time.
 */
package unnamed;

public final class TickerSubscriber implements EventHandler5 {
    public final PhysicsBodyActor owner;

    public TickerSubscriber(PhysicsBodyActor owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object event) {
        ((Number) event).longValue();
        PhysicsBodyActor actor = owner;
        TimingState ticker;
        // Events that arrive after disposal are dropped.
        if (!actor.isDisposed()) {
            ticker = actor.getTicker();
            if (ticker != null) {
                actor.tick(ticker.endTime);
                return;
            }
            // A live actor with no ticker is an error: this throws IllegalStateException.
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }
}
