package unnamed;

/**
 * Grandpa plays at fishing by the pond (one of the wander script's idle picks, outside winter):
 * he walks out to the pond (node 18, where the skating and the pond scenes stand), casts as his
 * fishing scene starts ("fishing/summer/start") and walks back home.
 */
public final class GrandpaFishPlay extends ControllerScript {
    public GrandpaFishPlay() {
        super("grandpa_fish_play");
    }

    @Override
    public final boolean isAvailable() {
        return !AppUtilsKt.equalsNullSafe(getSeason(), "winter");
    }

    @Override
    public final void onStartRequest() {
        setZone(2);
        addAction(new WalkLoop(3), null);
        addAction(new WalkLoop(18), null);
        addAction(new SpineAnimationAction("fishing/summer/start"), null);
        addAction(new WalkLoop(3), null);
        addAction(new WalkLoop(2), null);
        addAction(new TaskBehavior(4), null);
        addAction(createHomeInCommand(), null);
    }
}
