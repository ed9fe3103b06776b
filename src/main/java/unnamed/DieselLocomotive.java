/*
 * Builds a diesel engine from its root group, driver and headlight, placing the parts by offsets
 * multiplied by the view's pixel scale. Its sound hooks report no loop clip, the horn path, a gain
 * of 0 and hornVolume as the rate. updateColors tints the body by its distance and switches the
 * headlight on only at night.
 */
package unnamed;

/**
 * Diesel engine of a goods train, the steamer's sibling (Train) without smoke and steam: the
 * driver sits in the cab and the headlight shows at night.
 */
public final class DieselLocomotive extends SwingingSprite {
    public final GroupActor root;
    public final Actor driver;
    public final GroupActor headLight;
    public final float[] colorTint;
    public final String hornSoundPath;
    public final float hornVolume;

    public DieselLocomotive(TrainLocomotive model, LandscapeView2 landscapeView, GroupActor root, Actor driver, GroupActor headLight) {
        super(model, landscapeView, root);
        this.root = root;
        this.driver = driver;
        this.headLight = headLight;
        this.hornSoundPath = "train/train_horn_01";
        this.hornVolume = 1.0f;
        this.colorTint = Constants2.newColorTransform(0.0f, 3);
        float scale = landscapeView.pixelScale;
        // The length is 400 scaled units, so a pixelScale of 2 gives 800.
        length = 400.0f * scale;
        driver.autodispose = true;
        // The driver stands behind the body, seen through the cab window.
        root.addChildAt(driver, 0);
        driver.setX(60.0f * scale);
        driver.setY(-65.0f * scale);
        headLight.setX(30.0f * scale);
        headLight.setY(-74.0f * scale);
        headLight.setName("head_light");
        // The empty rectangle gives the light no hit area.
        headLight.setHitRect(new FloatRect(0.0f, 0.0f, 0.0f, 0.0f));
        root.addChild(headLight);
    }

    @Override
    public final String getClipName() {
        // The assets hold no diesel engine loop.
        return null;
    }

    @Override
    public final float getSoundGain() {
        // The gain is a fixed 0, whatever the distance.
        return 0.0f;
    }

    @Override
    public final String getSoundName() {
        return hornSoundPath;
    }

    @Override
    public final float getSoundRate() {
        return hornVolume;
    }

    @Override
    public final void updateColors() {
        // Nothing is tinted until the sprite has a stage.
        if (getStage() != null) {
            float[] tint = this.colorTint;
            LandscapeContext.updateColorTransform(getContext(), tint, getDistanceMeters(), null, 12);
            root.setColorTransform(tint);
            GroupActor light = this.headLight;
            // The light is shown only while the model reports night, so its own tint is worked out
            // only then.
            light.setVisible(getContext().model.isNight());
            if (light.isVisible()) {
                float[] headTint = light.requestColorTransform();
                // The light gets a separate tint under the "light" tag, at the same distance as
                // the body.
                LandscapeContext.updateColorTransform(getContext(), headTint, getDistanceMeters(), "light", 8);
                light.applyColorTransform();
            }
        }
    }
}
