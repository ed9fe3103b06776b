/*
 * Behavior for a dog lying on its side. Starting it submits a lie-side command, and each think
 * either starts a SleepScript or plays one of four idle animations chosen at random. Actions and
 * events are passed on untouched.
 */
package unnamed;

import java.util.Arrays;

public final class LieRestIdleScene extends ActorBehavior {
    public static final String[] IDLE_ANIMATIONS;

    public LieRestIdleScene() {
        super();
    }

    static {
        // Names are built from "lie/rest/idle_" and the numbers 1 to 4.
        String[] animations = new String[4];
        for (int i = 0; i < 4; i++) {
            animations[i] = StringConcat.appendInt(1 + i, "lie/rest/idle_");
        }
        IDLE_ANIMATIONS = animations;
    }

    @Override
    public void onStartRequest() {
        DogPart dog = (DogPart) getActor();
        submitAction(new DogCommand(CatPose.LIE_SIDE, 4), null);
    }

    @Override
    public InputResult handleAction(String action) {
        return InputResult.PASS;
    }

    @Override
    public InputResult handleEvent(LiteralMatcher event) {
        return InputResult.PASS;
    }

    /**
     * With repeatChance 0.4 the sleep threshold is 0.2, so a draw below 0.2 starts sleep and any
     * other draw plays an idle animation.
     */
    @Override
    public void onThink() {
        // The chance to sleep on each think is half of the repeat chance.
        if (RandomGenerator.PROVIDER.nextFloat2() < repeatChance * 0.5) {
            this.submitScript(new SleepScript(), null);
            return;
        }

        String[] all = IDLE_ANIMATIONS;
        // A copy of the array is passed in, so randomElement never receives the shared static
        // array.
        String chosen = (String)ListUtils.randomElement(Arrays.copyOf(all, all.length));

        // If randomElement returns null, the method ends in throwIllegalState.
        if (chosen != null) {
            ScriptArenaActor.runActionInstant(this, chosen);
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }
}
