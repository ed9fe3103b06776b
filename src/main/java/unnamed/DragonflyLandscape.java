/*
 * Scripts one pass of a dragonfly across the arena. The static block builds four "trail_stop_" and
 * two "trail_fly_" path names. On start it names, activates and colours the actor, places it at a
 * random height and depth just off the edge it starts from, then queues its flight steps:
 * sometimes a flight, a callback and a random stop animation, then always a final flight and a
 * gone state. When the queue finishes, the actor is disposed.
 */
package unnamed;

import java.util.Arrays;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class DragonflyLandscape extends ScriptArenaActor {
    public static final FloatRange flyRange = new FloatRange(0.22F, 0.29F);
    public static final String[] trailStopPaths;
    public static final String[] trailFlyPaths;

    static {
        String[] strArr = new String[4];
        // i is declared here so the second loop can reuse it, starting from 0.
        int i = 0;
        for (int i2 = 0; i2 < 4; i2++) {
            // The numbers in the names start at 1, so the four names run from 1 to 4.
            strArr[i2] = StringConcat.appendInt(1 + i2, "trail_stop_");
        }
        trailStopPaths = strArr;
        String[] strArr2 = new String[2];
        for (; i < 2; i++) {
            strArr2[i] = StringConcat.appendInt(1 + i, "trail_fly_");
        }
        trailFlyPaths = strArr2;
    }

    public DragonflyLandscape() {
        super("Dragonfly");
    }

    @Override
    public final void onFinishQueued() {
        // The base class finishes first and the actor is disposed afterwards.
        super.onFinishQueued();
        ((DragonflyArena) ((ArenaActor) getActor())).dispose();
    }

    @Override
    public final void onStartRequest() {
        ((DragonflyArena) ((ArenaActor) getActor())).setName("dragonfly");
        ((DragonflyArena) ((ArenaActor) getActor())).activate();
        ((DragonflyArena) ((ArenaActor) getActor())).applyColor((String) DragonflyArena.colorPalette.getValue());
        VillageArena landscapeHost = ((ArenaActor) getActor()).landscapeHost;
        landscapeHost.getClass();
        // Depth is placed within the last 400 units of the depth range. For example, with a range
        // ending at 1000, Z is 600 plus a random share of 400.
        float f = landscapeHost.landscapeTracker.depthRange.end - 400.0F;
        PhysicsBodyActor dragonflyArena = (DragonflyArena) ((ArenaActor) getActor());
        RandomBase randomBase = RandomGenerator.PROVIDER;
        // Height is -100 minus up to another 100, chosen at random.
        dragonflyArena.setWorldY(-100.0F - randomBase.nextFloat2() * 100.0F);
        ((DragonflyArena) ((ArenaActor) getActor())).setWorldZ(randomBase.nextFloat2() * 400.0F + f);
        ((DragonflyArena) ((ArenaActor) getActor())).setDirection(randomBase.nextBoolean2() ? 1 : 2);
        PhysicsBodyActor dragonflyArena2 = (DragonflyArena) ((ArenaActor) getActor());
        float computeEdgeCoordinateDefault = ArenaActor.computeEdgeCoordinateDefault((ArenaActor) getActor(), AngleMath.mapTypeCode(getActor().getDirection()), 2);
        float edgeOffset = AngleMath.directionSign(getActor().getDirection()) * 200.0F;
        // X starts at the arena edge for that direction and is moved back by a random share of 200
        // along the direction's sign. For example, with the edge at 0, a sign of +1 and a random
        // value of 0.5, X is -100.
        dragonflyArena2.setWorldX(computeEdgeCoordinateDefault - randomBase.nextFloat2() * edgeOffset);
        // One value from 0.22 to 0.29 is drawn once and shared by both flight items, so the two
        // flights of a pass use the same value.
        float computeRandomInRange = RandomPicks.randomIn(flyRange);
        // In about half of the passes the dragonfly makes a stop first: a flight item whose finish
        // signal runs TaskCallback4, then a random stop animation.
        if (randomBase.nextFloat2() < 0.5F) {
            NamedItem landscapeStringArrayItem = new LandscapeStringArrayItem(this, computeRandomInRange);
            TaskCallback4 taskCallback = new TaskCallback4(computeRandomInRange, this, 4);
            SignalDispatcher signalDispatcher = landscapeStringArrayItem.finishSignal;
            signalDispatcher.getClass();
            signalDispatcher.addListener(taskCallback);
            landscapeStringArrayItem.flags = 1;
            enqueue(landscapeStringArrayItem, null);
            String[] strArr = trailStopPaths;
            strArr.getClass();
            Object randomElementOfVarargs = ListUtils.randomElementOfVarargs(Arrays.copyOf(strArr, strArr.length));
            if (randomElementOfVarargs == null) {
                // If no path is picked, this throws and the final flight and gone state are never
                // queued.
                Assert.throwIllegalState("Required value was null.");
                return;
            }
            String path = (String) randomElementOfVarargs;
            CrouchIdleAnimation crouchIdleAnimation = new CrouchIdleAnimation(path, 6);
            crouchIdleAnimation.onStartCallback = new TrailStartHandler(this);
            enqueue(crouchIdleAnimation, null);
        }
        // Every pass ends with a flight and then GoneState, whether or not a stop was queued.
        enqueue(new LandscapeStringArrayItem(this, computeRandomInRange), null);
        enqueue(new GoneState(), null);
    }

    @Override
    public final void onUpdate(long j) {
    }
}
