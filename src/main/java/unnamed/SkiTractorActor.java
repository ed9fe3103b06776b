/*
 * Arena actor that, on every think, queues one ski_tractor animation picked at random, with
 * speedScale as its mix duration.
 */
package unnamed;

public final class SkiTractorActor extends LandscapeActor2 {
    public float speedScale;

    public SkiTractorActor(final String arenaActorId) {
        super(arenaActorId);
    }

    @Override
    public final void onThink() {
        DefaultRandom randomWrapper = RandomGenerator.DEFAULT;
        String spineAnimationAction = (String) ArrayUtil.randomElement(skiTractorAnimations);
        final SpineAnimationAction task = new CrouchIdleAnimation(spineAnimationAction, 6);

        // speedScale is 0 unless it has been set.
        task.mixDuration = speedScale;
        submitTask(task, null);
    }

    public static final String[] skiTractorAnimations;

    static {
        // Builds four names from the "ski_tractor/" prefix and the numbers 1 to 4.
        String[] names = new String[4];
        for (int i = 0; i < 4; i++) {
            names[i] = StringConcat.join(1 + i, "ski_tractor/");
        }
        skiTractorAnimations = names;
    }
}
