/*
 * Scripted cat scene. onStartRequest picks a random idle count and one of three fall locations,
 * then skins, places and starts the cat on the roof. onThink plays the chosen idles and a
 * turn-and-sit, then the actions and state callbacks for that fall, ending with runQueue. fallType
 * and idleCount are shared by the two calls, so onStartRequest has to run first. onDispose undoes
 * the spine and pseudo-depth changes.
 */
package unnamed;

import java.util.Arrays;

import rs.core.MpLogger;

/**
 * Cat sitting on the roof that then falls into the backyard, down the chimney or onto the bench.
 */
public final class RoofFallScene extends CatBase {
    public static final String[] idleAnimations;
    /**
     * Number of random idle animations played before the turn. It is drawn with bound 3 at start
     * and forced to 1 when the MpLogger rd flag is on.
     */
    public int idleCount;

    public FallLocation fallType;

    static {
        String[] names = new String[2];
        for (int i = 0; i < 2; i++) {
            names[i] = StringUtil.numbered(1 + i, "scene/on_roof/idle_a");
        }
        idleAnimations = names;
    }

    /**
     * Appends "_inter" whenever the current location mode is not INTER_REGION, so
     * "scene/on_roof/start" becomes "scene/on_roof/start_inter". Names used without this call
     * never get the suffix.
     */
    public final String withInterSuffix(String a) {
        return getLandscapeCamera().getContext().locationListener.currentMode != FeatureFlags.INTER_REGION ? a.concat("_inter") : a;
    }

    /** The house door, node 2 of the arena's walk graph, on the bench level's row where the cat lands. */
    public final Vector2 getHomePoint() {
        return new Vector2(getNavGraph().getNode(2).position.values);
    }

    public final float getRoofX() {
        // Roof x is node 2's x minus 95. With a node x of 500 this gives 405, and the cat starts
        // 15 to the right of that, at 420.
        return getNavigation().getNode(2).position.values[0] + -95.0F;
    }

    /**
     * Resets the spine, and setting pseudoZ to NaN clears the 1221 depth given at start.
     */
    @Override
    public final void onDispose() {
        ((CatActor) getActor()).resetSpine();
        ((CatActor) getActor()).setPseudoZ(java.lang.Float.NaN);
    }

    @Override
    public final void onStartRequest() {
        // A random count from nextIntBounded(3); the rd flag below may replace it with 1.
        idleCount = RandomSource.generator.nextIntBounded(3);
        ((CatActor) getActor()).setSkin("cat_roof");
        FallLocation[] locations = new FallLocation[3];
        FallLocation chimneyFall = locations[0] = FallLocation.CHIMNEY_FALL;
        locations[1] = FallLocation.BACKYARD_FALL;
        locations[2] = FallLocation.BENCH_FALL;
        // A null pick is reported as an illegal state and ends the start early, before the cat is
        // placed.
        Object picked = ArrayUtil.pickRandom(Arrays.copyOf(locations, 3));
        if (picked == null) {
            Errors.illegalState("Required value was null.");
            return;
        }
        fallType = (FallLocation) picked;
        // With the rd flag the choice is fixed to one idle and the chimney fall, which gives the
        // same sequence on every run.
        if (MpLogger.INSTANCE.getRd()) {
            idleCount = 1;
            fallType = chimneyFall;
        }

        // The cat is activated only once; an already started cat is reused as it is.
        if (!((CatActor) getActor()).isStarted) {
            ((CatActor) getActor()).activate();
        }

        ((CatActor) getActor()).setDirection(2);
        ((CatActor) getActor()).setWorldPositionXZ(new Vector2(getRoofX() + 15.0F, getNavigation().getNode(2).position.values[1]));
        ((CatActor) getActor()).setPseudoZ(1221.0F);
        ScriptArenaActor.runActionInstant(this, withInterSuffix("scene/on_roof/start"));
    }

    @Override
    public final void onThink() {
        // Each pass picks a fresh random idle, so the same one may repeat.
        for (int i = 0; i < idleCount; ++i) {
            Object picked = ArrayUtil.pickRandom(Arrays.copyOf(idleAnimations, idleAnimations.length));
            if (picked == null) {
                Errors.illegalState("Required value was null.");
                return;
            }
            ScriptArenaActor.runActionInstant(this, withInterSuffix((String) picked));
        }

        ScriptArenaActor.runActionInstant(this, withInterSuffix("scene/on_roof/turn_sit"));
        if (fallType == FallLocation.BACKYARD_FALL) {
            ScriptArenaActor.runActionInstant(this, withInterSuffix("scene/on_roof/down"));
            // Backyard fall: one down animation, then state callback 0.
            submitCallback(new ActorStateFunction(this, 0));
        } else if (fallType == FallLocation.CHIMNEY_FALL) {
            ScriptArenaActor.runActionInstant(this, withInterSuffix("scene/on_roof/down_chimney"));
            ScriptArenaActor.runActionInstant(this, "scene/on_roof/chimney_fall");
            // The chimney fall waits 1000 ms before callback 1, then runs the crouch animation
            // followed by callback 2.
            delay(1000L);
            submitCallback(new ActorStateFunction(this, 1));

            CrouchIdleAnimation crouch = new CrouchIdleAnimation("scene/on_roof/chimney_black", 6);
            submitAction(crouch, null);

            submitCallback(new ActorStateFunction(this, 2));
        } else if (fallType == FallLocation.BENCH_FALL) {
            float benchY = getNavigation().getNode(34).position.values[1];
            String anim = withInterSuffix("scene/on_roof/fail");
            DelayedTaskSprite delayed = new DelayedTaskSprite(this, anim);
            submitAction(delayed, null);

            // fail_idle plays a number of times drawn by nextIntRange(1, 5), before the fall and
            // its surrounding callbacks 3 and 4.
            int retry = RandomSource.generator.nextIntRange(1, 5);
            for (int i = 0; i < retry; ++i) {
                ScriptArenaActor.runActionInstant(this, "scene/on_roof/fail_idle");
            }

            submitCallback(new ActorStateFunction(this, 3));
            ScriptArenaActor.runActionInstant(this, "scene/on_roof/fall");
            submitCallback(new ActorStateFunction(this, 4));
        }
        // Reached after every branch. A fallType outside the three leaves only the idles and
        // turn_sit queued.
        runQueue();
    }

    public RoofFallScene(String name) {
        super(name);
    }
}
