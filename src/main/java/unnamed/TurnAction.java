/*
 * Scene task that turns an animal actor by playing its gait's turn animation and then flipping the
 * actor's direction. The constructor accepts only directions 1 (LEFT) and 2 (RIGHT); 3 and 4 get
 * labels but fail the requirement. onFinishing shows the actor and finishes at once if the actor
 * already faces the direction. Otherwise it plays turn or turn_in_place on track 0, and update2
 * flips the direction when that entry completes. finish clears the actor's turnPending flag.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;

public final class TurnAction extends ScopedSceneTask {
    public final int direction;
    public boolean inPlace;
    public final String description;

    public TurnAction(int direction) {
        this.direction = direction;
        String label = "UNDEFINED";
        if (direction == 1) {
            label = "LEFT";
        } else if (direction == 2) {
            label = "RIGHT";
        } else if (direction == 3) {
            label = "UP";
        } else if (direction == 4) {
            label = "DOWN";
        }
        this.description = StringConcat.concat("turn(", label, ")");
        // Example: direction 3 builds the description "turn(UP)" and then fails this requirement.
        boolean valid = CollectionUtils2.listOf(new Integer[]{1, 2}).contains(direction);
        if (!valid) {
            Errors.illegalArgument("Failed requirement.");
            throw null;
        }
    }

    @Override
    public final void finish() {
        AnimalActor actor = (AnimalActor) getArena();
        actor.turnPending = false;
        super.finish();
    }

    @Override
    public final String describe() {
        return this.description;
    }

    @Override
    public final void onFinishing() {
        String anim;
        getArena().setVisible(true);
        // When the actor already faces the requested direction, no animation is played.
        boolean canChange = ((AnimalActor) getArena()).getDirection() != this.direction;
        if (!canChange) {
            finish();
            return;
        }
        String gaitName = ((AnimalActor) getArena()).getGaitName();
        // Example: gait "run" with inPlace false yields "run/turn".
        anim = DebugLog.joinPath(gaitName, "/", this.inPlace ? "turn_in_place" : "turn");
        boolean hasAnim = ((AnimalActor) getArena()).spineObject.getState().hasAnimation(anim);
        // When the gait's turn animation is missing, the gait is switched to walk and the name is
        // rebuilt from it.
        if (!hasAnim) {
            ((AnimalActor) getArena()).setGaitName("walk");
            String gaitName2 = ((AnimalActor) getArena()).getGaitName();
            anim = DebugLog.joinPath(gaitName2, "/", this.inPlace ? "turn_in_place" : "turn");
        }
        // Plays on track 0, the track whose completion update2 checks.
        SpineGaitActor.playAnimation((AnimalActor) getArena(), 0, anim, false, false, 0.0F, 0.0F, 120);
    }

    @Override
    public final void update2(float dt) {
        SpineTrackEntry trackEntry = ((AnimalActor) getArena()).trackEntries[0];
        // A missing track entry is reported and the task finishes without changing direction.
        if (trackEntry == null) {
            String animName = StringConcat.concat4(
                    "Animation missing on track, actor.name=",
                    getArena().getName(),
                    ", animationName=",
                    this.inPlace ? "turn_in_place" : "turn"
            );
            CrashlyticsReporter.logException(new IllegalStateException(animName));
            finish();
            return;
        }

        if (!trackEntry.isComplete()) return;

        ((AnimalActor) getArena()).setDirection(DirectionUtils.flipDirection(((AnimalActor) getArena()).getDirection()));
        finish();
    }
}
