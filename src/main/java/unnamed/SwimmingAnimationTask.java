/*
 * Scene task for the swimming grandpa with two modes set by kind: 0 brings the character ashore
 * and 1 has it test the water. onFinishing starts the Spine animations for the mode on track 0.
 * update2 then polls track 0 and calls finish() once the animation completes. The name stored at
 * construction is used only as the value returned by describe().
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SwimmingAnimationTask extends ScopedSceneTask {
    public final String animationName;
    public final SwimmingGrandpaScene host;
    public final int kind;

    public SwimmingAnimationTask(SwimmingGrandpaScene host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
        // Kind 1 names the task try_water, and kind 0 or any other value names it comeAshore.
        switch (kind) {
            case 1:
                this.animationName = "try_water";
                return;
            default:
                this.animationName = "comeAshore";
        }
    }

    @Override
    public final String describe() {
        switch (this.kind) {
            case 0:
                return this.animationName;
            default:
                return this.animationName;
        }
    }

    @Override
    public final void onFinishing() {
        int kind = this.kind;
        ScriptArenaActor actor = this.host;
        switch (kind) {
            case 0:
                // Copies the two components of new Vector2(0.0F) into the x and z components of
                // the motion velocity and leaves y as it was.
                Vector3 velocity = actor.getMotion().velocity;
                float[] zero = new Vector2(0.0F).components;
                float x = zero[0];
                float[] target = velocity.components;
                target[0] = x;
                target[2] = zero[1];
                // Both animations go to track 0, get_out_of_water first and shake_after_water
                // second, and only the second call passes true as its last flag.
                actor.getLazySpineController().play(0, "swimming/get_out_of_water", false, false);
                actor.getLazySpineController().play(0, "swimming/shake_after_water", false, true);
                return;
            default:
                // A random boolean selects one of the two water-testing animations.
                if (actor.getRandom().nextBoolean()) {
                    actor.getLazySpineController().play(0, "swimming/testing_water", false, false);
                } else {
                    actor.getLazySpineController().play(0, "swimming/testing_water2", false, false);
                }

        }
    }

    @Override
    public final void update2(float delta) {
        int kind = this.kind;
        SwimmingGrandpaScene scene = this.host;
        switch (kind) {
            case 0:
                SpineTrackEntry current = this.getArena().getTrackEntry(0);
                // This check is null-safe: with no entry on track 0, the name is null and the
                // drift step is skipped.
                boolean leavingWater = AppUtilsKt.equalsNullSafe(current != null ? current.getAnimationName() : null, "swimming/get_out_of_water");
                if (leavingWater) {
                    PhysicsBodyActor arena = this.getArena();
                    // While climbing out, the arena body moves toward smaller x. With delta 1.0
                    // the shift is 33 * 1.5624999, about 51.56.
                    arena.setWorldX(arena.getWorldX() - delta * 33.0F * 1.5624999F);
                }

                // Completion is read from the host actor's trackEntries[0], not from getArena().
                // In this mode a null entry does not finish the task.
                SpineTrackEntry hostEntry = ((ArenaActor) scene.getActor()).trackEntries[0];
                if (hostEntry != null && hostEntry.isComplete()) {
                    this.finish();
                }

                return;
            default:
                // The splash loop is set to alpha 0 on every update, and the task finishes once
                // track 0 is empty or complete.
                scene.getSplashLoop().setAlpha(0.0F);
                SpineTrackEntry entry = ((ArenaActor) scene.getActor()).trackEntries[0];
                if (entry == null || entry.isComplete()) {
                    this.finish();
                }
        }
    }
}
