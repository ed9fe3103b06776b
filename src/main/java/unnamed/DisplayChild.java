package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

/**
 * Base of the street vehicles (TrafficVehicle): a landscape actor of the landscape's view, scaled
 * at construction, with a cruising speed (NaN until a vehicle picks one from its range), the
 * margin beyond the screen edges where it enters and leaves, and a one-shot sound panned by its
 * place on the screen (as LandscapeActorBase.setTrackSound).
 */
public abstract class DisplayChild extends LandscapeActor {
    public float speed = Float.NaN;
    public float offscreenMargin;
    /** The wheels and their covers that setupContainer finds, and the wheels' turn per pixel. */
    public DisplayObject frontWheel;
    public DisplayObject rearWheel;
    public DisplayObject frontWheelCover;
    public DisplayObject rearWheelCover;
    public float wheelRotationFactor;

    public DisplayChild(ActionCategories landscape, DisplayObject content, float scale) {
        super(landscape.getView(), content);
        setScale(scale);
    }

    public final void playSound(String name, float volume) {
        SkinLoader skinLoader = this.landscapeView.getContext2().skinLoader;
        if (skinLoader == null) {
            return;
        }
        skinLoader.playSound(name, volume, getSoundPan(), 0);
    }

    /**
     * Finds the wheels in the vehicle's container when it comes on stage: the children are
     * taken by the fields' names; a wheel rolls by distance over its radius (half its width).
     */
    public void setupContainer(GroupActor container) {
        this.frontWheel = container.getChildByNameOrNull("frontWheel");
        this.rearWheel = container.getChildByNameOrNull("rearWheel");
        this.frontWheelCover = container.getChildByNameOrNull("frontWheelCover");
        this.rearWheelCover = container.getChildByNameOrNull("rearWheelCover");
        DisplayObject wheel = this.frontWheel != null ? this.frontWheel : this.rearWheel;
        float width = wheel != null ? SizeUtil.widthOf(wheel) : 0.0f;
        this.wheelRotationFactor = width > 0.0f ? 2.0f / width : 0.0f;
    }

    /** Hook: picks and plays the vehicle's default sound; the vehicles override it. */
    public void applyDefaultSound() {
    }

    /** Hook: recolours the vehicle for the landscape light; the vehicles override it. */
    public void updateColorTransforms() {
    }
}
