/*
 * Scripts an arena actor that either flies straight across the stage (variant 0) or flies in,
 * hovers and plays an alien visit (any other variant). The script name is "alien_visit" only for
 * variant 1. For every other variant it is "ufo_fly_through". onStartRequest places the actor at
 * the edge opposite its random heading. It then queues behaviours that run one after another.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class AlienVisitScene extends ScriptArenaActor {
    /**
     * SIZE_MIN supplies the random height and SIZE_MAX the random depth, both used only by the
     * fly-through.
     */
    public static final FloatPair SIZE_MIN = new FloatPair(1050.0f, 1300.0f);
    public static final FloatPair SIZE_MAX = new FloatPair(2000.0f, 7000.0f);
    public final int variant;

    public AlienVisitScene(int variant) {
        super(variant == 1 ? "alien_visit" : "ufo_fly_through");
        this.variant = variant;
    }

    @Override
    public final void onStartRequest() {
        int variant = this.variant;
        if (variant == 0) {
            refreshArena();
            StageProjector projector = getActor().requireProjector();
            // Depth is set first because the Y projection below depends on it.
            getActor().setWorldZ(SIZE_MAX.randomValue());
            float height = SIZE_MIN.randomValue();
            getActor().setWorldY(projector.project(height, getActor().getWorldZ()));
            // The direction is 1 or 2 at random; the start X is the edge the actor is heading away
            // from.
            getActor().setDirection(!RandomSource2.PROVIDER.nextBoolean2() ? 2 : 1);
            ArenaActor arenaActor = (ArenaActor) getActor();
            getActor().setWorldX(ArenaActor.computeEdgeCoordinateDefault(arenaActor, Engine.oppositeDirection(getActor().getDirection()), 2));
            FlyPathBehavior flyPath = new AnimationNameResolver(2.5f, 0);
            // Heading along the direction, tilted by a random angle of up to two degrees
            Vector3 heading = new Vector3(Engine.directionSign(getActor().getDirection()),
                    (float) Math.sin(ArrayUtil.randomFloat(-2.0f, 2.0f, Float.NaN) * 3.1415927f / 180.0f), 0.0f);
            // Normalizing gives the heading a length of one whatever the tilt.
            heading.normalize();
            flyPath.velocity = heading;
            add(flyPath, null);
            // GoneState follows the flight, so the actor ends once it has crossed.
            add(new GoneState(), null);
            return;
        }
        refreshArena();
        StageProjector projector2 = getActor().requireProjector();
        // The visit uses a fixed depth of 2000 and a projected height of 1200.
        getActor().setWorldZ(2000.0f);
        getActor().setWorldY(projector2.project(1200.0f, getActor().getWorldZ()));
        getActor().setDirection(!RandomSource2.PROVIDER.nextBoolean2() ? 2 : 1);
        ArenaActor arenaActor2 = (ArenaActor) getActor();
        getActor().setWorldX(ArenaActor.computeEdgeCoordinateDefault(arenaActor2, Engine.oppositeDirection(getActor().getDirection()), 2));
        float edgeX = ArenaActor.computeEdgeCoordinateDefault((ArenaActor) getActor(), getActor().getDirection(), 2);
        float worldX = getActor().getWorldX();
        // The target is 30% of the way to the far edge, for example a start of 0 and a far edge of
        // 1000 give 300.
        float targetX = (edgeX - getActor().getWorldX()) * 0.3f + worldX;
        FlyPathBehavior flyPath2 = new AnimationNameResolver(2.5f, 0);
        flyPath2.targetPos = new Vector3(targetX, getActor().getWorldY(), getActor().getWorldZ());
        flyPath2.easing = new EasingCurve(2);
        add(flyPath2, null);
        // The animations play in queue order after the flight: landing, open, idle, close,
        // take-off.
        add(new CrouchIdleAnimation("fly/end", 6), null);
        add(new CrouchIdleAnimation("alien/open", 6), null);
        add(new CrouchIdleAnimation("alien/idle", 6), null);
        add(new CrouchIdleAnimation("alien/close", 6), null);
        add(new CrouchIdleAnimation("fly/start", 6), null);
        setOnFinish(script -> { new SceneAction(this, 22).invoke(); return kotlin.Unit.INSTANCE; });
        runQueue();
    }
}
