/*
 * Scene task that turns the actor toward a target direction. onFinishing works out the target and
 * finishes at once when the actor already faces it. Otherwise it plays either a flip to the walk/0
 * animation or the actor's override animation, and HumanTurnAction callbacks carry on from there.
 */
package unnamed;

import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineTrackEntry;

/**
 * Turns the actor in the given direction using its walking animation.
 * Direction values: 1 - left, 2 - right, 0 - derived from the actor's current direction.
 */
public final class TurnCommand extends ScopedSceneTask {
    public final int direction;

    public final String label;


    @Override
    public final String describe() {
        return label;
    }

    public TurnCommand(int direction) {
        this.direction = direction;
        // The label covers 1 to 4 and maps anything else, including 0, to UNDEFINED, so new
        // TurnCommand(0) describes itself as turn(UNDEFINED).
        this.label = StringUtil.concat("turn(", direction != 1 ? direction != 2 ? direction != 3 ? direction != 4 ? "UNDEFINED" : "DOWN" : "UP" : "RIGHT" : "LEFT", ")");
        // Only 1, 2 and 0 pass this check. 3 and 4 have labels but are rejected here, after the
        // label has been built.
        if (!CollectionUtils2.listOf(new Integer[]{1, 2, 0}).contains(direction)) {
            Errors.illegalArgument("Failed requirement.");
            throw null;
        }
    }

    @Override
    public final void onFinishing() {
        int targetDirection;
        MpLoggerKt.log("humanTurn, start()");
        int i = this.direction;
        if (i == 0) {
            // Direction 0 uses the normalized current direction. When normalizing leaves the
            // direction unchanged, the check below finishes the task at once.
            targetDirection = Directions.normalizeDirection(getArena().getDirection());
        } else {
            targetDirection = i;
        }
        if (targetDirection == getArena().getDirection()) {
            finish();
            return;
        }
        HandTrackedArenaActor handTrackedActor = (HandTrackedArenaActor) getArena();
        Scene scene = handTrackedActor.overrideHolder;
        String currentAnimation = (scene != null ? (String) scene.target : null);
        // Without an override animation, the turn uses flipTo on walk/0 with callback 0.
        if (currentAnimation == null) {
            MpLoggerKt.log("humanTurn, d");
            handTrackedActor.flipTo("walk/0", true, new HumanTurnAction(this, 0));
            return;
        }

        // Plays the override animation on track 0, with the other AnimationRequest arguments given
        // as literal values.
        SpineTrackEntry entry = ((ScriptArenaActor) this.getHost()).getLazySpineController()
                .playAnimation(0, new AnimationRequest(currentAnimation, false, false, false, 0.0F, 0.0F, 0.0F, false, 252));
        MpLoggerKt.log("humanTurn, a");
        // Callback 23 is attached to completion only for a live entry. A missing or disposed entry
        // finishes the task now, so it still ends.
        if (entry != null && !entry.isDisposed()) {
            Signal onComplete = entry.getOnComplete();
            if (onComplete != null) {
                onComplete.connect(new HumanTurnAction(this, 23));
            }
        } else {
            this.finish();
        }
    }
}
