package unnamed;

/**
 * Grandpa after a butterfly (the arena's "butterfly" command for grandpa): outside winter he walks
 * out to the yard (node 3), waves at it with his fist ("mini_scene/shake_ones_fist", one of his
 * single actions) and walks back home.
 */
public final class GrandpaButterflyScript extends ControllerScript {
    public GrandpaButterflyScript() {
        super("grandpa_butterfly");
    }

    @Override
    public final boolean isAvailable() {
        return !AppUtilsKt.equalsNullSafe(getSeason(), "winter");
    }

    @Override
    public final void onStartRequest() {
        setZone(2);
        addAction(new WalkLoop(3), null);
        addAction(new SpineAnimationAction("mini_scene/shake_ones_fist"), null);
        addAction(new WalkLoop(2), null);
        addAction(new TaskBehavior(4), null);
        addAction(createHomeInCommand(), null);
    }
}
