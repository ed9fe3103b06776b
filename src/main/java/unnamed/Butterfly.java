/*
 * Drives an insect actor, which may be a butterfly, moth or firefly by its kind. onStartRequest
 * picks the skin, a random height band near the landscape surface, a direction, a speed and a
 * start X, copying several of these from a partner if one is set. Each onThink queues a flight
 * loop and sometimes follows it with a turn or a landing sequence on the grass. getSurfaceOffset
 * supplies the surface height that both placement and the landing check depend on.
 */
package unnamed;

import java.util.Arrays;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class Butterfly extends SpineTrailActor {
    /**
     * Both ends of the range are 0.1.
     */
    public static final FloatRange MAX_SPEED;
    /**
     * Idle animations picked at random while sitting on the grass.
     */
    public static final String[] GRASS_IDLE_NAMES;
    public final float targetX;
    public float speed;
    public boolean autoDispose;
    public InsectActor partner;

    static {
        MAX_SPEED = new FloatRange(0.1f, 0.1f);

        // Two names, made from "grass_idle_" and the numbers 1 and 2.
        String[] names = new String[2];
        int i = 0;

        while (i < names.length) {
            names[i] = StringConcat.appendInt(i + 1, "grass_idle_");
            ++i;
        }

        GRASS_IDLE_NAMES = names;
    }

    /**
     * A NaN targetX makes onStartRequest place the insect near an edge instead of at a fixed X.
     */
    public Butterfly(float targetX) {
        super("Butterfly");
        this.targetX = targetX;
        this.speed = MAX_SPEED.start;
        this.autoDispose = true;
    }

    public Butterfly() {
        this(Float.NaN);
    }

    /**
     * Bottom of the landscape tracker's bounds minus its depth. The getClass() calls make a null
     * landscapeHost fail here with a NullPointerException.
     */
    public final float getSurfaceOffset() {
        VillageArena ah = ((ArenaActor) this.getActor()).landscapeHost;
        ah.getClass();
        ParkLevels segmentedWeighedSurface = ah.landscapeTracker;
        float b = segmentedWeighedSurface.bounds.bottom;
        ah = ((ArenaActor) this.getActor()).landscapeHost;
        ah.getClass();
        float waterline = ah.landscapeTracker.depth;
        return b - waterline;
    }

    @Override
    public final void onDispose() {
        // The actor is disposed together with this script only while autoDispose stays true.
        if (this.autoDispose) {
            ((InsectActor) (ArenaActor) this.getActor()).dispose();
        }
        return;
    }

    @Override
    public final void onStartRequest() {
        ((InsectActor) (ArenaActor) this.getActor()).setName("butterfly");
        ((InsectActor) (ArenaActor) this.getActor()).activate();
        SpineGaitActor e = (InsectActor) (ArenaActor) this.getActor();

        InsectType kind = ((InsectActor) (ArenaActor) this.getActor()).getKind();
        String skin;
        // Ordinal 1 gets the "moth" skin and 2 gets "firefly"; any other kind uses the default
        // skin.
        switch (kind.ordinal()) {
            case 1:
                skin = "moth";
                break;
            case 2:
                skin = "firefly";
                break;
            default:
                skin = InsectActor.DEFAULT_SKIN.get();
                break;
        }

        e.setSkin(skin);
        // Z is drawn between surfaceOffset − 300 and bounds bottom + 100. For example, with an
        // offset of 500 and a bottom of 600 the band is 200..700, and a random 0.5 gives Z 450.
        float v2 = this.getSurfaceOffset() - 300.0f;
        float v3 = 100.0f;
        VillageArena ah = ((ArenaActor) this.getActor()).landscapeHost;
        ah.getClass();
        ParkLevels segmentedWeighedSurface = ah.landscapeTracker;
        float b = segmentedWeighedSurface.bounds.bottom;
        float waterline = v3 + b;
        ((InsectActor) (ArenaActor) this.getActor()).setWorldY(-70);
        ((InsectActor) (ArenaActor) this.getActor()).setWorldZ((waterline - v2) * RandomGenerator.PROVIDER.nextFloat() + v2);
        ((InsectActor) (ArenaActor) this.getActor()).setDirection(RandomGenerator.PROVIDER.nextBoolean() ? 1 : 2);
        // Insects placed more than 100 below the surface offset are also moved down in Y by a
        // random amount of up to 300.
        if ((v2 = ((InsectActor) (ArenaActor) this.getActor()).getWorldZ()) < this.getSurfaceOffset() - v3) {
            InsectActor actor = (InsectActor) (ArenaActor) this.getActor();
            float v4 = 300.0f;
            actor.setWorldY(actor.getWorldY() - RandomGenerator.PROVIDER.nextFloat() * v4);
        }

        this.speed = ListUtils.randomIn(MAX_SPEED);
        // Fireflies fly at 30% of the drawn speed.
        if (((InsectActor) (ArenaActor) this.getActor()).getKind() == InsectType.FIREFLY) {
            this.speed = this.speed * 0.3f;
        }

        InsectActor partner = this.partner;
        // A partner's skin, direction, Z and Y replace the random choices above, so the pair fly
        // together; speed and X are still the insect's own.
        if (partner != null) {
            ((InsectActor) (ArenaActor) this.getActor()).setSkin(partner.getSkin());
            ((InsectActor) (ArenaActor) this.getActor()).setDirection(partner.getDirection());
            ((InsectActor) (ArenaActor) this.getActor()).setWorldZ(partner.getWorldZ());
            ((InsectActor) (ArenaActor) this.getActor()).setWorldY(partner.getWorldY());
        }

        InsectActor actor = (InsectActor) (ArenaActor) this.getActor();
        float tx = this.targetX;
        float newX;
        // Without a targetX, X starts at the edge on the insect's side, moved back by up to 200
        // against its direction. For example, an edge of 1000, a sign of +1 and a random 0.25 give
        // X 950.
        if (Float.isNaN(tx)) {
            float edge = ArenaActor.computeEdgeCoordinateDefault((ArenaActor) this.getActor(), Directions.normalizeDirection(((InsectActor) (ArenaActor) this.getActor()).getDirection()), 2);
            float width = DirectionUtils.directionSign(((InsectActor) (ArenaActor) this.getActor()).getDirection()) * 200.0f;
            float offset = RandomGenerator.PROVIDER.nextFloat() * width;
            newX = edge - offset;
        } else {
            newX = tx;
        }

        actor.setWorldX(newX);
        return;
    }

    @Override
    public final void onThink() {
        float waterline;
        float fleeDistance;
        float altY = this.getSurfaceOffset();
        // Landing needs Z within 100 below the surface offset, a kind other than firefly, and a
        // 50% roll.
        if (((InsectActor) (ArenaActor) this.getActor()).getWorldZ() <= altY &&
                ((InsectActor) (ArenaActor) this.getActor()).getWorldZ() >= this.getSurfaceOffset() - 100.0f &&
                ((InsectActor) (ArenaActor) this.getActor()).getKind() != InsectType.FIREFLY &&
                RandomGenerator.PROVIDER.nextFloat() < 0.5f)
            waterline = 100.0f;
        else
            waterline = Float.NaN;

        boolean flying = !Float.isNaN(waterline);
        boolean invert = false;
        if (!flying) {
            // An insect that does not land turns with a 50% chance.
            invert = RandomGenerator.PROVIDER.nextFloat() < 0.5f;
        }

        // Landing and turning both give the flight loop a target height of 100; plain flight
        // leaves it NaN.
        if (flying || invert) {
            fleeDistance = 100.0f;
        } else {
            fleeDistance = Float.NaN;
        }

        // The flight loop is always queued first, and any turn or landing animations are added
        // after it.
        FireflyFlyLoop tLine = new FireflyFlyLoop(this, this.speed);
        tLine.targetHeight = fleeDistance;
        DispatchingLambda handler = new DispatchingLambda(4, tLine, this);
        tLine.listeners.addListener(handler);
        this.addTask(tLine, null);
        if (!flying) {
            if (invert) {
                CrouchIdleAnimation animation = new CrouchIdleAnimation("turn", 6);
                this.addTask(animation, null);
                ActionHandler turnHandler = new ActionHandler(this, 1);
                this.addCallback(turnHandler);
            }
        } else {
            // Landing plays grass_down, then one random grass idle, then grass_up.
            CrouchIdleAnimation animation = new CrouchIdleAnimation("grass_down", 6);
            this.addTask(animation, null);
            Object randomIdle = RandomPicks.randomOf(Arrays.copyOf(Butterfly.GRASS_IDLE_NAMES, Butterfly.GRASS_IDLE_NAMES.length));
            if (randomIdle != null) {
                CrouchIdleAnimation idleAnimation = new CrouchIdleAnimation((String) randomIdle, 6);
                this.addTask(idleAnimation, null);
                CrouchIdleAnimation upAnimation = new CrouchIdleAnimation("grass_up", 6);
                this.addTask(upAnimation, null);
            } else {
                ThrowHelpers.throwIllegalState("Required value was null.");
            }
        }
        return;
    }
}
