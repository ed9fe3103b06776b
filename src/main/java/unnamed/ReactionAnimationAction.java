/*
 * Plays a reaction for the grandpa bench scene chosen by kind. In onStart, kind 0 plays the
 * surprised reading animation with a randomly picked voice clip, and every other kind plays the
 * bench sit animation. Each frame runs animateAndThen, and kinds other than 0 also update the
 * scene's pose. describe returns the name set in the constructor.
 */
package unnamed;

import java.util.Arrays;

public final class ReactionAnimationAction extends ScopedSceneTask {
    public final int kind;
    public final GrandpaBenchScenario scene;
    public final String animationName;

    public ReactionAnimationAction(GrandpaBenchScenario grandpaBenchScenario, int i) {
        this.kind = i;
        // Only kind 1 is named "sit". Every other kind, including 0, is named "bookSurprise".
        switch (i) {
            case 1:
                this.scene = grandpaBenchScenario;
                this.animationName = "sit";
                return;
            default:
                this.scene = grandpaBenchScenario;
                this.animationName = "bookSurprise";
                return;
        }
    }

    @Override
    public final String describe() {
        switch (this.kind) {
            case 0:
                return this.animationName;
            default:
                return this.animationName;
        }
    }

    @Override
    public final void onStart() {
        int i = this.kind;
        ScriptArenaActor scriptArenaActor = this.scene;
        switch (i) {
            case 0:
                float f = 3;
                // Picks one of the two clip names at random and loads it as "ru/<name>.ogg",
                // passing the float 3 along with it.
                Object randomElement = ListUtils.randomElement(Arrays.copyOf(new String[]{"nu_i_nu", "yo_mayo"}, 2));
                if (randomElement != null) {
                    scriptArenaActor.getLazyHelper().loadVillageSprite(f, StringConcat.concat("ru/", (String) randomElement, ".ogg"), false);
                    scriptArenaActor.getLazySpineController().play(0, "reading/reaction_surprise", false, false);
                } else {
                    // If no element is returned, the helper is called with an illegal-state
                    // message, and neither the sound nor the animation starts.
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                return;
            default:
                scriptArenaActor.getLazySpineController().play(0, "bench/bench_sit", false, false);
                return;
        }
    }

    @Override
    public final void update2(float f) {
        switch (this.kind) {
            case 0:
                animateAndThen(f, new DefaultProviderFactory(9));
                return;
            default:
                animateAndThen(f, new DefaultProviderFactory(9));
                // Only kinds other than 0 refresh the scene pose, after animateAndThen.
                this.scene.updatePose(f);
                return;
        }
    }
}
