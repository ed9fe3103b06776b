package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.eggHunt.EggHuntModel;
import yo.lib.mp.model.moment.MomentController;

public final class LandscapeContext {

    public boolean enabled;
    public float fogDensity;
    public WeatherChangeFlags renderState;

    public final Renderer2 host;
    // The host, the model, the moment, the change signal, the light rig and the night mode
    // under the other names their readers use.
    public final Renderer2 renderer;
    public final Renderer2 engine;
    public final LandscapeInfoHolder weather;
    public final LandscapeInfoHolder landscapeModel;
    public final LiveMomentModel liveModel;
    public final TimeState moment;
    public final Signal changeSignal;
    public final TintController sky;
    public final ObservableValue2 halloween;
    public final ObservableValue2 halloweenMode;
    public final LandscapeInfoHolder model;
    public final LandscapeInfoHolder environment;

    public final Signal fogVisible;
    // The change signal that validate() sends on, under the names its listeners use.
    public final Signal onChange;
    public final Signal signal;
    public final SkyTintController tintController;
    /** Fires when the landscape's play state (isPlaying) changes; LandscapeActor follows it. */
    public final Signal playChangeSignal;
    public final TimeState timeSource;
    /** Whether the landscape shows a forecast now, following timeSource (LandscapeForecastState). */
    public final LandscapeForecastState weatherState;

    public final TintController lightRig;
    /** The landscape's run settings (test mode), and the same under the name the pig's wander reads. */
    public final LandscapeSettings settings = new LandscapeSettings();
    public final LandscapeSettings options = this.settings;
    /** The app language's side of the landscape: which voice clips the characters speak. */
    public final LandscapeLocale locale = new LandscapeLocale();
    /** Whether the landscape's life is to show now (hidden at night). */
    public final LandscapeConditions conditions = new LandscapeConditions(this);
    /** Whether the landscape saves frames (shortens its idle animations); off unless set. */
    public boolean framesSaverOn;
    /** The light rig under the name the sky eraser preview reads its tint (value) by. */
    public final TintController state;

    public final SkyTintController fogState;

    public final LightningController stormState;
    public final TypeFactoryRegistry colorRamp;

    public final SeasonalDecorController halloweenState;
    public final DateWindowChecker sunState;

    public EggHuntModel eggHunt;
    /** The native landscapes this context can build. */
    public final LandscapeIndex landscapeIndex = LandscapeIndex.INSTANCE;
    public boolean ready;
    public TextStyle ground;

    public final ContentModeTracker locationListener;

    public ScreenActionHandler skyState;
    public UiAtlasLoadTask sunTimes;
    // Makes photo landscapes (PhotoLandscapeLoadTask): the app's photo landscape for the uri.
    public LandscapeFactory photoLandscapeFactory = PhotoLandscapeTask::new;
    public final ObservableValue2 nightMode;

    public final ObservableValue2 manualOverride;
    public SkinLoader weatherSource;
    // The sound pool under the names its users read it by; set with weatherSource.
    public SoundEffect2 soundEffects;
    public SoundEffect2 soundPlayer;
    public SkinLoader skinLoader;
    // The host's stage, under the name the parts read it by.
    public final Stage stage;
    /** Whether the landscape plays (the presenter sets it with its visibility). */
    public boolean isPlaying;
    public boolean disposed;
    public boolean paused;
    public final float northOffset;

    public String name;

    public int width;
    public int height;
    public float scale;
    public LandscapeView view;
    public final FlagHolder flagHolder;
    public final DispatchedTask validator;
    public final MomentController momentController;
    // The model's sun and moon, under the name the actors read it by.
    public final SunMoonController sun;

    /**
     * The order matters: fields read by onChangeEvent and the listeners must be set before the
     * first call to onChangeEvent below.
     */
    public LandscapeContext(Renderer2 host, LandscapeInfoHolder model, SoundManager landscape) {
        this.host = host;
        this.renderer = host;
        this.stage = host.stage;
        this.engine = host;
        this.weather = model;
        this.landscapeModel = model;
        this.liveModel = (LiveMomentModel) model;
        this.model = model;
        this.environment = model;
        this.sun = model.sun;
        this.owner = landscape;
        this.fogVisible = new Signal(false);
        this.onChange = this.fogVisible;
        this.changeSignal = this.fogVisible;
        this.signal = this.fogVisible;
        this.playChangeSignal = new Signal(false);
        this.timeSource = model.time;
        this.weatherState = new LandscapeForecastState(this.timeSource);
        this.moment = this.timeSource;
        this.lightRig = new TintController(this);
        this.sky = this.lightRig;
        this.state = this.lightRig;
        this.fogState = new SkyTintController(this);
        this.tintController = this.fogState;
        this.stormState = new LightningController(this);
        this.colorRamp = new TypeFactoryRegistry(1);
        this.halloweenState = new SeasonalDecorController(this);
        this.sunState = new DateWindowChecker(this);

        this.eggHunt = new EggHuntModel(null);

        this.valid = true;

        this.northOffset = 180.0F;
        this.ready = true;

        this.locationListener = new ContentModeTracker(this);

        this.snowParams = new MixedVector(1);

        FlagHolder holder = new FlagHolder(3, false);
        holder.flag = new BooleanFlag(false);
        this.flagHolder = holder;

        ReceiverInvoker validate = new ReceiverInvoker(0,
                this, LandscapeContext.class,
                "validate",
                "validate()V",
                0,
                11);

        this.validator = new DispatchedTask(validate,
                "LandscapeContext.validate()",
                null);

        this.nightMode = new ObservableValue2(false);
        this.halloween = this.nightMode;
        this.halloweenMode = this.nightMode;
        Boolean defaultManualValue = true;

        this.manualOverride = new ObservableValue2(defaultManualValue);

        this.weatherSource = new SkinLoader(landscape, 3);
        this.soundEffects = this.weatherSource;
        this.soundPlayer = this.weatherSource;
        this.skinLoader = this.weatherSource;
        Signal momentSignal = model.momentSignal;
        EventFunctionReference receiver = new EventFunctionReference(1,
                this,
                LandscapeContext.class,
                "onMomentModelChange",
                "onMomentModelChange(Lrs/core/event/DeltaEvent;)V",
                0,
                28);

        momentSignal.connect(receiver);
        ShowFlags event = new ShowFlags();
        event.all = true;

        String changeName = EventWrapper.CHANGE;

        Event changeEvent = new Event(changeName);
        changeEvent.data = event;
        // The first event marks everything changed so the initial state is computed in full.
        this.onChangeEvent(changeEvent);

        this.momentController = new MomentController(this.timeSource);
        EventFunctionReference callback = new EventFunctionReference(1,
                this,
                LandscapeContext.class,
                "onHalloweenManualChange",
                "onHalloweenManualChange(Z)V",
                0,
                29);

        this.manualOverride.addListener(callback);
        Stage stage = host.stage;
        // A 33 ms tick, about 30 frames per second.
        stage.timer = new RsTimer(33L, 0);

        Signal contentSignal = model.location.onChange;
        ContentModeTracker modeTracker = this.locationListener;
        ReceiverCallback3 reference = new ReceiverCallback3(1,
                modeTracker,
                ContentModeTracker.class,
                "onLocationChange",
                "onLocationChange(Lrs/core/event/Event;)V",
                0,
                29);

        contentSignal.connect(reference);
        modeTracker.updateMode();
    }

    public final void onChangeEvent(Event sy) {

        // With no location id there is nothing to recompute, and the event is dropped.
        if (model.location.getId() == null) {

        } else {
            LightningController stormState = this.stormState;
            if (!stormState.flag) {

                stormState.updateThunderState();

            }

            TintController a = this.lightRig;
            a.colorsComputed = false;

            SkyTintController fog = this.fogState;
            fog.updateBaseColor();

            LandscapeContext host = fog.sceneHost;

            a.updateColors();
            a.lighting.fireEmpty();

            LimitValue j1 = host.model.weather.visibility;
            // Visibility is clamped to at least 110, and unlimited counts as 50000, before it is
            // turned into fog density.
            float dist = Math.max(110.0F,
                    j1.unlimited ? 50000.0F : j1.value);

            float f = SkyTintController.HALF_LIFE_DECAY;
            float density = FogMath.densityForVisibility(dist);

            // Render flags are raised only when the density really changes, which avoids needless
            // redraws.
            if (fog.density != density) {
                fog.density = density;

                WeatherChangeFlags li = host.getRenderState();

                li.lightChanged = true;
                li.airChanged = true;
            }

            fog.updateColorLayer();

            Object value = sy.data;

            ShowFlags flags = (ShowFlags)value;
            WeatherChangeFlags li = this.getRenderState();

            boolean all = flags.all;

            if (all) {
                li.allChanged = true;

            }

            li.momentDelta = flags;
            li.weatherChanged = flags.weather;
            boolean day  = li.dayChanged = flags.day;

            // Night mode depends on the day flag, so it is recomputed only when the day or
            // everything changed.
            if (all || day) {
                this.updateNightMode();
            }
        }
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            this.getRenderState().allChanged = true;
        }
    }

    /**
     * The validator's pass: sends the changes gathered since the last pass on onChange, as the
     * data of one change event, and starts a fresh set.
     */
    public final void validate() {
        WeatherChangeFlags state = this.renderState;
        if (state == null) {
            return;
        }
        this.renderState = null;
        Event event = new Event(EventWrapper.CHANGE);
        event.data = state;
        this.onChange.dispatch(event);
    }

    /**
     * Lazily creates the shared event, and every access also schedules a validate pass.
     */
    public final WeatherChangeFlags getRenderState() {
        WeatherChangeFlags state = this.renderState;
        if (state == null) {
            state = new WeatherChangeFlags();
            this.renderState = state;
        }

        this.validator.request();
        return state;
    }

    /**
     * A change of the moment model is handled like the first change event.
     */
    public final void onMomentModelChange(Event event) {
        this.onChangeEvent(event);
    }

    /**
     * The manual override decides night mode when the astronomical night does not.
     */
    public final void onHalloweenManualChange(boolean value) {
        this.updateNightMode();
    }

    public final void setFogDensity(float fogDensity) {
        if (this.fogDensity != fogDensity) {
            this.fogDensity = fogDensity;
            this.getRenderState().allChanged = true;
        }
    }

    public boolean valid;
    // The remote config's medium mask percent, as LandscapeController.applyRemoteConfig hands it in.
    public float lastTime;
    public MixedVector snowParams;

    /**
     * Whether the views pan the sky and land with the parallax offset; setParallaxEnabled sets
     * both names.
     */
    public boolean parallaxEnabled = true;
    /**
     * Whether the device can drive the photo parallax; nothing in the app turns it off.
     */
    public boolean parallaxAvailable = true;
    public boolean panEnabled = true;
    // The view mode of the window (0 the normal one) and the height that the window's top bar
    // covers.
    public int viewMode;
    public int topInset;

    /**
     * The horizon the wallpaper's layout gives the landscape: 50dp plus the mirror strip under it
     * (WallpaperViewController); a change marks everything changed, as setFogDensity does.
     */
    public float horizon;

    public final void setHorizon(float horizon) {
        if (this.horizon != horizon) {
            this.horizon = horizon;
            this.getRenderState().allChanged = true;
        }
    }

    public final void setParallaxEnabled(boolean enabled) {
        if (this.parallaxEnabled != enabled) {
            this.parallaxEnabled = enabled;
            this.panEnabled = enabled;
            this.getRenderState().allChanged = true;
        }
    }

    public final SoundManager owner;

    public static void fillSkyColors$default(LandscapeContext context, float[] output, float dt, String skinId, int mask) {
        // Bit 4 of the mask replaces skinId with "ground", and skyColor is always white.
        context.fillSkyColors(output, dt, (mask & 4) != 0 ? "ground" : skinId, 16777215);
    }

    // The colour transform of an object at a distance, under the names the parts call it by;
    // the mask works as in fillSkyColors$default.
    public static void applyLight(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        fillSkyColors$default(context, output, distance, skinId, mask);
    }

    public static void updateColorTransform(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        fillSkyColors$default(context, output, distance, skinId, mask);
    }

    public static void computeColorTransform(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        fillSkyColors$default(context, output, distance, skinId, mask);
    }

    public static void applyDistance(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        fillSkyColors$default(context, output, distance, skinId, mask);
    }

    public static void applyLightTransform(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        fillSkyColors$default(context, output, distance, skinId, mask);
    }

    public static void fillColors(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        fillSkyColors$default(context, output, distance, skinId, mask);
    }

    public static void computeLight(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        fillSkyColors$default(context, output, distance, skinId, mask);
    }

    public static void fillLightColors(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        fillSkyColors$default(context, output, distance, skinId, mask);
    }

    public static void fillColorTransform(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        fillSkyColors$default(context, output, distance, skinId, mask);
    }

    public static void fillColor(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        fillSkyColors$default(context, output, distance, skinId, mask);
    }

    public static void computeColorTransform$default(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        fillSkyColors$default(context, output, distance, skinId, mask);
    }

    public static void computeColor(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        fillSkyColors$default(context, output, distance, skinId, mask);
    }

    /**
     * The light that reaches an object at a distance, as red, green and blue from 0 to 1: the
     * colour transform's multipliers plus its fog offsets.
     */
    public static void fillLightValues(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        float[] transform = new float[8];
        fillSkyColors$default(context, transform, distance, skinId, mask);
        for (int i = 0; i < 3; i++) {
            output[i] = transform[i] + transform[i + 4];
        }
    }

    public static void computeWindVector(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        fillLightValues(context, output, distance, skinId, mask);
    }

    public final void fillSkyColors(float[] output, float dt, String skinId, int skyColor) {
        float precipitation = this.model.weather.sky.precipitation.getDensity();

        LightningController stormState = this.stormState;
        boolean thunder = stormState.intensity > 0.0F;

        float decay = SkyTintController.HALF_LIFE_DECAY;
        SkyTintController fogState = this.fogState;
        // Fog alpha is 1 - exp(-k*dt) scaled to 0..255, with k at least the half-life decay. For
        // example k*dt = 0.693 gives 0.5, which is about 127.
        int aMix = (int)((1.0 - Math.exp(-Math.max(decay, fogState.density) * dt)) * 255.0);
        if (aMix < 0) {
            aMix = 0;
        }

        int mixed = ((aMix > 255 ? 255 : aMix) << 24) + fogState.currentColor;
        int rgb = 16777215;

        if (thunder) {
            float intens = stormState.getIntensity();
            float a = (float)(mixed >> 24 & 255) / 255.0F;
            // Lightning brightens the fog color toward white and raises its alpha to at least the
            // storm intensity.
            int blended = InputStreamSource.blend(a, 16777215, mixed & 16777215);
            mixed = InputStreamSource.applyAlpha(Math.max(a, intens), blended);

        } else if (!Checks.areEqual(skinId, "light")) {
            TintController lightRig = this.lightRig;

            if (skyColor == 16777215) {
                rgb = lightRig.appliedColor;
            } else {
                rgb = InputStreamSource.multiply(skyColor, lightRig.appliedColor);
            }

            if ("air_snow".equals(skinId)) {
                MixedVector sp = this.snowParams;
                MathUtils.colorToVector(rgb, sp);
                this.snowParams = sp;
                // The third vector component is boosted 2.5x and capped at 1, and the second is
                // zeroed, for air snow.
                sp.z = Math.min(1.0F, sp.z * 2.5F);
                this.snowParams.y = 0.0F;
                rgb = MathUtils.vectorToColor(this.snowParams);
            } else if ("snow".equals(skinId)) {
                MixedVector b = this.snowParams;
                MathUtils.colorToVector(rgb, b);
                this.snowParams = b;
                b.z = Math.min(1.0F, b.z * 1.0F);
                rgb = InputStreamSource.mix(precipitation, MathUtils.vectorToColor(this.snowParams), rgb);
            }
        }

        // Dividing by 256 keeps alpha just under 1 at 255, so the base weight never reaches
        // exactly 0.
        float alphaLevel = (float)(mixed >> 24 & 255) / 256.0F * 1.0F;
        float baseLevel = (1.0F - alphaLevel) * 1.0F / 256.0F;

        // Slots 0 to 3 hold the base color scaled by the remaining weight, and slots 4 to 7 hold
        // the fog color weighted by alpha.
        output[0] = (float) (rgb >> 16 & 255) * baseLevel;
        output[1] = (float) (rgb >> 8 & 255) * baseLevel;
        output[2] = (float) (rgb & 255) * baseLevel;
        output[3] = 1.0F;

        alphaLevel /= 255.0F;
        output[4] = (float) (mixed >> 16 & 255) * alphaLevel;
        output[5] = (float) (mixed >> 8 & 255) * alphaLevel;
        output[6] = (float) (mixed & 255) * alphaLevel;
        output[7] = 0.0F;
    }

    public final float signedWindSpeed() {
        LandscapeInfoHolder model = this.model;
        WeatherInfo2 weather = model.weather;
        WeatherInfo2 currentWeather = model.weather;
        float speed = weather.wind.speed.value;
        // Falls back to the gust speed, then to 0, so NaN never reaches the result.
        if (Float.isNaN(speed)) {
            speed = currentWeather.wind.gusts.value;
        }

        if (Float.isNaN(speed)) {
            speed = 0.0F;
        }

        // Sets the direction against northOffset into [-180,180); for example 90 gives
        // (90-180+360)%360-180 = 90, which counts as positive.
        float angle = (currentWeather.wind.direction.value - this.northOffset + 360.0F) % 360.0F - 180.0F;
        Float sign;
        if (angle >= 0.0F) {
            sign = 1.0F;
        } else if (angle < 0.0F) {
            sign = -1.0F;
        } else {
            sign = Float.NaN;
        }

        float signWindSpeed;
        if (Float.isNaN(sign)) {
            MpLoggerKt.severe("wind sign is missing");
            signWindSpeed = speed;
        } else {
            signWindSpeed = speed * sign;
        }

        return signWindSpeed;
    }

    /** The current air temperature of the model's weather (NaN when unknown). */
    public final float getTemperature() {
        return this.model.weather.temperature.value;
    }

    public final float getWindSpeed() {
        return this.signedWindSpeed();
    }

    public static void applyTint$default(LandscapeContext context, float[] output, float distance, String skinId, int mask) {
        fillSkyColors$default(context, output, distance, skinId, mask);
    }

    public final void updateNightMode() {
        Boolean night;
        // Astronomical night wins only while valid; otherwise the manual override decides.
        if (this.model.astro.isNight(1) && this.valid) {
            night = true;
        } else {
            night = (Boolean)this.manualOverride.value;
        }

        this.nightMode.setValue(night);
    }

    @Override
    public String toString() {
        return Diagnostics.join(super.toString(), ", name=", this.name);
    }

    /**
     * A colour transform (RGBA multipliers, then RGBA offsets) that the landscape's parts fill in
     * place with computeColorTransform before they apply it; starts as the identity.
     */
    public final float[] colorTransform = new float[]{1.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F};
}
