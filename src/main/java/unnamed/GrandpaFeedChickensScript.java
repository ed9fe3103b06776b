package unnamed;

/**
 * Grandpa feeds the chickens (the wander script's pick when the flock's biggest group is not of
 * kind 25): he walks out to the yard (node 3), plays his chicken-feeding animation ("feed_chicken",
 * the one his single actions name) and walks back home.
 */
public final class GrandpaFeedChickensScript extends ControllerScript {
    public GrandpaFeedChickensScript() {
        super("grandpa_feed_chickens");
    }

    @Override
    public final void onStartRequest() {
        setZone(2);
        addAction(new WalkLoop(3), null);
        addAction(new SpineAnimationAction("feed_chicken"), null);
        addAction(new WalkLoop(2), null);
        addAction(new TaskBehavior(4), null);
        addAction(createHomeInCommand(), null);
    }
}
