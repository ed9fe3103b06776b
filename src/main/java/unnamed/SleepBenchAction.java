/*
 * Plays the bench sleep animation for a GrandpaBenchScenario and adds a snore sound just as the
 * animation finishes.
 */
package unnamed;

public final class SleepBenchAction extends SpineAnimationAction {

    public final GrandpaBenchScenario activity;

    public final String animationName;

    public SleepBenchAction(GrandpaBenchScenario activity) {
        super("bench/bench_sleep");
        this.activity = activity;
        this.animationName = "bench/bench_sleep";
    }

    @Override
    public String describe() {
        return animationName;
    }

    @Override
    public void onFinishing() {
        // The snore is created through the activity's lazy helper before the base class finishes
        // the action.
        SpritePlacer.createVillageSprite(
            this.activity.getLazyHelper(),
            "snore.ogg",
            2.0f,
            2
        );

        super.onFinishing();
    }
}
