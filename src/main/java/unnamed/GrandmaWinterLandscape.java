package unnamed;

/**
 * Grandma's winter walk (one of her wander script's idle picks, winter only): she walks out to the
 * yard (node 3), stands there a while ("idle/0") and walks back home.
 */
public final class GrandmaWinterLandscape extends WalkActor {
    public GrandmaWinterLandscape() {
        super("grandma_winter");
    }

    @Override
    public final boolean isAvailable() {
        return AppUtilsKt.equalsNullSafe(getSeason(), "winter");
    }

    @Override
    public final void onStartRequest() {
        setZone(2);
        addAction(new WalkLoop(3), null);
        addAction(new SpineAnimationAction("idle/0"), null);
        addAction(new WalkLoop(2), null);
        addAction(new TaskBehavior(4), null);
        addAction(((HandTrackedArenaActor) getActor()).createCarryScript(), null);
    }
}
