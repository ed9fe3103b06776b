/*
 * Scene that owns an optional ParticleEffect light view. The view is built from the configuration
 * fields when the scene attaches, and it is dropped on detach. updateLight recomputes a color
 * transform from the context and current distance, and enables the view only while the light rig
 * reports dark. Light-related landscape changes and distance changes both run updateLight, which
 * does nothing while no view exists.
 */
package unnamed;

public final class LightOverlay extends BaseScene {
    public int lightLayer;
    public float lightRadius;
    public float lightAlpha;
    public boolean useLightRendering;
    public final float scaleX;
    public float scaleY;
    public final float[] colorTransform;
    public int lightStyle;
    public ParticleEffect lightView;
    /** The blink period in ms that the scenes give (VillageScene's garlands); -1 leaves the view's own. */
    public int blinkInterval = -1;

    @Override // unnamed.BaseScene
    public final void onDetachHook() {
        ParticleEffect timerOwner = this.lightView;
        if (timerOwner != null) {
            timerOwner.detach();
        }
        // Clearing the reference makes updateLight a no-op and sends later setLightLayer calls to
        // the stored field.
        this.lightView = null;
    }

    @Override // unnamed.BaseScene
    public final void onLandscapeUpdate(WeatherChangeFlags landscapeEvent) {
        // Unrelated landscape changes leave the light untouched.
        if (landscapeEvent.allChanged || landscapeEvent.lightChanged) {
            updateLight();
        }
    }

    @Override // unnamed.BaseScene
    public final void onVisibilityChanged(boolean z) {
        ParticleEffect timerOwner = this.lightView;
        if (timerOwner != null) {
            timerOwner.setVisibleState(z);
        }
    }

    @Override // unnamed.BaseScene
    public final void setDistance(float f) {
        super.setDistance(f);
        updateLight();
    }

    @Override // unnamed.BaseScene
    public final void onAttachShallow() {
        // Without dob no view is created, so lightView stays null and the setters only store
        // values.
        if (this.dob == null) {
            return;
        }
        GroupActor container2 = getContainer2();
        LandscapeContext context2 = getContext2();
        TimingState eggHuntConfig = context2.host.ticker;
        SeasonalDecorController gameWorld = context2.halloweenState;
        ParticleEffect timerOwner = new ParticleEffect(container2, eggHuntConfig);
        timerOwner.setTarget(gameWorld);
        // The view starts hidden when the scene has no landscape.
        timerOwner.setVisibleState(hasLandscape());
        timerOwner.scale = this.scaleX;
        timerOwner.alpha = this.scaleY;
        timerOwner.style = this.lightLayer;
        timerOwner.paused = this.useLightRendering;
        int i = this.lightStyle;
        // Both -1 checks run in order, so blinkInterval overrides lightStyle when both are set.
        // For example, lightStyle 500 and blinkInterval 800 gives a period of 800.
        if (i != -1) {
            timerOwner.period = i;
        }
        if (this.blinkInterval != -1) {
            timerOwner.period = this.blinkInterval;
        }
        // NaN marks unset, leaving the view's own threshold and speed.
        if (!Float.isNaN(this.lightRadius)) {
            timerOwner.threshold = this.lightRadius;
        }
        if (!Float.isNaN(this.lightAlpha)) {
            timerOwner.speed = this.lightAlpha;
        }
        this.lightView = timerOwner;
        // Applies color and enabled state straight away instead of waiting for a landscape or
        // distance change.
        updateLight();
    }

    // Applies to the live view when attached, otherwise kept for the next attach.
    public final void setLightLayer(int i) {
        ParticleEffect timerOwner = this.lightView;
        if (timerOwner != null) {
            timerOwner.style = i;
            return;
        }
        this.lightLayer = i;
    }

    public final void updateLight() {
        ParticleEffect timerOwner = this.lightView;
        if (timerOwner == null) {
            return;
        }
        LandscapeContext context2 = getContext2();
        float distance2 = super.getDistance2();
        float[] fArr = this.colorTransform;
        // Fills colorTransform in place. The same array is then handed to the view, so the field
        // always holds the last applied transform.
        LandscapeContext.applyLightTransform(context2, fArr, distance2, "light", 8);
        boolean isLit = getContext2().lightRig.isDark();
        timerOwner.view.setColorTransform(fArr);
        // The view is enabled only while the light rig reports dark.
        timerOwner.enabled = isLit;
        timerOwner.updateVisibility();
    }

    public LightOverlay(String str) {
        super(str, 2);
        this.colorTransform = Constants2.createColorArray(0.0f, 3);
        this.lightStyle = -1;
        this.lightRadius = Float.NaN;
        this.lightAlpha = Float.NaN;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.lightLayer = 1;
        // Runs after the fields are set. Because no view exists yet, updateLight returns at once
        // and only the distance is stored.
        setDistance(1000.0f);
    }
}
