/*
 * Moves a bug actor through the arena. On start it names and activates the body, then picks a
 * random depth, height, heading and starting X. Each think step queues one walk loop at the
 * current speed, and a listener is attached once to that loop's signal. Inside a 100-unit band
 * just below the top bound, the bug may pause for grass animations; otherwise it may turn.
 * Disposing the part disposes the bug body.
 */
package unnamed;

import java.util.Arrays;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class BugLandscapePart extends TrailBase {
    /**
     * Used both as the starting speed and as the source RandomPicks.randomIn draws each new speed
     * from.
     */
    public static final FloatRange DEFAULT_SPEED = new FloatRange(0.13f, 0.13f);
    /**
     * Holds two names built from the "grass_idle_" prefix and the numbers 1 and 2. During a grass
     * pause, onThink picks one of them at random.
     */
    public static final String[] GRASS_IDLE_NAMES;
    public float speed = DEFAULT_SPEED.start;

    static {
        String[] names = new String[2];
        for (int i = 0; i < 2; i++) {
            names[i] = StringHelpers.concat(1 + i, "grass_idle_");
        }
        GRASS_IDLE_NAMES = names;
    }

    /**
     * Computes the top bound as the tracker's bounds.top minus its bottomOffset. For example, a
     * top of 500 and an offset of 50 give 450. onThink treats the Z band from 350 to 450 as the
     * grass zone.
     */
    public final float getTopBound() {
        VillageArena arenaModel = ((ArenaActor) getActor()).landscapeHost;
        arenaModel.getClass();
        float f = arenaModel.landscapeTracker.bounds.top;
        VillageArena arenaModel2 = ((ArenaActor) getActor()).landscapeHost;
        arenaModel2.getClass();
        return f - arenaModel2.landscapeTracker.bottomOffset;
    }

    @Override
    public final void onDispose() {
        ((Bug) ((ArenaActor) getActor())).dispose();
    }

    @Override
    public final void onStartRequest() {
        ((Bug) ((ArenaActor) getActor())).setName("bug");
        ((Bug) ((ArenaActor) getActor())).activate();
        // The start depth is drawn uniformly from the top bound minus 300 up to bounds.top plus
        // 100. With top 500 and offset 50, that range is 150 to 600.
        float minZ = getTopBound() - 300.0f;
        VillageArena arenaModel = ((ArenaActor) getActor()).landscapeHost;
        arenaModel.getClass();
        float maxZ = arenaModel.landscapeTracker.bounds.top + 100.0f;
        ((Bug) ((ArenaActor) getActor())).setWorldY(-70.0f);
        ((Bug) ((ArenaActor) getActor())).setWorldZ((RandomSource2.PROVIDER.nextFloat() * (maxZ - minZ)) + minZ);
        ((Bug) ((ArenaActor) getActor())).setDirection(RandomSource2.PROVIDER.nextBoolean() ? 1 : 2);
        // A bug placed more than 100 below the top bound also has its Y lowered by up to 300 more
        // from the -70 start.
        if (((Bug) ((ArenaActor) getActor())).getWorldZ() < getTopBound() - 100.0f) {
            PhysicsBodyActor physicsBodyActor = (Bug) ((ArenaActor) getActor());
            RandomSource randomSource = RandomSource2.PROVIDER;
            physicsBodyActor.setWorldY(physicsBodyActor.getWorldY() - (randomSource.nextFloat() * 300.0f));
        }
        // A new speed is drawn from DEFAULT_SPEED on each start, so a restarted bug does not keep
        // its old speed.
        this.speed = RandomPicks.randomIn(DEFAULT_SPEED);
        PhysicsBodyActor body = (Bug) ((ArenaActor) getActor());
        // The edge is computed for the flipped direction, so the bug starts on the side behind its
        // heading. It is then shifted by a random fraction of 450 times the heading's sign.
        float edge = ArenaActor.computeEdgeCoordinateDefault((ArenaActor) getActor(), DirectionUtils.flipDirection(getActor().getDirection()), 2);
        float offset = DirectionUtils.directionSign(getActor().getDirection()) * 450.0f;
        body.setWorldX(edge - RandomSource2.PROVIDER.nextFloat() * offset);
    }

    @Override
    public final void onThink() {
        float worldZ = ((Bug) ((ArenaActor) getActor())).getWorldZ();
        float topBound = getTopBound();
        boolean turn = false;
        float distance = 100.0f;
        // A grass pause needs two things: Z inside the band from 100 below the top bound up to the
        // bound, and a 50% roll.
        boolean grass = worldZ <= topBound
                && ((Bug) ((ArenaActor) getActor())).getWorldZ() >= getTopBound() - 100.0f
                && RandomSource2.PROVIDER.nextFloat() < 0.5f;
        // A turn is considered only when no grass pause was chosen, with a 30% chance, so both
        // never happen in the same step.
        if (!grass && RandomSource2.PROVIDER.nextFloat() < 0.3f) {
            turn = true;
        }
        // The walk distance stays NaN unless a turn or grass pause follows. In that case it is
        // 100.
        float walkDistance = !grass && !turn ? Float.NaN : distance;
        float speed = this.speed;
        BugWalkLoop command = new BugWalkLoop(this, speed);
        command.walkDistance = walkDistance;
        // addOnce means this listener fires for a single dispatch of the loop's signal only.
        DispatchingLambda finishListener = new DispatchingLambda(3, command, this);
        Signal finishSignal = command.listeners;
        finishSignal.getClass();
        finishSignal.addOnce(finishListener);
        submit(command, null);
        // For a turn, the "turn" animation is queued after the walk, followed by a callback.
        if (turn) {
            submit(new CrouchIdleAnimation("turn", 6), null);
            submitCallback(new MultiActionFunction(this, 28));
            return;
        }
        if (grass) {
            submit(new CrouchIdleAnimation("grass_down", 6), null);
            String[] names = GRASS_IDLE_NAMES;
            names.getClass();
            // Picks from a copy of the names array, so the shared static array is not passed on. A
            // null pick ends in an illegal-state error instead of queuing animations.
            Object picked = ListUtils.pickRandom(Arrays.copyOf(names, names.length));
            if (picked != null) {
                String str = (String) picked;
                submit(new CrouchIdleAnimation(str, 6), null);
                submit(new CrouchIdleAnimation("grass_up", 6), null);
                return;
            }
            Preconditions2.throwIllegalState("Required value was null.");
        }
    }

    public BugLandscapePart() {
        super("Bug");
    }
}
