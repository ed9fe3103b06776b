/*
 * Places, scales, tints and rotates a MoonActor over the sky from the owning ClassicSky's settings
 * model. Activation adds the moon as a child and invalidates the sprite. Render events marked
 * all-dirty or carrying a context delta invalidate it again, and validateLayout recomputes the
 * moon. Overcast skies hide the moon, and otherwise its alpha fades as the sky gets brighter.
 */
package unnamed;

public final class MoonBoxActor extends ActivatableSprite {
    /**
     * Moon opacity from 0 to 1, derived from sky luminance in validateLayout and used in the
     * shadow sprite's color transform.
     */
    public float alpha;
    public final SyncLazy moonBox;
    /**
     * Passed with the moon's Y to getAlphaColorForRatio on every layout pass.
     */
    public final HexColor range;

    public MoonBoxActor(ClassicSky classicSky) {
        super(classicSky);
        SwitchTask factory = new SwitchTask(this, 4);
        // getMoonBox reads the actor through this holder, which is given the SwitchTask's invoke
        // as its factory.
        this.moonBox = new SyncLazy(factory::invoke);
        this.range = new HexColor(0);
        setName("moonBox");
    }

    public final MoonActor getMoonBox() {
        return (MoonActor) this.moonBox.getValue();
    }

    @Override // unnamed.ActivatableSprite
    public final void validateLayout() {
        boolean visible;
        SkyModel skyModel = this.owner.settings;
        boolean isOvercast = skyModel.isOvercast();
        boolean notOvercast = !isOvercast;
        // When overcast, notOvercast is false, so the moon is hidden and none of the later layout
        // steps run.
        if (isOvercast) {
            getMoonBox().setVisible(notOvercast);
            return;
        }
        float luminance = InputStreamSource.luminance(skyModel.getColorForFraction(skyModel.getSunYForElevation(skyModel.getSunElevation())));
        float baseRotation = 0.0f;
        // Luminance below 0.05 gives 1 and 0.6 or more gives 0. Values in between fall linearly,
        // so 0.325 gives 1 - 0.275/0.55 = 0.5.
        this.alpha = luminance < 0.05f ? 1.0f : luminance >= 0.6f ? 0.0f : 1.0f - ((luminance - 0.05f) / 0.55f);
        if (this.alpha > 0.0f) {
            visible = true;
        } else {
            visible = false;
        }
        getMoonBox().setVisible(visible);
        if (!visible) {
            return;
        }
        Vector2 vector2 = new Vector2();
        skyModel.fillSunPoint(vector2);
        MoonActor node = getMoonBox();
        node.setX(vector2.components[0]);
        getMoonBox().setY(vector2.components[1]);
        // A sun size of 32 gives a scale of 0.5. Scale is only reset when it differs by more than
        // 0.005, which skips tiny changes.
        float sunSize = skyModel.getSunSize() / 64.0f;
        if (Math.abs(getMoonBox().getScaleX() - sunSize) > 0.005d) {
            getMoonBox().setScaleX(sunSize);
            getMoonBox().setScaleY(sunSize);
        }
        MoonActor moonBox = getMoonBox();
        // This is the same sky color used for luminance above, applied to both the back and shadow
        // sprites.
        int colorForFraction = skyModel.getColorForFraction(skyModel.getSunYForElevation(skyModel.getSunElevation()));
        moonBox.backSprite.setColor(colorForFraction);
        moonBox.shadowSprite.setColor(colorForFraction);
        getMoonBox().setPhase((float) getStage3().model.astro.phase);
        LocationInfo location = skyModel.environment.location.getInfo();
        // Without a location info, an illegal state is reported and rotation and tint are left
        // unchanged for this pass.
        if (location == null) {
            Failures.illegalState("Required value was null.");
            return;
        }
        boolean southern = location.getEarthPosition().latitude < 0.0d;
        float angle = (float) (-getStage3().model.astro.getState().angle - 90.0d);
        // South of the equator the whole moon is turned by pi; otherwise it is turned by 0.
        getMoonBox().setRotation(southern ? 3.1415927f : baseRotation);
        getMoonBox().shadowSprite.setRotation((float) ((angle * 3.141592653589793d) / 180));
        HexColor sample = skyModel.refresher.getAlphaColorForRatio(getMoonBox().getY(), this.range);
        float strength = sample.alpha;
        int tint = 0;
        // Tint stays 0 unless the sampled alpha is positive.
        if (strength > 0.0d) {
            tint = InputStreamSource.withAlpha(strength, sample.color);
        }
        Stage stage = getStage();
        if (stage == null) {
            Failures.illegalState("Required value was null.");
            return;
        }
        float[] transform = stage.colorTransform;
        // The stage's colorTransform array is overwritten in place with white (16777215) blended
        // by alpha and tint, then applied to the shadow sprite.
        Constants2.setBlendedColor(transform, this.alpha, 16777215, tint);
        getMoonBox().shadowSprite.setColorTransform(transform);
    }

    @Override // unnamed.ActivatableSprite
    public final void onActiveChanged(boolean z) {
        // Deactivation does nothing here; the moon is not removed as a child.
        if (!z) {
            return;
        }
        addChild(getMoonBox());
        invalidate();
    }

    @Override // unnamed.ActivatableSprite
    public final void onRender(Event event) {
        Object obj = event.data;
        DirtyFlags2 dirtyFlags2 = (DirtyFlags2) obj;
        // The event data must be a DirtyFlags2. Events with neither the all flag nor a context
        // delta are ignored.
        if (!dirtyFlags2.all && dirtyFlags2.contextDelta == null) {
            return;
        }
        invalidate();
    }
}
