/*
 * Draws the sun and its crown in the classic sky. Activation adds the lazily built sun view and
 * queues validation; validateLayout then places and scales it from the sky model, scales the crown
 * from the sun's elevation through a curve, and tints the glow parts from the sky colour blended
 * with a haze colour. Settings events that touch everything, the context or the mist queue
 * validation again.
 */
package unnamed;

public final class SunlightLayer extends ActivatableSprite {
    public final CurveFunction alphaCurve;
    public final Lazy sunView;
    public final HexColor scratchColor;

    public SunlightLayer(ClassicSky na) {
        super(na);
        // The sun view is built only on first access, through the sunView() accessor.
        this.sunView = new Lazy(new DispatchingTask(17, this, na));
        this.scratchColor = new HexColor(0);
        // Crown alpha by sun elevation: 0 at -2, rising to 0.8 at 1, flat to 4.5, then 1 at 8.
        CurvePoint[] points = {new CurvePoint(-2.0f, 0.0f), new CurvePoint(1.0f, 0.8f),
                new CurvePoint(4.5f, 0.8f), new CurvePoint(8.0f, 1.0f)};
        this.alphaCurve = new CurveFunction(points, 0);
    }

    public final SunView sunView() {
        return (SunView) sunView.getValue();
    }

    @Override
    public final void onActiveChanged(boolean b) {
        if (!b)
            return;
        SunView view = sunView();
        // Adding only when unparented keeps repeated activations from adding the view twice.
        if (view.parent == null)
            addChild(view);
        scheduleValidation();
    }

    @Override
    public final void validateLayout() {
        ClassicSky n = owner;
        SkyModel settings = n.settings;
        boolean daytime = settings.isDaytime();
        sunView().setVisible(daytime);
        // At night the sun is hidden and no further layout runs.
        if (!daytime) return;
        Vector2 ot = new Vector2();
        settings.fillScreenshotSunPoint(ot);
        sunView().setX(ot.components[0]);
        sunView().setY(ot.components[1]);
        float elevation = settings.getEffectiveSunElevation();
        // Multiplying by 66 and dividing by 66 leaves the curve value unchanged.
        float size = (Float) settings.sunSizeCurve.evaluate(elevation) * 66.0f / 66.0f;
        // Scale is only rewritten when it differs by more than 0.01, which avoids tiny updates.
        if (Math.abs(sunView().getScaleX() - size) > 0.01) {
            sunView().setScaleX(size);
            sunView().setScaleY(size);
        }
        double dayTimeElapsed = getStage3().model.astro.getSunMoonState().sun.elevation;
        DisplayObject crown = sunView().crown;
        // Curve output times 1.2; e.g. a curve value of 0.8 gives a crown scale of 0.96.
        float effectiveSunSize = (Float) alphaCurve.evaluate((float) dayTimeElapsed) * 0.6f * 2.0f;
        crown.setScaleX(effectiveSunSize);
        crown.setScaleY(effectiveSunSize);
        dayTimeElapsed = getStage3().model.astro.getSunMoonState().sun.elevation;
        SkyModel skyModel = n.settings;
        int skyColor = skyModel.getSkyColor();
        int haze = 0;
        Vector2 ot1 = new Vector2();
        skyModel.fillScreenshotSunPoint(ot1);
        HexColor hc = skyModel.refresher.getAlphaColorForRatio(ot1.components[1], scratchColor);
        // Zero alpha leaves haze at 0; otherwise blend = clamp(exp(3.2894a - 0.2) * 0.045529, 0,
        // 1), e.g. a = 1 gives about 1.0 and a = 0.5 about 0.19.
        if (hc.alpha != 0.0f) {
            SkyModel.PROPERTY_POOL.getClass();
            float blend = Math.min(1.0f, Math.max(0.0f, (float) Math.exp(3.2894 * hc.alpha - 0.2) * 0.045529f));
            haze = InputStreamSource.applyAlpha(blend, hc.color);
        }
        Stage stage = getStage();
        if (stage == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        float[] tint = stage.colorTransform;
        // One shared colour transform built from sky colour and haze is applied to both glow
        // parts.
        Constants2.setBlendedColorPair(tint, skyColor, haze);
        sunView().moonBack.setColorTransform(tint);
        sunView().crown.setColorTransform(tint);
        // Maps white alpha w to 0.8w + 0.1, so w = 0.5 gives 0.5 and w = 0 still leaves 0.1.
        sunView().moonBack.setAlpha((skyModel.getWhiteAlpha2() * 0.8f) + 0.1f);
        sunView().crown.setAlpha(skyModel.getWhiteAlpha2());
    }

    // ActivatableSprite's settings-change hook (ActionDispatcher3 kind 16 calls onRender).
    @Override
    public final void onRender(Event sy) {
        Object data = sy.data;
        data.getClass();
        // The event data must be a DirtyFlags2; any other type fails the cast.
        DirtyFlags2 lightChangeFlags = (DirtyFlags2) data;
        if (lightChangeFlags.all || lightChangeFlags.contextDelta != null || lightChangeFlags.mist)
            scheduleValidation();
    }
}
