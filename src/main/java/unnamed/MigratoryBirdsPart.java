package unnamed;

/**
 * Scripted part that flies the migratory bird actor once and then completes.
 */
public final class MigratoryBirdsPart extends ScriptArenaActor {
    public static final FloatRange START_POSITION_RANGE = new FloatRange(-500.0f, -2500.0f);
    public static final FloatRange END_POSITION_RANGE = new FloatRange(4000.0f, 8000.0f);
    public static final FloatRange FLAP_SPEED_RANGE = new FloatRange(0.25f);
    public float speed = FLAP_SPEED_RANGE.start;

    public MigratoryBirdsPart() {
        super("migratory_birds");
    }

    /**
     * The form MigratoryBirdsEvent starts it with: the part flies the given bird actor. The event
     * passes 0 from its fly-through timer and 1 when it launches on attach; this part's steps read
     * no such mode, so the number is not kept.
     */
    public MigratoryBirdsPart(MigratoryBirdsArena actor, int mode) {
        this();
        setActor(actor);
    }

    @Override
    public final void onDispose() {
        if (!((MigratoryBirdsArena) getActor()).isDisposed()) {
            ((MigratoryBirdsArena) getActor()).dispose();
        }
    }

    @Override
    public final void onStartRequest() {
        ((MigratoryBirdsArena) getActor()).setName("migratory_birds");
        ((MigratoryBirdsArena) getActor()).updateDirectionFromSeason();
        getContainer().addChild((MigratoryBirdsArena) getActor());
        // The actor must be set up after setup(); otherwise illegalState is raised.
        if (((MigratoryBirdsArena) getActor()).lightingEnabled) {
            ((MigratoryBirdsArena) getActor()).setAnimation((String) MigratoryBirdsArena.SPAWN_WEIGHTS.getValue());
            ((MigratoryBirdsArena) getActor()).getBounds().setX(((MigratoryBirdsArena) getActor()).getX());
            // Each start picks a new flap speed from the range.
            this.speed = ListUtils.randomIn(FLAP_SPEED_RANGE);
            return;
        }
        Failures.illegalState("Check failed.");
    }

    @Override
    public final void onThink() {
        FlyPathBehavior flyingBirdAnimation = new FlyingBirdAnimation(this.speed);
        // Heads along the actor's direction with a small random climb angle in degrees.
        Vector3 vector3 = new Vector3(AngleMath.directionSign(getActor().getDirection()),
                (float) Math.sin(ListUtils.randomFloat(-2.0f, 2.0f, Float.NaN) * 3.1415927f / 180.0f), 0.0f);
        vector3.normalize();
        flyingBirdAnimation.velocity = vector3;
        submitAction(flyingBirdAnimation, null);
        // Completes right after the animation is started, so thinking runs once per start.
        finish();
    }
}
