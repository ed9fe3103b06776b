package unnamed;

import rs.lib.mp.spine.TrackEvent;

/**
 * The listener of a flying bird's random track-1 animation (FlyAnimationController.playRandomEvent,
 * kind 18): when that animation completes (track event type 3), another random one is played, as
 * SpineTrailActor picks a new light track on the same event; other events are ignored.
 */
public final class FlyEventCallback implements ScopeInitializer {
    public final FlyAnimationController controller;
    public final int kind;

    public FlyEventCallback(FlyAnimationController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        TrackEvent event = (TrackEvent) obj;
        event.getClass();
        if (event.getType() == 3) {
            this.controller.playRandomEvent();
        }
        return UnitValue.INSTANCE;
    }
}
