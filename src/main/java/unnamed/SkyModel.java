package unnamed;

/**
 * The sky's state for the sky layers: its size and scale, the horizon line, the sun's place and
 * size by its elevation, the sky colours from the zenith to the horizon, and the overcast sheet.
 * Property changes gather in skyPart; the validator sends them out on onChange.
 */
public final class SkyModel {
    public static final KProperty[] PROPERTIES = {
            new MutablePropertyRef(SkyModel.class, "isMistEnabled", "isMistEnabled()Z", 0),
            new MutablePropertyRef(SkyModel.class, "whiteAlpha", "getWhiteAlpha()F", 0),
            new MutablePropertyRef(SkyModel.class, "sunElevationOverride", "getSunElevationOverride()F", 0),
            new MutablePropertyRef(SkyModel.class, "scale", "getScale()F", 0),
            new MutablePropertyRef(SkyModel.class, "isCloudsVisible", "isCloudsVisible()Z", 0),
            new MutablePropertyRef(SkyModel.class, "zenithColor", "getZenithColor()I", 0),
            new MutablePropertyRef(SkyModel.class, "horizonColor", "getHorizonColor()I", 0),
            new MutablePropertyRef(SkyModel.class, "sunSizeScale", "getSunSizeScale()F", 0),
            new MutablePropertyRef(SkyModel.class, "sunAzimuthOffset", "getSunAzimuthOffset()F", 0),
            new MutablePropertyRef(SkyModel.class, "sunPointOverride", "getSunPointOverride()Lrs/lib/mp/geom/Vector2;", 0)};
    public static final KProperty[] properties = PROPERTIES;
    public static final KProperty[] VALUES = PROPERTIES;
    public static final KProperty[] PROPERTY_POOL = PROPERTIES;

    // Zenith and horizon colours of a clear sky at night, in twilight and by day.
    public static final int NIGHT_ZENITH = 0x05070f;
    public static final int NIGHT_HORIZON = 0x141c33;
    public static final int TWILIGHT_ZENITH = 0x2b3a67;
    public static final int TWILIGHT_HORIZON = 0xf0a25a;
    public static final int DAY_ZENITH = 0x3a7bd5;
    public static final int DAY_HORIZON = 0xb4d8f2;

    public final LandscapeContext context;
    public final LandscapeContext landscapeContext;
    public final LandscapeContext landscapeView;
    public final LandscapeInfoHolder environment;
    public final Signal onChange = new Signal(false);
    public final Signal ready = onChange;
    public final Signal skySignal = onChange;
    public final ActionDispatcher3 changeListener;
    public final SpriteTree refresher;
    public final DispatchedTask validator;
    public final AlphaSource whiteAlphaSource;
    public final CurveFunction sunSizeCurve;
    public DirtyFlags2 skyPart;
    public float width = -1.0f;
    public float height = -1.0f;
    public float baseAngle = -1.0f;
    // The horizon line in sky units; NaN until the view sets it.
    public float cachedAngle = Float.NaN;
    public float sunXOverride = Float.NaN;
    public float sunTopY = Float.NaN;
    public float sunBottomY = Float.NaN;
    public float fixedSunSize;
    public int[] cachedStops;
    public ObjectPair overcastForeground = new ObjectPair(DAY_ZENITH, "zenith");
    public ObjectPair overcastBackground = new ObjectPair(DAY_HORIZON, "horizon");
    public ObjectPair minimalOvercastSheetLight = new ObjectPair(0.0f, "light");
    public final LazyImpl isMistEnabled = ListUtils.observable(Boolean.TRUE, new ChangeHandler(this, 0));
    public final LazyImpl whiteAlpha = ListUtils.observable(Float.valueOf(1.0f), new ChangeHandler(this, 1));
    public final LazyImpl valueProperty = ListUtils.observable(Float.valueOf(Float.NaN), new ChangeHandler(this, 2));
    public final LazyImpl scale = ListUtils.observable(Float.valueOf(1.0f), new ChangeHandler(this, 3));
    public final LazyImpl isCloudsVisible = ListUtils.observable(Boolean.TRUE, new ChangeHandler(this, 4));
    public final LazyImpl zenithColor = ListUtils.observable(Integer.valueOf(-1), new ChangeHandler(this, 5));
    public final LazyImpl horizonColor = ListUtils.observable(Integer.valueOf(-1), new ChangeHandler(this, 6));
    public final LazyImpl sunSizeScale = ListUtils.observable(Float.valueOf(1.0f), new ChangeHandler(this, 7));
    public final LazyImpl sunAzimuthOffset = ListUtils.observable(Float.valueOf(0.0f), new ChangeHandler(this, 8));
    public final LazyImpl modeProperty = ListUtils.observable(null, new ChangeHandler(this, 9));
    public final LazyImpl positionDelegate = modeProperty;

    public SkyModel(LandscapeContext context) {
        this.context = context;
        this.landscapeContext = context;
        this.landscapeView = context;
        this.environment = context.model;
        this.validator = new DispatchedTask(new MethodCallback(21, this, SkyModel.class, "validate", "validate()V", 0, 21), "SkyModel.validate()", null);
        this.whiteAlphaSource = new AlphaSource(this);
        // Sun size by elevation: large at the horizon, normal from 20 degrees up.
        CurvePoint[] points = {new CurvePoint(-10.0f, 1.4f), new CurvePoint(0.0f, 1.3f),
                new CurvePoint(20.0f, 1.0f), new CurvePoint(90.0f, 1.0f)};
        this.sunSizeCurve = new CurveFunction(points, 0);
        this.changeListener = new ActionDispatcher3(this, 19);
        context.onChange.add(this.changeListener);
        this.refresher = new SpriteTree(this);
        getSkyPart().all = true;
    }

    /**
     * The gathered changes, made on the first change since the last validation; that change also
     * schedules the validation.
     */
    public final DirtyFlags2 getSkyPart() {
        DirtyFlags2 flags = this.skyPart;
        if (flags == null) {
            flags = new DirtyFlags2();
            this.skyPart = flags;
            this.validator.request();
        }
        return flags;
    }

    public final void invalidate() {
        getSkyPart().all = true;
    }

    public final void setSize(float width, float height) {
        if (this.width == width && this.height == height) {
            return;
        }
        this.width = width;
        this.height = height;
        this.baseAngle = height;
        updateSunVerticalRange();
        getSkyPart().size = true;
    }

    public final float getScale2() {
        return ((Number) this.scale.value).floatValue();
    }

    public final float getPixelRatio() {
        return getScale2();
    }

    /**
     * Screen pixels per sky unit below the sky sheet.
     */
    public final float getHeightFactor() {
        return getScale2();
    }

    public final float getWhiteAlpha() {
        return ((Number) this.whiteAlpha.value).floatValue();
    }

    public final float getWhiteAlpha2() {
        return getWhiteAlpha();
    }

    public final float getHorizonY() {
        return Float.isNaN(this.cachedAngle) ? this.height : this.cachedAngle;
    }

    /**
     * The sun moves between the horizon and a tenth of the sky's height from its top.
     */
    public final void updateSunVerticalRange() {
        if (this.height == -1.0f) {
            return;
        }
        this.sunTopY = this.height * 0.1f;
        this.sunBottomY = getHorizonY();
        this.cachedStops = null;
        getSkyPart().all = true;
    }

    public final float getSunElevation() {
        float override = ((Number) this.valueProperty.value).floatValue();
        if (!Float.isNaN(override)) {
            return override;
        }
        return (float) this.environment.astro.getSunMoonState().sun.elevation;
    }

    /**
     * The elevation that places and sizes the sun: a sun well under the horizon is kept just
     * below it.
     */
    public final float getEffectiveSunElevation() {
        float elevation = getSunElevation();
        if (Float.isNaN(elevation)) {
            return 0.0f;
        }
        return Math.max(-10.0f, Math.min(90.0f, elevation));
    }

    public final boolean isDaytime() {
        return getSunElevation() > -0.83f;
    }

    public final boolean isOvercast() {
        return this.environment.weather.sky.isOvercast();
    }

    public final float getSunSize() {
        float curve = ((Number) this.sunSizeCurve.evaluate(getEffectiveSunElevation())).floatValue();
        return curve * 66.0f * ((Number) this.sunSizeScale.value).floatValue();
    }

    /**
     * Elevation 0 is the horizon line and 90 the top of the sun's range.
     */
    public final float getSunYForElevation(float elevation) {
        if (Float.isNaN(this.sunTopY)) {
            updateSunVerticalRange();
        }
        float bottom = getHorizonY();
        float top = Float.isNaN(this.sunTopY) ? 0.0f : this.sunTopY;
        return bottom - (bottom - top) * elevation / 90.0f;
    }

    public final void fillSunPoint(Vector2 point) {
        Vector2 override = (Vector2) this.modeProperty.value;
        if (override != null) {
            point.components[0] = override.components[0];
            point.components[1] = override.components[1];
            return;
        }
        float x = !Float.isNaN(this.sunXOverride) ? this.sunXOverride : this.width * 0.58f;
        point.components[0] = x + ((Number) this.sunAzimuthOffset.value).floatValue();
        point.components[1] = getSunYForElevation(getEffectiveSunElevation());
    }

    public final void fillScaledSunPoint(Vector2 point) {
        fillSunPoint(point);
        float scale = getScale2();
        point.components[0] *= scale;
        point.components[1] *= scale;
    }

    /**
     * The sun's point for a screenshot: the same point, kept inside the sky.
     */
    public final void fillScreenshotSunPoint(Vector2 point) {
        fillSunPoint(point);
        if (this.width != -1.0f) {
            point.components[0] = Math.max(0.0f, Math.min(this.width, point.components[0]));
        }
        if (this.height != -1.0f) {
            point.components[1] = Math.max(0.0f, Math.min(getHorizonY(), point.components[1]));
        }
    }

    /**
     * The screenshot sun point (fillScreenshotSunPoint) in scaled units, as fillScaledSunPoint
     * scales the sun point.
     */
    public final void fillScaledScreenshotPoint(Vector2 point) {
        fillScreenshotSunPoint(point);
        float scale = getScale2();
        point.components[0] *= scale;
        point.components[1] *= scale;
    }

    /**
     * Zenith and horizon colours for the sun's elevation, from night through twilight to day,
     * greyed by an overcast sky; an override colour wins.
     */
    public final int[] getStops() {
        int[] stops = this.cachedStops;
        if (stops != null) {
            return stops;
        }
        float elevation = getSunElevation();
        if (Float.isNaN(elevation)) {
            elevation = 0.0f;
        }
        int zenith;
        int horizon;
        if (elevation <= -12.0f) {
            zenith = NIGHT_ZENITH;
            horizon = NIGHT_HORIZON;
        } else if (elevation < 0.0f) {
            float t = (elevation + 12.0f) / 12.0f;
            zenith = blend(NIGHT_ZENITH, TWILIGHT_ZENITH, t);
            horizon = blend(NIGHT_HORIZON, TWILIGHT_HORIZON, t);
        } else if (elevation < 10.0f) {
            float t = elevation / 10.0f;
            zenith = blend(TWILIGHT_ZENITH, DAY_ZENITH, t);
            horizon = blend(TWILIGHT_HORIZON, DAY_HORIZON, t);
        } else {
            zenith = DAY_ZENITH;
            horizon = DAY_HORIZON;
        }
        if (isOvercast()) {
            zenith = blend(zenith, grey(zenith), 0.8f);
            horizon = blend(horizon, grey(horizon), 0.8f);
        }
        int zenithOverride = ((Number) this.zenithColor.value).intValue();
        int horizonOverride = ((Number) this.horizonColor.value).intValue();
        stops = new int[]{zenithOverride != -1 ? zenithOverride : zenith, horizonOverride != -1 ? horizonOverride : horizon};
        this.cachedStops = stops;
        // The overcast sheet takes the sky's colours, and more light the thicker the cover.
        this.overcastForeground = new ObjectPair(stops[0], "zenith");
        this.overcastBackground = new ObjectPair(stops[1], "horizon");
        float light = isOvercast() ? this.environment.weather.sky.computeOvercastBlend() * 0.5f : 0.0f;
        this.minimalOvercastSheetLight = new ObjectPair(light, "light");
        return stops;
    }

    /**
     * The sky colour at height y, from the zenith at 0 to the horizon line.
     */
    public final int getColorForFraction(float y) {
        int[] stops = getStops();
        float horizon = getHorizonY();
        float t = horizon > 0.0f ? y / horizon : 1.0f;
        return blend(stops[0], stops[1], Math.max(0.0f, Math.min(1.0f, t)));
    }

    public final int getSkyColor() {
        return getColorForFraction(getSunYForElevation(getEffectiveSunElevation()));
    }

    public static int blend(int from, int to, float t) {
        int r = (int) (((from >> 16) & 255) + (((to >> 16) & 255) - ((from >> 16) & 255)) * t);
        int g = (int) (((from >> 8) & 255) + (((to >> 8) & 255) - ((from >> 8) & 255)) * t);
        int b = (int) ((from & 255) + ((to & 255) - (from & 255)) * t);
        return (r << 16) | (g << 8) | b;
    }

    public static int grey(int color) {
        int v = (((color >> 16) & 255) * 30 + ((color >> 8) & 255) * 59 + (color & 255) * 11) / 100;
        return (v << 16) | (v << 8) | v;
    }
}
