/*
 * Plays one spine animation of the grandpa fishing scene, with the behaviour picked by a variant.
 * Variant 0, from the name constructor, is a failed catch. At start it clears the "garbage"
 * attachment. On finishing it attaches a drink name and adds a track event listener that carries
 * that name. Variant 1 passes "snore.ogg" to createVillageSprite, and variant 2 sets the arena
 * direction to 2; both then run the base finishing step.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import rs.lib.mp.spine.SpineObject;
import rs.lib.mp.spine.SpineTrackEntry;

public final class FishingSpineAnimation extends SpineAnimationAction {

    public final int variant;
    public final GrandpaFishingScene scene;
    public final String animationName;
    private final String assetName;

    public FishingSpineAnimation(GrandpaFishingScene scene, int variant) {
        // With the int constructor, only variant 2 uses the finish asset; every other value uses
        // the sleep asset path.
        super(variant == 2 ? "fishing/summer/finish" : "fishing/summer/sleep/default");
        this.variant = variant;
        this.scene = scene;
        this.animationName = variant == 2 ? "stopFishing" : "fishing/summer/sleep/default";
        this.assetName = variant == 2 ? "fishing/summer/finish" : "fishing/summer/sleep/default";
    }

    @Override
    public void start2() {
        switch (this.variant) {
            case 0: {
                super.start2();
                SpineObject spineObject = this.scene.getSpineObject();
                List drinkNames = GrandpaFishingScene.TRASH_NAMES;
                // Clears the garbage slot's attachment. onFinishing sets it again once a drink
                // name has been chosen.
                spineObject.setAttachment("garbage", "");
                return;
            }
            default:
                super.start2();
                return;
        }
    }

    @Override
    public final String describe() {
        switch (this.variant) {
            case 0:
                return this.animationName;
            case 1:
                return this.animationName;
            default:
                return this.animationName;
        }
    }

    @Override
    public final void onFinishing() {
        int variant = this.variant;
        ScriptArenaActor actor = this.scene;
        switch (variant) {
            case 0: {
                super.onFinishing();
                String drinkName;
                // Only an asset named "fishing/summer/fail_cola" gives "cola". Any other asset
                // draws a random entry from TRASH_NAMES.
                if (AppUtilsKt.equalsNullSafe(this.assetName, "fishing/summer/fail_cola")) {
                    drinkName = "cola";
                } else {
                    Collection drinkNames = (Collection) GrandpaFishingScene.TRASH_NAMES;
                    DefaultRandom random = RandomGenerator.DEFAULT_INSTANCE;
                    drinkName = (String) CollectionUtils.randomElement(drinkNames);
                }
                SpineObject spineObject = actor.getSpineObject();
                List drinkNames = GrandpaFishingScene.TRASH_NAMES;
                // The same name is later given to the event listener, so the attached item and
                // what the events report stay in step.
                spineObject.setAttachment("garbage", drinkName);
                SpineTrackEntry trackEntry = this.trackEntry;
                // The base step must have left a track entry. A null one goes to throwIllegalState
                // with "Required value was null." instead of silently losing the listener.
                if (trackEntry != null) {
                    Signal onEvent = trackEntry.getOnEvent();
                    DispatchingLambda listener = new DispatchingLambda(15, actor, drinkName);
                    onEvent.add(listener);
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                return;
            }
            case 1: {
                // The snore sprite is created before the base finishing step runs, with 2.0 and 2
                // passed through unchanged.
                SpritePlacer.createVillageSprite(actor.getLazyHelper(), "snore.ogg", 2.0F, 2);
                super.onFinishing();
                return;
            }
            default:
                actor.setArenaDirection(2);
                super.onFinishing();
                return;
        }
    }

    /**
     * Failed-catch form: variant 0, reported as "fishingFail". The given name is both the spine
     * asset and the value the cola test checks.
     */
    public FishingSpineAnimation(GrandpaFishingScene scene, String name) {
        super(name);
        this.variant = 0;
        this.scene = scene;
        this.animationName = "fishingFail";
        this.assetName = name;
    }
}
