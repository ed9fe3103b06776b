/*
 * Manages one named part of a cafe room's night windows. attach finds the display objects named
 * partName under the windows_night front and back groups and under windows_day, lays an optional
 * effect over the night back part, and subscribes to the room light controller's change event.
 * Visibility follows the light: when it is on, the night parts and the effect show and the day
 * part hides, and the reverse when it is off. updateVisibility then reapplies color transforms,
 * which also enables interaction through three MotionTrackers that share one NightLightUpdater.
 * detach and dispose undo the subscription and take the effect off its host.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class NightWindowsPart extends RoomLight {
    /**
     * Child name looked up in the windows_night front and back groups, in windows_day and in the
     * scene container.
     */
    public final String partName;

    /**
     * Set by attach and cleared by detach. setEffect checks it to decide whether the old effect
     * must be removed from nightHostBack.
     */
    public boolean attached;

    public FlowerProfileController effect;

    /**
     * Stays null when windows_night has no front group or no child named partName; every use
     * checks for null.
     */
    public GroupActor frontMc;

    public GroupActor dayBack;

    /**
     * The back group of windows_night, or windows_night itself when there is no back group; the
     * effect is added here.
     */
    public GroupActor nightHostBack;

    /**
     * Required part: any method that reads it throws via throwUninitialized when it is null, so
     * those methods must run after a successful attach.
     */
    public GroupActor nightBack;

    public final MotionTracker frontInteractions;

    public final MotionTracker nightInteractions;

    public final MotionTracker dayInteractions;

    /**
     * Current interaction state; setInteractive does nothing when asked for the value it already
     * has.
     */
    public boolean interactive;

    /**
     * A single handler shared by all three trackers.
     */
    public final NightLightUpdater touchHandler;

    /**
     * Registered on the light controller in attach, and removed in detach and dispose.
     */
    public final EventDispatcher4 changeListener;

    public NightWindowsPart(CafeRoom cafeRoom, String str) {
        super();
        this.layer = cafeRoom;
        this.partName = str;
        this.dayInteractions = new MotionTracker();
        this.frontInteractions = new MotionTracker();
        this.nightInteractions = new MotionTracker();
        this.touchHandler = new NightLightUpdater(cafeRoom, this);
        this.changeListener = new EventDispatcher4(this, 10);
    }

    @Override
    public final void attach() {
        this.attached = true;
        RoomLightController roomLightController = this.layer.lightController;
        BaseScene baseScene = this.layer.scene;
        // A missing windows_night ends in throwIllegalState, with a message naming the house and
        // the landscape id.
        GroupActor displayContainer = (GroupActor) baseScene.getContainer2().getChildByNameOrNull("windows_night");
        if (displayContainer != null) {
            GroupActor displayContainer2 = (GroupActor) displayContainer.getChildByNameOrNull("front");
            if (displayContainer2 != null) {
                this.frontMc = (GroupActor) displayContainer2.getChildByNameOrNull(this.partName);
            }
            GroupActor displayContainer3 = (GroupActor) displayContainer.getChildByNameOrNull("back");
            // When there is no back group, the night part and the effect live directly in
            // windows_night.
            GroupActor displayContainer4 = displayContainer3 != null ? displayContainer3 : displayContainer;
            this.nightHostBack = displayContainer4;
            GroupActor displayContainer5 = (GroupActor) displayContainer4.getChildByNameOrNull(this.partName);
            // A missing night back part is an error, while the front and day parts are optional.
            if (displayContainer5 != null) {
                this.nightBack = displayContainer5;
                GroupActor displayContainer6 = (GroupActor) baseScene.getContainer2().getChildByNameOrNull("windows_day");
                if (displayContainer6 != null) {
                    this.dayBack = (GroupActor) displayContainer6.getChildByNameOrNull(this.partName);
                }
                // The effect is added to the host and laid over nightBack at its position and
                // size. A dimension becomes 0 when nightBack is not Sizable.
                FlowerProfileController flowerProfileController = this.effect;
                if (flowerProfileController != null) {
                    GroupActor displayContainer7 = this.nightHostBack;
                    if (displayContainer7 == null) {
                        AppUtilsKt.throwUninitialized("nightHostBackMc");
                        displayContainer7 = null;
                    }
                    displayContainer7.addChild(flowerProfileController);
                    DisplayObject displayObject = this.nightBack;
                    if (displayObject == null) {
                        AppUtilsKt.throwUninitialized("nightBackMc");
                        displayObject = null;
                    }
                    flowerProfileController.setX(displayObject.getX());
                    DisplayObject displayObject2 = this.nightBack;
                    if (displayObject2 == null) {
                        AppUtilsKt.throwUninitialized("nightBackMc");
                        displayObject2 = null;
                    }
                    flowerProfileController.setY(displayObject2.getY());
                    GroupActor displayContainer8 = this.nightBack;
                    if (displayContainer8 == null) {
                        AppUtilsKt.throwUninitialized("nightBackMc");
                        displayContainer8 = null;
                    }
                    float width = displayContainer8 instanceof Sizable ? ((Sizable) displayContainer8).getWidth() : 0.0f;
                    GroupActor displayContainer9 = this.nightBack;
                    if (displayContainer9 == null) {
                        AppUtilsKt.throwUninitialized("nightBackMc");
                        displayContainer9 = null;
                    }
                    flowerProfileController.setSize(width, displayContainer9 instanceof Sizable ? ((Sizable) displayContainer9).getHeight() : 0.0f);
                    // The effect is visible only while the light is on. Its timer starts only when
                    // it is effectively visible and has no script yet.
                    flowerProfileController.setVisible(roomLightController.isLightOn);
                    if (flowerProfileController.effectiveVisible && flowerProfileController.script == null) {
                        flowerProfileController.startTimer();
                    }
                }
                // Subscribing first lets later light changes reach this part, and updateVisibility
                // then applies the current state right away.
                roomLightController.changeEvent.addListener(this.changeListener);
                updateVisibility();
                return;
            }
            CommonListener.throwIllegalState(CommonHelpers.concat2("backMc is null, name=", this.partName));
            return;
        }
        String str = baseScene.name;
        LandscapeInfo info = baseScene.getLandscape().info;
        CommonListener.throwIllegalState(CommonHelpers.concat4("windowsNight is null, house=", str, ", landscape=", info != null ? info.getId() : null));
    }

    @Override
    public final void detach() {
        // Unhooks from light changes and takes the effect off its host, dropping its timer
        // listener and cancelling a running script. The effect stays in the field, so a later
        // attach adds it again.
        this.layer.lightController.changeEvent.removeListener(this.changeListener);
        FlowerProfileController flowerProfileController = this.effect;
        if (flowerProfileController != null) {
            GroupActor displayContainer = this.nightHostBack;
            if (displayContainer == null) {
                AppUtilsKt.throwUninitialized("nightHostBackMc");
                displayContainer = null;
            }
            displayContainer.removeChild(flowerProfileController);
            Script script = flowerProfileController.timer;
            if (script != null) {
                script.cancelListeners.remove(flowerProfileController.onTimerTick);
                flowerProfileController.timer = null;
            }
            Script script2 = flowerProfileController.script;
            if (script2 != null) {
                if (script2.running) {
                    script2.cancel();
                }
                flowerProfileController.script = null;
            }
        }
        this.attached = false;
        // Releases the motion trackers after the attached flag has been cleared.
        setInteractive(false);
    }

    @Override
    public final void dispose() {
        this.layer.lightController.changeEvent.removeListener(this.changeListener);
        FlowerProfileController flowerProfileController = this.effect;
        if (flowerProfileController != null) {
            // The effect is disposed before setEffect(null), which also removes it from
            // nightHostBack while attached is still true.
            flowerProfileController.dispose();
        }
        setEffect(null);
    }

    @Override
    public final void setPlaying(boolean z) {
        FlowerProfileController flowerProfileController = this.effect;
        if (flowerProfileController != null) {
            // Only the effect has playback; with no effect this does nothing.
            flowerProfileController.setPlay(z);
        }
    }

    @Override
    public final void updateColorTransform() {
        DisplayObject displayObject;
        CafeRoom cafeRoom = this.layer;
        RoomLightController roomLightController = cafeRoom.lightController;
        // When the light is on, the night transform goes to the container child named partName, to
        // frontMc, to nightBack and to the effect. When it is off, only dayBack gets the day
        // transform. Both transforms are inherited fields.
        if (roomLightController.isLightOn) {
            GroupActor add2 = cafeRoom.scene.container;
            if (add2 == null || (displayObject = add2.getChildByName(this.partName)) == null) {
                displayObject = null;
            }
            if (displayObject != null) {
                displayObject.setColorTransform(this.nightColorTransform);
            }
            DisplayObject displayObject2 = this.frontMc;
            if (displayObject2 != null) {
                displayObject2.setColorTransform(this.nightColorTransform);
            }
            DisplayObject displayObject3 = this.nightBack;
            if (displayObject3 == null) {
                AppUtilsKt.throwUninitialized("nightBackMc");
                displayObject3 = null;
            }
            displayObject3.setColorTransform(this.nightColorTransform);
            FlowerProfileController flowerProfileController = this.effect;
            if (flowerProfileController != null) {
                flowerProfileController.setColorTransform(this.nightColorTransform);
            }
        } else {
            DisplayObject displayObject4 = this.dayBack;
            if (displayObject4 != null) {
                displayObject4.setColorTransform(this.dayColorTransform);
            }
        }
        // Interaction is enabled after either branch, so every visibility update also turns it on.
        setInteractive(true);
    }

    public final void updateVisibility() {
        DisplayObject displayObject;
        CafeRoom cafeRoom = this.layer;
        // The light state drives everything below: the night parts and the effect take its value,
        // and dayBack takes the inverse.
        boolean z = cafeRoom.lightController.isLightOn;
        GroupActor add2 = cafeRoom.scene.container;
        if (add2 == null || (displayObject = add2.getChildByName(this.partName)) == null) {
            displayObject = null;
        }
        if (displayObject != null) {
            displayObject.setVisible(z);
        }
        DisplayObject displayObject2 = this.frontMc;
        if (displayObject2 != null) {
            displayObject2.setVisible(z);
        }
        DisplayObject displayObject3 = this.nightBack;
        if (displayObject3 == null) {
            AppUtilsKt.throwUninitialized("nightBackMc");
            displayObject3 = null;
        }
        displayObject3.setVisible(z);
        FlowerProfileController flowerProfileController = this.effect;
        if (flowerProfileController != null) {
            flowerProfileController.setVisible(z);
        }
        DisplayObject displayObject4 = this.dayBack;
        if (displayObject4 != null) {
            displayObject4.setVisible(!z);
        }
        // Reapplies transforms for the new state, which also enables interaction.
        updateColorTransform();
    }

    public final void setEffect(FlowerProfileController flowerProfileController) {
        FlowerProfileController flowerProfileController2 = this.effect;
        // The old effect is removed from its host only while attached and is not disposed. The new
        // one is stored but is not added until the next attach.
        if (flowerProfileController2 != null && this.attached) {
            GroupActor displayContainer = this.nightHostBack;
            if (displayContainer == null) {
                AppUtilsKt.throwUninitialized("nightHostBackMc");
                displayContainer = null;
            }
            displayContainer.removeChild(flowerProfileController2);
        }
        this.effect = flowerProfileController;
    }

    public final void setInteractive(boolean z) {
        // Repeated calls with the same value are ignored, so the trackers are attached or detached
        // once per change.
        if (this.interactive != z) {
            this.interactive = z;
            DisplayObject displayObject2 = this.frontMc;
            if (displayObject2 != null) {
                displayObject2.setInteractive(z);
            }
            DisplayObject displayObject3 = this.nightBack;
            if (displayObject3 == null) {
                AppUtilsKt.throwUninitialized("nightBackMc");
                displayObject3 = null;
            }
            displayObject3.setInteractive(z);
            DisplayObject displayObject4 = this.dayBack;
            if (displayObject4 != null) {
                displayObject4.setInteractive(z);
            }
            GroupActor displayObject5 = this.frontMc;
            // Enabling attaches a tracker to each existing part with the shared handler, and
            // disabling detaches them.
            if (z) {
                NightLightUpdater nightLightUpdater = this.touchHandler;
                if (displayObject5 != null) {
                    this.frontInteractions.attach(displayObject5, nightLightUpdater);
                }
                GroupActor displayContainer = this.nightBack;
                if (displayContainer == null) {
                    AppUtilsKt.throwUninitialized("nightBackMc");
                    displayContainer = null;
                }
                this.nightInteractions.attach(displayContainer, nightLightUpdater);
                GroupActor displayContainer2 = this.dayBack;
                if (displayContainer2 != null) {
                    this.dayInteractions.attach(displayContainer2, nightLightUpdater);
                    return;
                }
                return;
            }
            // frontInteractions is touched only when frontMc exists, matching how it was attached.
            if (displayObject5 != null) {
                this.frontInteractions.detach();
            }
            this.nightInteractions.detach();
            MotionTracker motionTracker2 = this.dayInteractions;
            // dayBack can be null, so the day tracker may never have been attached; its own
            // attached flag is checked instead.
            if (motionTracker2.attached) {
                motionTracker2.detach();
            }
        }
    }
}
