package unnamed;

import rs.lib.mp.spine.TrackEvent;

/**
 * The listener of a flight's animation track (FlyPathBehavior.playAnimation, kind 21). The fly
 * animation is played without looping, one track entry per loop of the path: when it completes
 * (track event type 3), the loop count goes up and the next loop's animation is played, so the
 * path progress (the track's normalized time plus loopIndex) runs on; other events are ignored.
 */
public final class EventAdapter implements ScopeInitializer {
    public final FlyPathBehavior behavior;
    public final int kind;

    public EventAdapter(FlyPathBehavior behavior, int kind) {
        this.behavior = behavior;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        TrackEvent event = (TrackEvent) obj;
        event.getClass();
        if (event.getType() == 3) {
            FlyPathBehavior behavior = this.behavior;
            behavior.loopIndex++;
            behavior.track = behavior.playAnimation();
        }
        return UnitValue.INSTANCE;
    }
}
