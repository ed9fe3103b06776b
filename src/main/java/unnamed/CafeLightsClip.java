/*
 * A landscape part with two behaviours, picked by the constructor used and stored in mode. In mode
 * 0 it is built from a DoorScene2 and colours its display object from sky colours and the room's
 * night state; it listens to that room's change event while attached. In mode 1 it is built from a
 * name; it tints a body and snow child and shows a "lights_mc" child only when the light rig is
 * dark, with a MotionTracker attached to its container while attached. Both modes refresh on
 * landscape updates that report allChanged or lightChanged. The source and listener fields are
 * cast differently per mode, so they must match the mode the constructor set.
 */
package unnamed;

public final class CafeLightsClip extends LandscapePart {
    /**
     * Set to 1 by the name constructor and 0 by the DoorScene2 constructor; every switch below
     * branches on it.
     */
    public final int mode;
    /**
     * Holds a MotionTracker in mode 1 and the DoorScene2 in mode 0.
     */
    public final Object source;
    public final Object listener;

    public CafeLightsClip(String name) {
        super(name, 2);
        this.mode = 1;
        this.source = new MotionTracker();
        this.setParallaxDistance(1500.0F);
        // Mode 1 listener, passed to MotionTracker.attach in onAttachShallow.
        this.listener = new ActionTask2(this, 0xc);
    }

    @Override
    public void onInitialize() {
        // Only mode 0 sets a distance, 225, the same distance used for the sky colour fills in
        // applyColorTransforms.
        switch(this.mode) {
            case 0:
                this.setDistance(225.0F);
            case 1:
            default:
        }
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags flags) {
        switch(this.mode) {
            case 0:
                // Both branches make the same call, so mode 0 refreshes when either flag is set.
                if(flags.allChanged) {
                    this.applyColorTransforms();
                } else if(flags.lightChanged) {
                    this.applyColorTransforms();
                }
                break;
            case 1:
            default:
                if(flags.allChanged || flags.lightChanged) {
                    this.updateVisuals();
                }
        }

    }

    @Override
    public final void onAttachShallow() {
        int mode = this.mode;
        switch(mode) {
            case 0: {
                // The room comes from the door scene's content; if it is still null, attaching
                // fails with an uninitialized-property error.
                CafeRoom cafeRoom = (CafeRoom) ((DoorScene2) this.source).content;
                if (cafeRoom == null) {
                    Intrinsics.throwUninitializedProperty("cafeRoom");
                    throw null;
                }
                // Registers the same listener instance that onDetachHook removes, then colours the
                // clip at once rather than waiting for the first event.
                cafeRoom.state.changeEvent.addListener((TaskEventHandler2) this.listener);
                this.applyColorTransforms();
                break;
            }
            case 1:
            default:
                this.updateVisuals();
                // The container is made interactive and handed to the tracker with the listener;
                // onDetachHook detaches the tracker again.
                this.getContainer2().setInteractive(true);
                ((MotionTracker) this.source).attach(this.getContainer2(), (ActionTask2) this.listener);
        }

    }

    @Override
    public final void onDetachHook() {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                CafeRoom cafeRoom = (CafeRoom) ((DoorScene2) this.source).content;
                if (cafeRoom == null) {
                    Intrinsics.throwUninitializedProperty("cafeRoom");
                    throw null;
                }
                // Removes exactly the instance added in onAttachShallow, so repeated attach/detach
                // cycles do not pile up listeners.
                cafeRoom.state.changeEvent.removeListener((TaskEventHandler2) this.listener);
                break;
            }
            case 1:
            default:
                ((MotionTracker) this.source).detach();
        }

    }

    public void updateVisuals() {
        boolean lightsOn = this.getContext2().lightRig.isDark();
        // "lights_mc" is fetched with getChildByName and used without a null check, while
        // "body_mc" and "snow_mc" use the OrNull lookup.
        DisplayObject lights = this.getContainer2().getChildByName("lights_mc");
        this.applyGround(this.getContainer2().getChildByNameOrNull("body_mc"), 1500.0F);
        DisplayObject snow = this.getContainer2().getChildByNameOrNull("snow_mc");

        if (snow != null) {
            this.applyTint(1500.0F, snow, "snow");
        }

        // The lights are shown only while the rig is dark, and only then tinted, at distance 200
        // rather than 1500.
        lights.setVisible(lightsOn);
        if (lightsOn) {
            this.applyTint(200.0F, lights, "light");
        }

    }

    public void applyColorTransforms() {
        CafeRoom cafeRoom = (CafeRoom) ((DoorScene2) this.source).content;
        if (cafeRoom == null) {
            Intrinsics.throwUninitializedProperty("cafeRoom");
            throw null;
        }
        boolean isNight = cafeRoom.state.isNight;
        // Both tint arrays belong to the stage and are filled in place before use, so every clip
        // that reads them shares these buffers.
        float[] baseTint = this.getStage2().baseTint;
        float[] lightTint = this.getStage2().lightTint;
        DisplayObject target = this.dob;
        if (target != null) {
            LandscapeContext.fillSkyColors$default(this.getContext2(), baseTint, 225.0F, null, 12);
            LandscapeContext.fillSkyColors$default(this.getContext2(), lightTint, 225.0F, "light", 8);
            // For a GroupActor with a "snow" child, the snow gets its own tint and the colour
            // target switches to the "body" child.
            if (target instanceof GroupActor) {
                DisplayObject snow = this.getContainer2().getChildByNameOrNull("snow");
                if (snow != null) {
                    // At night the snow takes the light tint; by day it takes a separate snow tint
                    // filled at distance 225.
                    if (isNight) {
                        snow.setColorTransform(lightTint);
                    } else {
                        float[] snowTint = this.getStage2().snowTint;
                        LandscapeContext.fillSkyColors$default(this.getContext2(), snowTint, 225.0F, "snow", 8);
                        snow.setColorTransform(snowTint);
                    }
                    target = this.getContainer2().getChildByName("body");
                }
            }

            // The night flag selects the light tint, otherwise the base tint.
            if (isNight) {
                target.setColorTransform(lightTint);
                return;
            }
            target.setColorTransform(baseTint);
            return;
        }
        // Reached only when dob is null.
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public CafeLightsClip(DoorScene2 doorScene) {
        super("cafe", 2);
        this.mode = 0;
        this.source = doorScene;
        // Mode 0 listener, added to the room's change event while attached.
        this.listener = new TaskEventHandler2(this, 0x1a);
    }
}
