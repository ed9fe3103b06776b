package unnamed;

/**
 * Grandpa bench step: plays one named bench animation (bench/..., guitar/..., balalayika/...,
 * reading/...) once on track 0 and finishes when that track's animation ends. The scenario
 * queues these one after another and reads {@link #name} to tell which one is running (e.g.
 * "bench/bench_sleep_start" while he dozes off).
 */
public final class PlayBenchAnimation extends ScopedSceneTask {
    public final GrandpaBenchScenario scene;
    public final String name;
    public final String label;

    public PlayBenchAnimation(GrandpaBenchScenario scene, String name) {
        this.scene = scene;
        this.name = name;
        this.label = StringConcat.concat("action(", name, ")");
    }

    @Override
    public final String describe() {
        return this.label;
    }

    @Override
    public final void onStart() {
        this.scene.getLazySpineController().play(0, this.name, false, false);
    }

    @Override
    public final void update2(float dt) {
        // Same stepping as the bench's ReactionAnimationAction: move by the animation's progress
        // and finish once track 0 has played out.
        animateAndThen(dt, new DefaultProviderFactory(9));
    }
}
