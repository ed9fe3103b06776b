package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

/**
 * The two spine update listeners of ZTransitionAction, connected once the transition animation
 * plays and cleared when it finishes (start2 dispatches one last pre-update first). The action
 * moves the actor itself along the bone's path (update2 places it from targetPosition), so:
 * kind 0, before each spine update, samples where the transition bone is at the track's current
 * time (the same timed sampling the action uses for the track's end in static mode) into
 * targetPosition; kind 1, after each spine update, puts the bone back at the skeleton's origin, so
 * the bone's travel, now carried by the actor's world position, is not drawn twice. The tree shows
 * no body for these kinds: these are the plainest reactions the action's fields and comments imply.
 */
public final class ZTransitionListener implements ScopeInitializer {
    public final ZTransitionAction action;
    public final int kind;

    public ZTransitionListener(ZTransitionAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object spineObject) {
        ZTransitionAction action = this.action;
        switch (this.kind) {
            case 0: {
                SpineTrackEntry entry = ((SpineGaitActor) action.getTarget().getActor()).trackEntries[0];
                if (entry != null) {
                    action.targetPosition = action.getTarget().getSpineObject().getBonePosition(action.boneName, entry.getTrackTime());
                }
                break;
            }
            default:
                action.getTarget().getSpineObject().setBonePosition(action.boneName, new Vector2(0.0f));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
