/*
 * Shows a plane in the landscape. On attach, doAttachDob builds the plane's sprite from the parent
 * PlaneLayer's sprite tree by symbolId, wraps it in a PhysicsBodyActor, caches its named parts and
 * adds the actor to the layer's container; until then the actor and the parts are null.
 * updateLights recolours those parts and shows or hides them for the current darkness; it runs
 * once the sprite is built and again on each light or full weather change. The stage listener is
 * added on shallow attach and removed on detach, where the running script is also cancelled, and
 * visibility changes switch that script on or off.
 */
package unnamed;

public final class PlanePart extends LandscapePart {
    /**
     * Null until doAttachDob builds it; read it through getActor, which fails while it is still
     * null.
     */
    public PhysicsBodyActor actor;
    public ScalableDisplayObject body;
    public ScalableDisplayObject cabinLight;
    public ScalableDisplayObject closeWingLight;
    public DisplayObject ground;
    public GroupActor tailSpot;
    public GroupActor top;
    public GroupActor topLight;
    /**
     * The sprite-tree symbol the plane is built from; a name the tree cannot build leaves the
     * plane without an actor.
     */
    public final String symbolId;
    /**
     * Added to the actor's onFlipX once the sprite is built.
     */
    public final SwitchTask flipListener;
    /**
     * The same instance is added on shallow attach and removed on detach, so the removal finds it.
     */
    public final TaskEventHandler stageListener;
    public Script script;
    public DisplayObject turbine;

    public PlanePart(String symbolId) {
        super(null, 3);
        this.symbolId = symbolId;
        this.flipListener = new SwitchTask(this, 21);
        this.stageListener = new TaskEventHandler(this, 23);
    }

    public final PhysicsBodyActor getActor() {
        PhysicsBodyActor physicsBodyActor = this.actor;
        if (physicsBodyActor != null) {
            return physicsBodyActor;
        }
        Checks.throwUninitialized("actor");
        throw null;
    }

    /**
     * Makes sure the plane is on the stage right after it is added (its actor is made when its
     * display object is attached): a plane whose parent is attached and that is not attached yet is
     * attached now. The callers then place the actor and give it its script.
     */
    public final void launch() {
        if (!this.attached && this.parent != null && this.parent.attached) {
            attach();
        }
    }

    /** The plane put on the stage before a still picture is made of it (launch). */
    public final void prepare() {
        launch();
    }

    /**
     * The previous script is cancelled first so only one runs, and the new one starts enabled only
     * if the part is visible. script must be non-null.
     */
    public final void setScript(Script script) {
        Script oldScript = this.script;
        if (oldScript != null) {
            oldScript.cancel();
        }
        this.script = script;
        script.setEnabled(isVisible());
        script.start7();
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags weatherChangeFlags) {
        // Other weather changes leave the lights as they are.
        if (weatherChangeFlags.allChanged || weatherChangeFlags.lightChanged) {
            updateLights();
        }
    }

    public final void updateLights() {
        // The parts read below are cached by doAttachDob; before attach there is nothing to
        // recolour.
        if (!this.attached) {
            return;
        }
        DisplayObject displayObject = getActor().content;
        GroupActor content = (GroupActor) displayObject;
        // Every light below follows this one flag: shown when dark, hidden otherwise.
        boolean lightsOn = getContext().lightRig.isDark();
        ScalableDisplayObject body = this.body;
        if (body == null) {
            Checks.throwUninitialized("body");
            throw null;
        }
        // body, top, ground and the actor's "skin" child all get the same "ground" tint; only body
        // is required.
        applyTint(200.0f, body, "ground");
        GroupActor top = this.top;
        if (top != null) {
            applyTint(200.0f, top, "ground");
        }
        DisplayObject ground = this.ground;
        if (ground != null) {
            applyTint(200.0f, ground, "ground");
        }
        DisplayObject skin = content.getChildByNameOrNull("skin");
        if (skin != null) {
            applyTint(200.0f, skin, "ground");
        }
        float[] colorTransform = getStage2().colorTransform;
        // The "light" transform computed into colorTransform drives the top light and is the base
        // of the wing light colour.
        LandscapeContext.updateColorTransform(getContext(), colorTransform, 200.0f, "light", 8);
        GroupActor topLight = this.topLight;
        if (topLight != null) {
            topLight.setVisible(lightsOn);
            if (lightsOn) {
                DisplayUtil.applyLight(topLight, colorTransform);
            }
        }
        GroupActor tailSpot = this.tailSpot;
        if (tailSpot != null) {
            tailSpot.setVisible(lightsOn);
            DisplayObject tailLight = tailSpot.getChildByNameOrNull("light_mc");
            if (tailLight == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            DisplayObject tailMask = tailSpot.getChildByNameOrNull("mask_mc");
            if (tailMask == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            // The tail spot follows the darkness, but its light and mask children are always
            // hidden; if either is missing, ThrowHelpers.throwIllegalState is called.
            tailLight.setVisible(false);
            tailMask.setVisible(false);
        }
        ScalableDisplayObject cabinLight = this.cabinLight;
        if (cabinLight != null) {
            cabinLight.setVisible(lightsOn);
            if (lightsOn) {
                applyTint(200.0f, cabinLight, "light");
            }
        }
        ScalableDisplayObject closeWingLight = this.closeWingLight;
        if (closeWingLight == null) {
            Checks.throwUninitialized("closeWingLight");
            throw null;
        }
        closeWingLight.setVisible(lightsOn);
        // The visible wing light is green or red depending on the direction the plane faces
        int color = !getActor().isFlipX() ? 65280 : 16711680;
        // Cloned so that the wing colour does not change colorTransform, which the lights above
        // have already used.
        float[] wingColorTransform = colorTransform.clone();
        Constants2.setColorFromArgbOffset(color, wingColorTransform);
        Constants2.multiplyRgba(wingColorTransform, colorTransform, null);
        ScalableDisplayObject wingLight = this.closeWingLight;
        if (wingLight == null) {
            Checks.throwUninitialized("closeWingLight");
            throw null;
        }
        DisplayUtil.applyLight(wingLight, wingColorTransform);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // The script runs only while the plane can be seen.
        Script script = this.script;
        if (script != null) {
            script.setEnabled(visible);
        }
    }

    @Override
    public final void onAttachShallow() {
        getContext().engine.stage.onChange.add(this.stageListener);
    }

    @Override
    public final void doAttachDob() {
        // The parent's own parent must be a PlaneLayer, or the cast below fails.
        BaseScene landscapePart = this.parent;
        if (landscapePart == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        PlaneLayer planeLayer = (PlaneLayer) landscapePart.parent;
        SpriteTree spriteTree = planeLayer.assetLibrary;
        // A plane can exist before the sprite tree is loaded; in that case no actor is made and
        // the part stays without a dob.
        if (spriteTree == null) {
            DebugLog.i("PlanePart exists while planes sprite-tree is not loaded yet");
            return;
        }
        String symbolId = this.symbolId;
        GroupActor spriteDob = spriteTree.buildSpriteWithData(symbolId);
        if (spriteDob == null) {
            Diagnostics.logSevere("PlanePart.doAttachDob() failed to create dob, symbolId=", symbolId);
            return;
        }
        this.actor = new PhysicsBodyActor(spriteDob);
        // Lets code that holds the actor get back to this part.
        getActor().data = this;
        this.dob = spriteDob;
        GroupActor bodyDob = spriteTree.getChild(spriteDob, "body_mc");
        this.body = (ScalableDisplayObject) bodyDob;
        this.top = spriteTree.getChild(spriteDob, "top");
        this.topLight = spriteTree.getChild(spriteDob, "topLight_mc");
        this.tailSpot = spriteTree.getChild(spriteDob, "tailSpot_mc");
        this.cabinLight = (ScalableDisplayObject) spriteTree.getChild(spriteDob, "cabinLight_mc");
        GroupActor closeWingDob = spriteTree.getChild(spriteDob, "closeWingLight_mc");
        this.closeWingLight = (ScalableDisplayObject) closeWingDob;
        // topLight_mc is fetched again and its visibility is inverted from what the tree built.
        DisplayObject topLightDob = spriteTree.getChild(spriteDob, "topLight_mc");
        if (topLightDob == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        topLightDob.setVisible(!topLightDob.isVisible());
        PhysicsBodyActor actor = getActor();
        ScalableDisplayObject body = this.body;
        if (body == null) {
            Checks.throwUninitialized("body");
            throw null;
        }
        // The actor takes the body's width.
        actor.setWidth(body.getWidth());
        planeLayer.getContainer().addChild(getActor());
        ScalableDisplayObject closeWingLight = this.closeWingLight;
        if (closeWingLight == null) {
            Checks.throwUninitialized("closeWingLight");
            throw null;
        }
        // Wing and cabin lights start hidden, and updateLights below shows them if it is dark.
        closeWingLight.setVisible(false);
        ScalableDisplayObject cabinLight = this.cabinLight;
        if (cabinLight != null) {
            cabinLight.setVisible(false);
        }
        getActor().onFlipX.add(this.flipListener);
        // First lighting pass, since no weather change may arrive before the plane is seen.
        updateLights();
    }

    @Override
    public final void onDetachHook() {
        // Undoes onAttachShallow and drops the script, so a later setScript has nothing stale to
        // cancel.
        getContext().engine.stage.onChange.remove(this.stageListener);
        Script script = this.script;
        if (script != null) {
            script.cancel();
        }
        this.script = null;
    }

    @Override
    public final void removeDob() {
        // Takes the dob off its parent; a missing dob or parent goes to throwIllegalState.
        DisplayObject displayObject = this.dob;
        if (displayObject != null) {
            GroupActor container = displayObject.parent;
            if (container != null) {
                container.removeChild(displayObject);
            } else {
                ThrowHelpers.throwIllegalState("Required value was null.");
            }
        }
        else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }

    public final void flipSkinLabels() {
        PhysicsBodyActor actor = getActor();
        DisplayObject displayObject = actor.content;
        DisplayObject childByNameOrNull = ((GroupActor) displayObject).getChildByNameOrNull("skin");
        // Only a "skin" child that is a GroupActor has labels to flip.
        if ((childByNameOrNull instanceof GroupActor) != true) {
            return;
        }
        flipLabelsIn((GroupActor) childByNameOrNull);
    }

    /**
     * Walks the whole subtree. Each "label", and the "label" inside each "tailLabel" (or the
     * tailLabel itself when it has none), gets scaleX 1 when the actor is flipped and -1 when not;
     * for example, when unflipped both become -1.
     */
    public final void flipLabelsIn(GroupActor groupActor) {
        Iterable list = groupActor.getChildren();
        for (Object obj : list) {
            DisplayObject displayObject = (DisplayObject) obj;
            float f = -1.0f;
            if (Checks.equalsNullSafe(displayObject.getName(), "label")) {
                float labelScale = 1.0f;
                if (!getActor().isFlipX()) {
                    labelScale = -1.0f;
                }
                displayObject.setScaleX(labelScale);
            }
            if (Checks.equalsNullSafe(displayObject.getName(), "tailLabel")) {
                // A "tailLabel" node is cast to GroupActor, so one that is not a group throws
                // ClassCastException.
                DisplayObject childByNameOrNull = ((GroupActor) displayObject).getChildByNameOrNull("label");
                if (childByNameOrNull == null) {
                    childByNameOrNull = (GroupActor) displayObject;
                }
                if (getActor().isFlipX()) {
                    f = 1.0f;
                }
                childByNameOrNull.setScaleX(f);
            }
            // The recursion also reaches a tailLabel's own "label" child, which gets the same
            // scale again.
            if (displayObject instanceof GroupActor) {
                flipLabelsIn((GroupActor) displayObject);
            }
        }
    }
}
