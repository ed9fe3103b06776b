package unnamed;

/**
 * Grandpa's winter meal in the snow (one of the wander script's idle picks, winter only): he walks
 * out to the yard (node 3), stands there a while ("mini_scene/scratch_head", the stand-alone
 * animation his scenes end with; his meal's own animations are not kept) and walks back home.
 */
public final class GrandpaSnowMeal extends ControllerScript {
    public GrandpaSnowMeal() {
        super("grandpa_snow_meal");
    }

    @Override
    public final boolean isAvailable() {
        return AppUtilsKt.equalsNullSafe(getSeason(), "winter");
    }

    @Override
    public final void onStartRequest() {
        setZone(2);
        addAction(new WalkLoop(3), null);
        addAction(new SpineAnimationAction("mini_scene/scratch_head"), null);
        addAction(new WalkLoop(2), null);
        addAction(new TaskBehavior(4), null);
        addAction(createHomeInCommand(), null);
    }
}
