/*
 * Scene actor for a flag model made of a body, a flag and an optional snow layer, each tinted for
 * its distance in the landscape. onAttachShallow finds the parts by name, turns the flag, applies
 * the colours, makes the container interactive and attaches the motion tracker with loadListener.
 * updateColors runs again whenever the landscape reports that everything or the light changed. On
 * detach, the tick handler is removed only while wasInteractive is set, and then the tracker is
 * detached.
 */
package unnamed;

public final class WeatherFlagActor extends BaseScene {
    public DisplayObject body;
    public DisplayObject flag;
    public DisplayObject snow;
    public final float[] colorTransform;
    public float progress;
    public final float tintStep;
    public boolean snowVisible;
    public final MotionTracker animator;
    public final TaskEventHandler frameTick;
    public boolean wasInteractive;
    public final ActionTask2 loadListener;

    public WeatherFlagActor(String name) {
        super(name, 2);
        // One array is filled in turn with each tint and then applied, first to body and flag and
        // then to snow.
        this.colorTransform = Constants2.createColorArray(0.0F, 3);
        this.tintStep = 0.0031415927f;
        this.animator = new MotionTracker();
        // This distance of 245 is what updateColors tints for.
        this.setDistance(245.0f);
        this.loadListener = new ActionTask2(this, 8);
        this.frameTick = new TaskEventHandler(this, 24);
    }

    public final void updateColors() {
        LandscapeContext context = this.getContext();
        float distance = this.getDistance();
        float[] transform = this.colorTransform;
        // Fills the shared array with the tint for this distance; body and flag both get it.
        LandscapeContext.applyTint$default(context, transform, distance, null, 12);
        DisplayObject displayObject = this.body;
        if (displayObject == null) {
            Intrinsics.throwUninitialized("body");
            throw null;
        }
        displayObject.setColorTransform(transform);
        DisplayObject displayObject2 = this.flag;
        if (displayObject2 == null) {
            Intrinsics.throwUninitialized("flag");
            throw null;
        }
        displayObject2.setColorTransform(transform);
        DisplayObject displayObject3 = this.snow;
        // Snow is optional, and when present it gets its own "snow" tint at the same distance.
        if (displayObject3 != null) {
            LandscapeContext.applyTint$default(this.getContext(), transform, this.getDistance(), "snow", 8);
            displayObject3.setColorTransform(transform);
        }
    }

    @Override
    public final void onAttachShallow() {
        this.body = this.getContainer().getChildByName("body");
        this.snow = null;
        this.snow = this.getContainer().getChildByNameOrNull("snow");
        DisplayObject displayObject = this.getContainer().getChildByName("flag");
        this.flag = displayObject;
        if (displayObject == null) {
            Intrinsics.throwUninitialized("flag");
            throw null;
        }
        // The flag is turned by -π/2 radians, a quarter turn, at each attach.
        displayObject.setRotation(-(float)Math.PI / 2);
        this.updateColors();
        this.getContainer().setInteractive(true);
        this.animator.attach(this.getContainer(), this.loadListener);
    }

    @Override
    public final void onDetachHook() {
        if (this.wasInteractive) {
            // The tick handler is removed only when wasInteractive shows it may have been added.
            this.getContext().host.ticker.onTick.remove(this.frameTick);
        }
        this.animator.detach();
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags changes) {
        // Colours are recomputed only when everything or the light changed; other updates leave
        // them as they are.
        if (changes.allChanged || changes.lightChanged) {
            this.updateColors();
        }
    }
}
