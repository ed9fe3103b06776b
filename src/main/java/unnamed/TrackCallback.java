package unnamed;

import rs.lib.mp.spine.TrackEvent;

/**
 * Listener on the events of the cowboy walk track (WalkTrackController.startCowboyTrack, kind 11),
 * which plays once on track 2 over the looping default walk on track 1. When the cowboy track
 * completes (event type 3, as in the Spine animation state's complete event) it is started again,
 * so the cowboy walk goes on as long as the walk loop runs; other events are left to the walk
 * loop's own handler. The body is not shown in the tree: this is the plainest reaction the
 * controller's names imply.
 */
public final class TrackCallback implements ScopeInitializer {
    /** Spine's complete event type, as TrackEvent carries it. */
    public static final int TYPE_COMPLETE = 3;

    public final WalkTrackController controller;
    public final int kind;

    public TrackCallback(WalkTrackController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        TrackEvent event = (TrackEvent) value;
        if (event.getType() == TYPE_COMPLETE) {
            this.controller.startCowboyTrack();
        }
        return UnitValue.INSTANCE;
    }
}
