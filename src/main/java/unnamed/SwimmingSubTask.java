package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * One lap step of the grandpa swimming scene (SwimmingGrandpaScene.onThink), the counterpart of
 * the duck script's steps (GrandpaDuckSwimmingScript.onThink: ActorAction "duckFlip" then
 * DuckSwimState to an x offset). Kind 0 turns to the given direction (1 or 2), at once when
 * already facing it. Kind 1 swims actively to the given x offset past navigation node 18 (the
 * scene passes 550 out and 120 back, as the duck swims to 850, 650 or 450 and back to 120), pushed
 * the way DuckSwimState pushes, and ends once that x is passed. The turn has no rotation
 * animation in the tree for this scene, so it only sets the direction (as the scene's teleport
 * start does with setArenaDirection); the swim loop is "swimming/swim", the name the scene's
 * transition costs use.
 */
public final class SwimmingSubTask extends ScopedSceneTask {
    public final SwimmingGrandpaScene host;
    public final int argument;
    public final int kind;
    /** Kind 1: the world x to reach. */
    public float targetX;
    /** Kind 1: the signed distance to targetX at the start; its sign is the swim direction. */
    public float distance;

    public SwimmingSubTask(SwimmingGrandpaScene host, int argument, int kind) {
        this.host = host;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final String describe() {
        return this.kind == 0 ? "swimTurn(" + this.argument + ")" : "swimTo(" + this.argument + ")";
    }

    @Override
    public final void onFinishing() {
        SwimmingGrandpaScene scene = this.host;
        if (this.kind == 0) {
            if (scene.getDirection2() != this.argument) {
                scene.setArenaDirection(this.argument);
            }
            finish();
            return;
        }
        this.targetX = scene.getNavigation().getNode(18).position.components[0] + this.argument;
        this.distance = this.targetX - getArena().getWorldX();
        scene.getLazySpineController().play(0, "swimming/swim", true, false);
    }

    @Override
    public final void update2(float delta) {
        if (this.kind == 0) {
            return;
        }
        SwimmingGrandpaScene scene = this.host;
        // Push strength is 1.25 times the actor's animation progress toward the target, as in
        // DuckSwimState's active swim.
        float push = scene.getArenaActor().getAnimationProgress() * 1.25f * Math.signum(this.distance);
        scene.getMotion().moveByVector(new Vector2(push, 0.0f), 2.0f, delta);
        float x = getArena().getWorldX();
        if ((this.distance >= 0 && x >= this.targetX) || (this.distance < 0 && x <= this.targetX)) {
            finish();
        }
    }
}
