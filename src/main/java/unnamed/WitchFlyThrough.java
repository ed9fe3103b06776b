/*
 * Arena script for the "witch_fly_through" actor. onStartRequest places the actor at a random far
 * depth and mid height, on the screen edge opposite its facing, then queues a near-horizontal
 * flight followed by GoneState.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class WitchFlyThrough extends ScriptArenaActor {
    public boolean isFlying;

    public WitchFlyThrough() {
        super("witch_fly_through");
    }

    @Override
    public final void onDispose() {
        if (this.isFlying) {
            this.getActor().dispose();
        }
    }

    @Override
    public final void onStartRequest() {
        this.refreshArena();
        StageProjector projector = this.getActor().requireProjector();
        this.getActor().setWorldZ(FlyThroughScene.FAR_SPAWN_RANGE.randomValue());
        float spawnY = FlyThroughScene.MID_SPAWN_RANGE.randomValue();
        // The world Y is converted at the depth just set, so Z has to be chosen first.
        this.getActor().setWorldY(projector.toWorldY(spawnY, this.getActor().getWorldZ()));
        this.getActor().setWorldX(ArenaActor.computeEdgeCoordinateDefault((ArenaActor) this.getActor(),
                Directions.opposite(this.getActor().getDirection()), 2));
        AnimationNameResolver script = new AnimationNameResolver(0.5F, 3);
        // The horizontal part is the facing sign and the vertical part is the sine of a random
        // angle from -2 to 2 degrees. After normalizing, a 2-degree climb facing +1 gives about
        // (0.9994, 0.0349, 0).
        Vector3 velocity = new Vector3(DirectionUtils.directionSign(this.getActor().getDirection()),
                (float) Math.sin(ArrayUtil.randomInRange(-2.0F, 2.0F, Float.NaN) * 3.1415927F / 180.0F), 0.0F);
        velocity.normalize();
        script.velocity = velocity;
        // The flight script is submitted first and GoneState after it.
        this.submitAction(script, null);
        this.submitAction(new GoneState(), null);
    }
}
