/*
 * Spine-animated arena actor whose type decides what happens once its skeleton is ready. Type 0
 * sets up the shaking tree: frame-keyed sound events, a default mix, the setup pose, a shadow tint
 * and two looping idle tracks, and then it becomes visible. Types 2, 5, 6, 7, 8, 10 and 11 only
 * add the actor to the landscape container, and every other type does nothing.
 */
package unnamed;

import rs.lib.mp.spine.SpineAnimationData;
import rs.lib.mp.spine.SpineObject;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class AppleTreeActor extends ArenaActor {

    public static final FloatRange ORIGIN_OFFSET =
            new FloatRange(-700.0f, -400.0f);
    /**
     * Chooses the onSpineReady branch; it is final, so it never changes after construction.
     */
    public final int type;

    public AppleTreeActor(
            final VillageArena landscape,
            final int type
    ) {
        super(landscape);
        this.type = type;
    }

    /**
     * Shows the tree in the given season: the season id names the skin of its skeleton.
     */
    public final void applySeason(String seasonId) {
        setSkin(seasonId);
    }

    @Override
    public void onSpineReady() {
        final int type = this.type;
        // landscapeHost is read once, and every branch that uses it needs it to be non-null.
        final VillageArena landscape = this.landscapeHost;

        final SpineObject kTreeActor;
        switch (type) {
            case 0:
                kTreeActor = this.spineObject;
                final SpineAnimationData stateData = kTreeActor.getStateData();
                // Sound events keyed to animation frame numbers
                stateData.addEvent("kick_tree", 57, "snd");
                stateData.addEvent("shake_apple_tree", 63, "snd");
                stateData.addEvent("shake_apple_tree_mega", 70, "snd");
                stateData.addEvent("shake_apple_tree_mega", 80, "snd");
                stateData.addEvent("shake_apple_tree_mega", 90, "snd");
                stateData.addEvent("shake_apple_tree_mega", 100, "snd");
                stateData.addEvent("shake_apple_tree_mega", 112, "snd");
                stateData.addEvent("shake_apple_tree_mega", 117, "snd");
                // Each mega2 event falls one frame before a mega event, for example 69 and 70, or
                // 116 and 117.
                stateData.addEvent("shake_apple_tree_mega2", 69, "snd");
                stateData.addEvent("shake_apple_tree_mega2", 79, "snd");
                stateData.addEvent("shake_apple_tree_mega2", 89, "snd");
                stateData.addEvent("shake_apple_tree_mega2", 99, "snd");
                stateData.addEvent("shake_apple_tree_mega2", 111, "snd");
                stateData.addEvent("shake_apple_tree_mega2", 116, "snd");
                // The mix and the setup pose are set before the tracks start, so both idle tracks
                // begin from the neutral skeleton.
                kTreeActor.setDefaultMix(0.25f);
                kTreeActor.setPlaying(true);
                kTreeActor.getSkeleton().setToSetupPose();
                // getClass() null-checks landscape before its shadow colour is read.
                landscape.getClass();

                // The tree_shadow slot takes the landscape's shadow colour.
                kTreeActor.setSlotColor4(
                        "tree_shadow",
                        landscape.getShadowColor()
                );

                final int trackIndex = 0;
                SpineGaitActor.playAnimation(
                    this,
                    trackIndex,
                    "idle",
                    true,
                    false,
                    0.0f,
                    0.0f,
                    120
                );
                final int trackIndex2 = 1;
                // idle_storm loops on track 1 above idle with alpha 0, so it adds nothing to the
                // pose while its alpha stays 0.
                SpineGaitActor.playAnimation(
                    this,
                    trackIndex2,
                    "idle_storm",
                    true,
                    false,
                    0.0f,
                    0.0f,
                    120
                ).setAlpha(0.0f);

                // A zero-time update applies the tracks' first pose before the actor is made
                // visible, so the first visible frame already carries the idle pose.
                kTreeActor.update(0.0f);
                this.setVisible(true);
                return;
            // Types 1, 3, 4 and 9, like any unlisted type, do nothing here.
            case 1:
                return;
            case 2:
                // These types only join the landscape's container; no animation is set up for
                // them.
                landscape.getContainer().addChild(this);
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                landscape.getContainer().addChild(this);
                return;
            case 6:
                landscape.getContainer().addChild(this);
                return;
            case 7:
                landscape.getContainer().addChild(this);
                return;
            case 8:
                landscape.getContainer().addChild(this);
                return;
            case 9:
                return;
            case 10:
                landscape.getContainer().addChild(this);
                return;
            case 11:
                landscape.getContainer().addChild(this);
                return;
            default:
                return;
        }
    }
}
