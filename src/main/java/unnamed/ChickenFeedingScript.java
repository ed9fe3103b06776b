package unnamed;

/**
 * A bench script whose played actions feed the chickens: it plays them through DoorTrackHandler
 * (state 4), which marks a feeding as pending when the action starts and, during
 * "bench/bench_idle_feed_chicken", calls the landscape's chickens to the bench once the animation
 * is past its halfway point. Like the other bench scripts (GrandmaBenchScript, GrandpaBenchScenario)
 * it is a walking script whose actor turns its head during the played actions.
 */
public final class ChickenFeedingScript extends ControllerScript {
    /** Set when a feeding action starts; cleared once the chickens have been called for it. */
    public boolean feedPending;

    public ChickenFeedingScript(String name) {
        super(name);
    }

    /**
     * The bench tasks' per-frame step, as GrandmaBenchScript.tickAnimation and
     * GrandpaBenchScenario.updatePose do it: runs the actor's head look
     * (HandTrackedArenaActor.updateHeadLook). dt is in seconds; the countdown is in milliseconds.
     */
    public final void tickAnimation(float dt) {
        ((HandTrackedArenaActor) getActor()).updateHeadLook((int) (dt * 1000.0F));
    }
}
