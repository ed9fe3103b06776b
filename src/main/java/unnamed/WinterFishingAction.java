/*
 * Plays one named spine animation on a winter-fishing scene and, for the success animation, drives
 * a pulsing glow when the caught fish is gold_fish. onFinishing starts the animation on track 0.
 * For "fishing/winter/start" it drops the carried bucket. For "fishing/winter/success" it puts a
 * random fish into the scene's currentState, resets the twitch sound, hooks the track's events and
 * sets the fish attachment. update2 runs per frame: it reads currentState and the actor's first
 * track entry to recolor the fish, glare and ground slots. It always passes dt on to
 * animateAndCheck.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class WinterFishingAction extends ScopedSceneTask {

    public final GrandpaWinterFishingScene owner;
    public final String actionName;
    public final String actionLabel;


    public WinterFishingAction(GrandpaWinterFishingScene scene, String actionName) {
        this.owner = scene;
        this.actionName = actionName;
        this.actionLabel = StringConcat.concat("action(", actionName, ")");
    }

    @Override
    public final String describe() {
        return this.actionLabel;
    }

    @Override
    public final void onFinishing() {
        GrandpaWinterFishingScene currentScene = this.owner;

        SpineAnimationController arena = currentScene.getLazySpineController();

        SpineTrackEntry track = arena.play(0, this.actionName, false, false);
        // When no track is returned, the method fails before any per-action side effect runs.
        if (track == null) {
            Errors.illegalState("Required value was null.");
            return;
        }
        if (AppUtilsKt.equalsNullSafe(this.actionName, "fishing/winter/start")) {
            ((HandTrackedArenaActor) currentScene.getActor()).dropCarried("bucket");
        } else if (AppUtilsKt.equalsNullSafe(this.actionName, "fishing/winter/success")) {
            List fishNames = GrandpaFishingScene.FISH_NAMES;
            // The chosen name is both the fish attachment set below and the value update2 compares
            // with gold_fish.
            currentScene.currentState = (String) CollectionUtils.randomItem((Collection) fishNames);

            // Play fish twitch sound
            SoundStream fishTwitchSound = ((ArenaActor) currentScene.getActor())
                .landscapeHost
                .getTicker().getOrCreateItem("village/fish_twitch_loop.ogg");
            fishTwitchSound.reset();

            // Subscribe to the track's events
            track.getOnEvent().connect(new DispatchingLambda(24, currentScene, fishTwitchSound));

            // Set fish attachment on spine
            currentScene.getSpineObject().setAttachment("fish", currentScene.currentState);

            // Swap the glare for the last fish of the list
            if (Checks.equalsNullSafe(currentScene.currentState, CollectionUtils.lastItem(fishNames))) {
                currentScene.getSpineObject().setAttachment("fx_0003_glare_3", "fx_0003_glare_1");
            }
        }
    }

    @Override
    public final void update2(float dt) {
        boolean isSuccess = AppUtilsKt.equalsNullSafe(actionName, "fishing/winter/success");
        GrandpaWinterFishingScene scene = this.owner;
        if (isSuccess && Checks.equalsNullSafe(scene.currentState, "gold_fish")) {
            SpineTrackEntry.Companion companion = SpineTrackEntry.Companion;
            float glareEndTime = companion.frameToSeconds(185);
            SpineTrackEntry entry = ((ArenaActor) scene.getActor()).trackEntries[0];
            if (entry == null) {
                Errors.illegalState("Required value was null.");
                return;
            }
            float phase = scene.getElapsedSeconds() * 60.0F;
            // The two sines sum to between -2 and 2, which maps pulse into the range 0.5 to 1;
            // with both sines at 0, (0 * 0.25 + 0.5 - 1) * 0.5 + 1 = 0.75.
            float pulse = (((float) Math.sin(phase) + (float) Math.sin(phase * 0.6F)) * 0.25F + 0.5F - 1.0F) * 0.5F + 1.0F;
            float[] fishTransform = Constants2.copyColor(scene.getSpineObject().requestColorTransform(), null);
            LandscapeContext.applyLight(((ArenaActor) scene.getActor()).landscapeView.getLightModel(), fishTransform,
                    this.getArena().getDistanceMeters(), "light", 8);
            float[] pulsedTransform = Constants2.scaleByTransform(fishTransform, new Vector4(1.0F, 1.0F, 1.0F, pulse));
            float trackTime = entry.getTrackTime();
            // Fish and glare colors are set only before frame 185 of the track; after that this
            // method leaves those slots alone.
            if (trackTime < glareEndTime) {
                float[] glareTransform = Constants2.scaleByTransform(pulsedTransform, new Vector4(1.0F, 1.0F, 1.0F, 0.75F));
                scene.getSpineObject().setSlotColorTransform("fish", pulsedTransform, true);
                scene.getSpineObject().setSlotColorTransform("fx_0003_glare_3", glareTransform, true);
            }

            float glowStart = companion.frameToSeconds(64);
            // Progress from frame 64 to frame 213 is clamped to 0..1 and fed to sin(progress * π),
            // so glow rises from 0 to 1 at the midpoint and falls back to 0.
            float glow = (float) Math.sin(Math.min(Math.max((trackTime - glowStart)
                    / (companion.frameToSeconds(213) - glowStart), 0.0F), 1.0F) * 3.1415927F);
            float[] groundTransform = scene.getSpineObject().requestColorTransform();
            Vector4 tint = new Vector4(1.0F, 0.9F, 0.3F, pulse * glow * 0.5F);
            LandscapeContext.applyLight(((ArenaActor) scene.getActor()).landscapeView.getLightModel(), groundTransform,
                    this.getArena().getDistanceMeters(), "ground", 8);
            // Add the tint, scaled by its alpha, to the color channels
            float[] tintValues = tint.components;
            float tintAlpha = tintValues[3];
            // Tint alpha is pulse * glow * 0.5, so at most 0.5; with pulse 1 and glow 1, red,
            // green and blue gain 0.5, 0.45 and 0.15.
            groundTransform[0] = tintValues[0] * tintAlpha + groundTransform[0];
            groundTransform[1] = tintValues[1] * tintAlpha + groundTransform[1];
            groundTransform[2] = tintValues[2] * tintAlpha + groundTransform[2];
            // groundTransform is edited in place after lighting, and only then is the color
            // transform applied.
            scene.getSpineObject().applyColorTransform();
        }

        // Runs for every action on every frame, not just in the gold fish case.
        DispatchingTask dispatchingTask = new DispatchingTask(9, this, scene);
        animateAndCheck(dt, new SwitchTask2(27, this, dispatchingTask));
    }
}
