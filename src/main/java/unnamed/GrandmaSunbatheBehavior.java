/*
 * Scripts a grandma character sunbathing. startRandomPose runs an optional start action and then a
 * task for a pose drawn from weighted choices. updatePose is then called step by step: it picks a
 * weighted animation action for the current pose, or starts a drink from the sitting pose. After
 * 20 steps it may finish at random. canSunbathe gates the behaviour on weather and sun height, and
 * onSunbatheEnd returns to sitting and runs the end action.
 */
package unnamed;

public final class GrandmaSunbatheBehavior extends ScriptBehavior {
    /**
     * The scene is built on first use by AnimationStateAction kind 0 and then cached by the
     * LazyValue.
     */
    public final LazyValue lazyScene;
    public int stepCount;
    /**
     * Wall-clock time in milliseconds before which the sitting pose will not start another drink.
     */
    public long nextSitTime;
    public String currentPose = "sit";
    /** Cleared once a pose change ends sitting (DispatchingLambda case 11); a plain flag, nothing reads it yet. */
    public boolean needsToSit;
    public boolean paused;

    public GrandmaSunbatheBehavior() {
        super("grandma_sunbathe");
        AnimationStateAction sceneFactory = new AnimationStateAction(this, 0);
        lazyScene = new LazyValue(sceneFactory);
    }

    @Override public final ArenaTarget getScene() {
        return (ArenaTarget) lazyScene.getValue();
    }

    @Override public final void startRandomPose() {
        if (!hasFlag(1)) {
            ScriptArenaActor.runAction(this, "sunbathe/start");
        }
        // Weighted choice among back (0.5), sit (0.2) and belly (0.2). A null pick fails the
        // precondition and no pose task runs.
        Object pose = new GradientBuilder(new ObjectPair[]{new ObjectPair(Float.valueOf(0.5f), "back"), new ObjectPair(Float.valueOf(0.2f), "sit"), new ObjectPair(Float.valueOf(0.2f), "belly")}).pick();
        if (pose != null) {
            String string = (String) pose;
            runTask(new SantaGiftDropTask(this, string), null);
        } else {
            Preconditions2.fail("Required value was null.");
        }
    }

    @Override public final void updatePose() {
        // The pre-increment counts every call. Only after the 21st call does each step draw a
        // random float, and it ends the behaviour when the float is below 0.5.
        if (++this.stepCount > 20 && RandomSource2.instance.nextFloat() < 0.5f) {
            finish();
            return;
        }
        // A pose string other than these three leaves the step with no action.
        switch (this.currentPose) {
            case "back":
                ((NoArgAction) new GradientBuilder(new ObjectPair[]{new ObjectPair(Float.valueOf(0.5f), new AnimationStateAction(this, 4)), new ObjectPair(Float.valueOf(0.1f), new AnimationStateAction(this, 5)), new ObjectPair(Float.valueOf(0.1f), new AnimationStateAction(this, 6)), new ObjectPair(Float.valueOf(0.1f), new AnimationStateAction(this, 7)), new ObjectPair(Float.valueOf(0.1f), new AnimationStateAction(this, 8))}).pick()).invoke();
                break;
            case "belly":
                ((NoArgAction) new GradientBuilder(new ObjectPair[]{new ObjectPair(Float.valueOf(0.4f), new AnimationStateAction(this, 9)), new ObjectPair(Float.valueOf(0.1f), new AnimationStateAction(this, 10)), new ObjectPair(Float.valueOf(0.1f), new AnimationStateAction(this, 1))}).pick()).invoke();
                break;
            case "sit":
                // A drink starts only when the 30 s wait has passed and the random draw is below
                // 0.5; otherwise a sitting animation plays.
                if (System.currentTimeMillis() <= this.nextSitTime || RandomSource2.instance.nextFloat() >= 0.5f) {
                    ((NoArgAction) new GradientBuilder(new ObjectPair[]{new ObjectPair(Float.valueOf(0.2f), new AnimationStateAction(this, 2)), new ObjectPair(Float.valueOf(0.1f), new AnimationStateAction(this, 3))}).pick()).invoke();
                } else {
                    // Pushes the next possible drink 30 s ahead, so drinks cannot repeat back to
                    // back.
                    long systemCurrentTimeMillis = System.currentTimeMillis() + 30000;
                    boolean debug = ClockFlags.enabled;
                    this.nextSitTime = systemCurrentTimeMillis;
                    runTask(new GrandmaSunbatheDrink(this), null);
                }
                break;
        }
    }

    public static String buildPath(String audioPath, String name) {
        return StringConcat.concat4("sunbathe/", audioPath, "/", name);
    }

    @Override public final float getSpeed() {
        return 0.1f;
    }

    @Override public final void onSunbatheEnd() {
        // Queues the return to sitting before running the end action.
        runTask(new SantaGiftDropTask(this, "sit"), null);
        ScriptArenaActor.runAction(this, "sunbathe/end");
    }

    @Override public final boolean isPoseInterruptible(String poseName) {
        return false;
    }

    @Override public final boolean canSunbathe() {
        // Example: 18 degrees, no rain, sun at 20 degrees and a clear sky passes. At 15 degrees,
        // or with the sun at exactly 15 degrees, it fails.
        return !getWeather().hasPrecipitation() && getWeather().temperature.value >= 16.0f && ((SunMoonController) sunMoon.getValue()).getState().sun.elevation > 15.0d && !getWeather().sky.isOvercast();
    }

    @Override public final void requestSwim() {
        ((GrandmaCharacter) getActor()).setSkin("swim");
    }
}
