/*
 * Runs a UFO's hover over the activity named targetId. On start it requires its going activity to
 * be targetId, enters it, and calls refreshArena if not yet started. It then takes the projected
 * height and either clamps it to targetY or queues a move to targetY, and plays fly/end. Each
 * think plays fly/idle while both the UFO and the arena field match targetId. Once either stops
 * matching, it finishes at once if not started; otherwise it plays fly/start, moves along (0,-1,0)
 * for at most 5000, and hands over to GoneState.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class UfoAbductionState extends ScriptArenaActor {
    public final ArenaActor arena;
    public final String targetId;
    public final float targetY;

    public UfoAbductionState(final ArenaActor arena, final String targetId, final float targetY) {
        super("ufo_abducting");
        this.arena = arena;
        this.targetId = targetId;
        this.targetY = targetY;
    }

    @Override
    public final void onStartRequest() {
        // Any other going activity breaks a precondition and throws IllegalArgumentException.
        if (!Checks.equalsNullSafe(((UfoArena) getActor()).getGoingActivity(), this.targetId)) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            ((UfoArena) getActor()).enterGoingActivity();
            if (!((UfoArena) getActor()).isStarted){
                refreshArena();
            }

            // Starts at the projected height. For example, height 10 with targetY 8 is set to 8 at
            // once, while height 6 gets a looping eased path to targetY at the same x and z.
            getActor().setWorldY(ArenaActor.computeProjectedZ((ArenaActor) getActor()));
            if (getActor().getWorldY() > this.targetY) {
                getActor().setWorldY(this.targetY);
            } else {
                FlyPathBehavior flyPathBehavior = new AnimationNameResolver(0.5F, 0);
                flyPathBehavior.looping = true;
                flyPathBehavior.targetPos = new Vector3(getActor().getWorldX(), this.targetY, getActor().getWorldZ());
                flyPathBehavior.easing = new EasingCurve(2);

                submitTask(flyPathBehavior, null);
            }

            ScriptArenaActor.runAction(this, "fly/end");
        }
    }

    @Override
    public final void onThink() {
        if (((UfoArena) getActor()).isActivityMatching(this.targetId) && this.arena.isActivityMatching(this.targetId)) {
            ScriptArenaActor.runAction(this, "fly/idle");
        } else {
            // When not started, the script finishes without the departure flight.
            if (!((UfoArena) getActor()).isStarted) {
                finish();
                return;
            }

            ScriptArenaActor.runAction(this, "fly/start");

            // The departure waits for fly/start, then queues GoneState after the flight.
            FlyPathBehavior flyPathBehavior = new AnimationNameResolver(2.5F, 0);
            flyPathBehavior.velocity = new Vector3(0.0F, -1.0F, 0.0F);
            flyPathBehavior.easing = new EasingCurve(0);
            flyPathBehavior.maxDuration = 5000.0F;
            submitTask(flyPathBehavior, null);
            submitTask(new GoneState(), null);
        }
    }
}
