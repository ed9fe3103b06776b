/*
 * Mounts a bike graphic onto an actor and keeps it in step with movement and lighting. attach
 * moves the bike view into the actor's armature right after the LegRight display and moves the
 * lamp child onto the actor at the same screen spot. It also adds a HeadLight sprite when a
 * landscape view exists, fills in two bell sound names and subscribes the listeners.
 * updateRotation turns a speed into armature playback speed and a wheel angle. updateLightColors
 * retints the headlight and lamp; it returns at once when there is no landscape view and allows
 * headLight to still be null.
 */
package unnamed;

import java.util.ArrayList;

public final class BikeController {
    public final Actor bike;
    public final GroupActor bikeView;
    public float bikeScale;
    public final SpriteTree gameContext;
    public GroupActor headLight;
    public int lightIndex;
    public final DisplayObject lamp;
    /**
     * The three listeners share one class and differ only in the mode number passed with this
     * controller.
     */
    public final EventHandler7 disposeListener = new EventHandler7(this, 1);
    public final EventHandler7 lightChangeListener = new EventHandler7(this, 0);
    public final EventHandler7 tapListener = new EventHandler7(this, 2);
    public final LandscapeView2 world;
    public float wheelAngle;

    public BikeController(SpriteTree spriteTree, LandscapeView2 landscapeView2, Actor actor, GroupActor groupActor) {
        this.gameContext = spriteTree;
        this.world = landscapeView2;
        this.bike = actor;
        this.bikeView = groupActor;
        this.bikeScale = 1.0f;
        this.wheelAngle = 1.0f;
        this.lamp = groupActor.getChildByName("lamp");
    }

    public final void attach() {
        // Only ScaledItem actors shrink the view to 0.7214391 and set bikeScale to 0.95, which
        // later scales the wheel angle in updateRotation.
        if (this.bike instanceof ScaledItem) {
            this.bikeScale = 0.95f;
            this.bikeView.setScaleX(0.7214391f);
            this.bikeView.setScaleY(0.7214391f);
        }
        PersonAvatar personAvatar = this.bike.getPersonAvatar();
        personAvatar.selectArmature("Bike");
        String str = personAvatar.trackName;
        // This is a reference comparison with the literal, but either path leaves trackName equal
        // to "default".
        if (str != "default") {
            personAvatar.trackName = "default";
        }
        this.bikeView.setX(0.0f);
        this.bikeView.setY(0.0f);
        DisplayObjectGroup armature = personAvatar.requireArmature();
        DisplayObject legRight = (DisplayObject) armature.requireValue("LegRight").getDisplay();
        GroupActor owner = armature.owner;
        // Inserting at one past the LegRight display's index places the bike view directly after
        // it in the owner's child list.
        owner.addChildAt(this.bikeView, CollectionUtils.indexOf(owner.getChildren(), legRight) + 1);
        DisplayObject child = this.bikeView.getChildByName("lamp");
        // Converting from bikeView space to global and then to actor space keeps the lamp at the
        // same on-screen spot after it moves from bikeView to the actor; the vector is reused in
        // place.
        Vector2 vector2 = new Vector2(child.getX(), child.getY());
        Vector2 lampGlobal = this.bikeView.localToGlobal(vector2, vector2);
        Vector2 lampLocal = this.bike.globalToLocal(lampGlobal, lampGlobal);
        child.setX(lampLocal.components[0]);
        child.setY(lampLocal.components[1]);
        this.bike.addChild(child);
        LandscapeView2 landscapeView2 = this.world;
        if (landscapeView2 != null) {
            // The headlight anchor is (-47.5, -82) in bikeView space times the actor's scaleValue,
            // so scaleValue 2 gives (-95, -164) before conversion.
            vector2.components[0] = this.bike.scaleValue * (-47.5f);
            vector2.components[1] = this.bike.scaleValue * (-82.0f);
            Vector2 lightGlobal = this.bikeView.localToGlobal(vector2, vector2);
            Vector2 lightLocal = this.bike.globalToLocal(lightGlobal, lightGlobal);
            SpriteTree spriteTree = this.gameContext;
            GroupActor sprite = spriteTree.getSprite("HeadLight");
            sprite.setScaleX(this.bike.scaleValue);
            sprite.setScaleY(this.bike.scaleValue);
            sprite.setX(lightLocal.components[0]);
            sprite.setY(lightLocal.components[1]);
            sprite.setName("head_light");
            sprite.setAlpha(0.7f);
            this.bike.addChild(sprite);
            this.headLight = sprite;
        }
        updateLightColors();
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // The loop runs for i = 1 and 2, giving two bell names built with padTwoDigits.
        while (i < 2) {
            i++;
            arrayList.add("bike_bell-".concat(FlowBuilder.padTwoDigits(i)));
        }
        this.bike.bellSounds = (String[]) arrayList.toArray(new String[0]);
        if (landscapeView2 != null) {
            Signal lightChange = landscapeView2.getContext2().fogVisible;
            // fogVisible may be null, and in that case light changes are not subscribed.
            if (lightChange != null) {
                lightChange.add(this.lightChangeListener);
            }
        }
        this.bike.onDisposed.add(this.disposeListener);
        this.bike.onTap.add(this.tapListener);
    }

    /**
     * Speed f drives the actor, the armature at 3.81 * f * scale, and the wheel angle, where scale
     * = 1 / (getScale * scaleValue); getScale 2 and scaleValue 0.5 give scale 1, so f = 10 sets
     * armature speed 38.1.
     */
    public final void updateRotation(float f) {
        this.bike.applySpeed(f);
        float scale = 1.0f / this.bike.getScale() / this.bike.scaleValue;
        this.bike.getPersonAvatar().requireArmature().context.setSpeed(3.81f * f * scale);
        // wheel angle in radians, derived from the speed and the bike's scale
        this.wheelAngle = (float) (-f * 1.0f * scale / this.bikeView.getScaleX() * this.bikeScale * 3.141592653589793d / 180.0d);
        this.bike.refresh();
    }

    public final void updateLightColors() {
        LandscapeView2 landscapeView2 = this.world;
        if (landscapeView2 == null) {
            return;
        }
        // Actor depth divided by the overlay focal length is the depth passed to fillColors.
        float worldZ = this.bike.getWorldZ() / landscapeView2.requireOverlay().focalLength;
        TintController tintController = landscapeView2.getContext2().lightRig;
        GroupActor groupActor = this.headLight;
        String str = "light";
        if (groupActor != null) {
            // The headlight is shown only while the light rig reports dark.
            groupActor.setVisible(tintController.isDark());
            float[] requestColorTransform = groupActor.requestColorTransform();
            LandscapeContext.fillColors(landscapeView2.getContext2(), requestColorTransform, worldZ, "light", 8);
            groupActor.applyColorTransform();
        }
        DisplayObject displayObject = this.lamp;
        float[] requestColorTransform2 = displayObject.requestColorTransform();
        // The headlight always uses the "light" palette, while the lamp uses "light" when dark and
        // "ground" otherwise.
        LandscapeContext.fillColors(landscapeView2.getContext2(), requestColorTransform2, worldZ, !tintController.isDark() ? "ground" : str, 8);
        displayObject.applyColorTransform();
    }
}
