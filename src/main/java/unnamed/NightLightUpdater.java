/*
 * Tap handler for a cafe room's night windows that toggles the room light. When the light is on
 * and the flower effect is running its data-source or loader script, it first plays that script's
 * sound, panned by the effect's screen position. It then plays a quiet light-switch sound panned
 * by the night backdrop. Last, it writes the inverted light state into the room's
 * RoomLightController and calls update. A missing required sound reports an error and returns
 * before the switch sound and the toggle.
 */
package unnamed;

import java.util.Arrays;
import yo.lib.mp.model.landscape.LandscapeInfo;

public final class NightLightUpdater extends AngleMath {
    public final NightWindowsPart parent;
    public final CafeRoom provider;

    public NightLightUpdater(CafeRoom sceneLayer, NightWindowsPart spriteNode) {
        this.provider = sceneLayer;
        this.parent = spriteNode;
    }

    /** MotionTracker's tap callback (its handler type is AngleMath): a tap goes to onClick. */
    @Override
    public final void handle(TouchEvent touchEvent) {
        onClick(touchEvent);
    }

    public final void onClick(TouchEvent pointerEvent) {
        RoomLightController controller = this.provider.lightController;
        boolean isNightModeOn = controller.isLightOn;
        // The new override is the opposite of the current light state, so each tap flips it.
        boolean nextTurnedOnValue = !isNightModeOn;

        NightWindowsPart apVar = this.parent;
        FlowerProfileController effect = apVar.effect;
        if (effect != null) {
            Script current = effect.script;
            if (current != null) {
                LandscapeView2 landscapeView = effect.host.layer.host.getView();
                SkinLoader landscapeInfo = landscapeView.getContext2().skinLoader;
                if (landscapeInfo != null) {
                    String sound;
                    // An effect sound is chosen only while the light is on, that is, when this tap
                    // turns it off.
                    if (isNightModeOn) {
                        // The data-source script plays the first of its own sounds, and the loader
                        // script plays the first of SlideAnimation.TAGS. A null sound array, or no
                        // first entry, logs an error and leaves the light unchanged.
                        if (current == effect.dataSource) {
                            String[] sounds = ((ReactionAnimation) current).sounds;
                            if (sounds == null) {
                                DebugLog.reportError("Required value was null.");
                                return;
                            }
                            Object picked = ArrayUtil.firstOrNull(Arrays.copyOf(sounds, sounds.length));
                            if (picked == null) {
                                DebugLog.reportError("Required value was null.");
                                return;
                            }
                            sound = (String) picked;
                        } else if (current == effect.loader) {
                            Object picked = ArrayUtil.firstOrNull(Arrays.copyOf(SlideAnimation.TAGS, 1));
                            if (picked == null) {
                                DebugLog.reportError("Required value was null.");
                                return;
                            }
                            sound = (String) picked;
                        } else {
                            sound = null;
                        }
                    } else {
                        sound = null;
                    }

                    if (sound != null) {
                        Vector2 vWorld = effect.localToGlobal(new Vector2(0.0f, 0.0f));
                        // The pan comes from the effect origin's x on the stage and the view
                        // width, passed through scaleThenShift with 2 and 1.
                        float scale = MathUtils.scaleThenShift(landscapeView.getStage().globalToLocal(vWorld).values[0], landscapeView.getWidth(), 2.0f, 1.0f);
                        landscapeInfo.playSound("core/".concat(sound), 1.0f, scale, 0);
                    }
                }
            }
        }
        // The switch sound plays on every tap that reaches here, at volume 0.1, whichever way the
        // light goes.
        LandscapeView2 landscapeView = apVar.layer.host.getView();
        SkinLoader landscapeInfo = landscapeView.getContext2().skinLoader;
        if (landscapeInfo != null) {
            Vector2 wWorld = new Vector2(0.0f, 0.0f);
            DisplayObject nightBack = apVar.nightBack;
            if (nightBack == null) {
                // An unset night backdrop throws, so the light state is not changed.
                Checks.throwUninitialized("nightBackMc");
                throw null;
            }
            Vector2 vWorld2 = nightBack.localToGlobal(wWorld);
            float scale2 = MathUtils.scaleThenShift(landscapeView.getStage().globalToLocal(vWorld2).values[0], landscapeView.getWidth(), 2.0f, 1.0f);
            landscapeInfo.playSound("core/light_switch", 0.1f, scale2, 0);
        }
        // Both fields are set before update, so one update call applies the brightness limit and
        // the new override together.
        controller.hasBrightnessLimit = true;
        controller.hasLightOverride = nextTurnedOnValue;
        controller.update();
    }
}
