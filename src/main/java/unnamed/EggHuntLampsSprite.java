/*
 * Shows a landscape part with a body and two swinging lamps. onAttachShallow looks up the
 * "leftLamp", "rightLamp" and "body" children and wraps each lamp group in a LanternController
 * with mirrored offsets. It then sets the swing speed from the parent's wind and applies colors.
 * Weather updates that touch day or light recolor the body and both lamps. onDetachHook resets
 * rotation, stops the animators and removes each lamp's overlay. onAttachShallow must run first,
 * because the other methods call throwUninitialized when either controller is still null.
 */
package unnamed;

import yo.lib.mp.model.landscape.eggHunt.Egg;

public final class EggHuntLampsSprite extends LandscapePart {
    public Egg egg;
    public LanternController leftLamp;
    public LanternController rightLamp;
    public final float[] bodyColorTransform = Constants2.createColorArray(0.0f, 3);
    public final float[] lightColorTransform = Constants2.createColorArray(0.0f, 3);

    public EggHuntLampsSprite(String name, float distance) {
        super(name, 2);
        setDistance(distance);
    }

    /**
     * Recomputes both color arrays in place for the current distance, applies the body array to
     * the "body" child, and hands both arrays to each lamp. The same array instances are reused on
     * every call.
     */
    public final void refreshColors() {
        // The getClass call throws NullPointerException when no child named "body" exists, before
        // any color work is done.
        DisplayObject childByNameOrNull = getContainer2().getChildByNameOrNull("body");
        childByNameOrNull.getClass();
        LandscapeContext bodyContext = getContext2();
        float bodyDistance = getDistance2();
        float[] bodyTransform = this.bodyColorTransform;
        LandscapeContext.updateColorTransform(bodyContext, bodyTransform, bodyDistance, null, 12);
        LandscapeContext lightContext = getContext2();
        float lightDistance = getDistance2();
        float[] lightTransform = this.lightColorTransform;
        // The light transform is computed under the "light" tag, while the body transform passes
        // null.
        LandscapeContext.updateColorTransform(lightContext, lightTransform, lightDistance, "light", 8);
        childByNameOrNull.setColorTransform(bodyTransform);
        LanternController lanternController = this.leftLamp;
        if (lanternController != null) {
            lanternController.update(bodyTransform, lightTransform);
            LanternController rightController = this.rightLamp;
            if (rightController != null) {
                rightController.update(bodyTransform, lightTransform);
            } else {
                AppUtilsKt.throwUninitialized("rightLamp");
                throw null;
            }
        } else {
            AppUtilsKt.throwUninitialized("leftLamp");
            throw null;
        }
    }

    /**
     * Both lamps get the same speed, which is the parent's wind force negated. For example,
     * windForce 2.5 gives each RotationAnimator a speed of -2.5. The parent must be a
     * WindLanternGroup or the cast throws.
     */
    public final void updateLampAngle() {
        BaseScene parent = this.parent;
        parent.getClass();
        float f = -((WindLanternGroup) parent).windForce;
        // The left lamp is checked and updated first, so if it is null, the right one is never
        // touched.
        LanternController lanternController = this.leftLamp;
        if (lanternController != null) {
            ((RotationAnimator) lanternController.motion).setSpeed(f);
            LanternController rightController = this.rightLamp;
            if (rightController != null) {
                ((RotationAnimator) rightController.motion).setSpeed(f);
            } else {
                AppUtilsKt.throwUninitialized("rightLamp");
                throw null;
            }
        } else {
            AppUtilsKt.throwUninitialized("leftLamp");
            throw null;
        }
    }

    @Override
    public final void onAttachShallow() {
        GroupActor container = getContainer2();
        container.setInteractive(false);
        // The lamp offset scales with the view. At scale 2 it is 60, giving the left lamp -60 and
        // the right lamp 60.
        float f = 30.0f * getView().scale;
        DisplayObject leftChild = container.getChildByName("leftLamp");
        leftChild.getClass();
        GroupActor leftNode = (GroupActor) leftChild;
        DisplayObject rightChild = container.getChildByName("rightLamp");
        rightChild.getClass();
        GroupActor rightNode = (GroupActor) rightChild;
        this.leftLamp = new LanternController(this, leftNode, -f);
        this.rightLamp = new LanternController(this, rightNode, f);
        DisplayObject bodyChild = container.getChildByName("body");
        bodyChild.getClass();
        ((ScalableDisplayObject) bodyChild).setInteractive(false);
        LanternController lanternController = this.rightLamp;
        if (lanternController != null) {
            // Only the right lamp receives the egg.
            lanternController.item = this.egg;
            // Angle and colors are set only after both controllers exist, since both methods throw
            // on a null controller.
            updateLampAngle();
            refreshColors();
            return;
        }
        AppUtilsKt.throwUninitialized("rightLamp");
        throw null;
    }

    @Override
    public final void onDetachHook() {
        // Each lamp has its rotation set back to 0 and its animator stopped, and its overlay is
        // removed only when it currently has a parent. The controllers stay assigned until the
        // next attach replaces them.
        LanternController lanternController = this.leftLamp;
        if (lanternController != null) {
            ((GroupActor) lanternController.target).setRotation(0.0f);
            ((RotationAnimator) lanternController.motion).stop();
            DisplayObject leftMask = (DisplayObject) lanternController.overlay;
            GroupActor leftParent = leftMask.parent;
            if (leftParent != null) {
                leftParent.removeChild(leftMask);
            }
            LanternController rightController = this.rightLamp;
            if (rightController != null) {
                ((GroupActor) rightController.target).setRotation(0.0f);
                ((RotationAnimator) rightController.motion).stop();
                DisplayObject rightMask = (DisplayObject) rightController.overlay;
                GroupActor rightParent = rightMask.parent;
                if (rightParent != null) {
                    rightParent.removeChild(rightMask);
                }
            } else {
                AppUtilsKt.throwUninitialized("rightLamp");
                throw null;
            }
        } else {
            AppUtilsKt.throwUninitialized("leftLamp");
            throw null;
        }
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags weatherChangeFlags) {
        // Only a full change, a day change or a light change triggers a recolor; any other weather
        // change leaves the colors as they are.
        if (weatherChangeFlags.allChanged || weatherChangeFlags.dayChanged || weatherChangeFlags.lightChanged) {
            refreshColors();
        }
    }

    /**
     * A new instance of the named symbol of the landscape's sprite library (the lantern's ground
     * light mask, the heart lantern), looked up through the parent scenes as findDob does; null
     * when the library has no such symbol.
     */
    public final DisplayObject createSymbol(String name) {
        return findDob(name);
    }
}
