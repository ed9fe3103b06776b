/*
 * Decides on each validation whether a rainbow arc shows over the landscape, then places and fades
 * it. onValidate checks daytime, enablement, the stage's valid flag, a mild temperature, the
 * nearRainbow flag set by updateNearRainbow and an hourly dice roll seeded per location. It builds
 * the RainbowRenderer lazily, re-rolls its radius and horizontal spot when time moves on, and
 * hands placement and opacity to updatePosition. onActiveChanged and onRender refresh nearRainbow
 * when needed and call invalidate. The frame listener is added when the rainbow's shown state
 * first changes, tracked by listening, and removed by doDispose.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RainbowBoxActor extends ActivatableSprite {
    /**
     * Registered on the renderer clock's onFrame while listening is true; that flag keeps it from
     * being added twice.
     */
    public final ActionDispatcher3 frameListener;

    /**
     * NaN means no fixed scale, so onValidate falls back to 0.2333855 on each refresh.
     */
    public final float fixedScale;
    public boolean listening;
    /**
     * Local time of the last geometry refresh; onValidate re-rolls radius and offset when
     * Clock2.isNullTime flags it, or when a live clock has moved past it.
     */
    public long lastUpdateTime;
    /**
     * Set by updateNearRainbow: true for rain now in daytime, or for rain forecast between the
     * day's twilight start and end.
     */
    public boolean nearRainbow;
    public boolean rainbowVisible;
    public RainbowRenderer rainbowSprite;
    /** The arc sprite's base height, which yOffset (the arc's rise over the horizon) is added to; 0, the box's top. */
    public float baseY;
    /**
     * Added to baseY for the sprite's y; each refresh sets it to radius minus the horizon height,
     * e.g. 300 - 198.0829 = 101.9171.
     */
    public float yOffset;
    public float scale;
    /**
     * Base opacity, multiplied by scale and the weather and latitude factors in updatePosition.
     */
    public float alpha;

    /**
     * NaN in either override keeps the random draw in onValidate; a number would take its place.
     */
    public final float overrideOffset;
    public final float overrideRadius;

    public RainbowBoxActor(ClassicSky sky) {
        super(sky);
        this.scale = 1.0f;
        this.overrideOffset = Float.NaN;
        this.overrideRadius = Float.NaN;
        this.fixedScale = Float.NaN;
        this.frameListener = new ActionDispatcher3(this, 1);
    }

    @Override
    public final void doDispose() {
        // Unregisters the frame listener only if onValidate added it, as recorded by listening.
        if (this.listening) {
            this.listening = false;
            this.getStage3().renderer.clock.onFrame.remove(this.frameListener);
        }
        this.setActive(false);
    }

    @Override
    public final void onActiveChanged(boolean active) {
        // Deactivation needs no work here; activation re-checks for rain before invalidating.
        if (!active) {
            return;
        }

        this.updateNearRainbow();
        this.invalidate();
    }

    @Override
    public final void onValidate() {
        SkyModel settings = this.owner.settings;
        LandscapeContext stage = this.getStage3();
        LocationModel timeSource = stage.timeSource;
        LiveMomentModel model = stage.liveModel;
        long currentTime = timeSource.getLocalTime();

        // If any of these checks fails, control goes to the else branch, which hides an existing
        // sprite.
        boolean validState = settings.isDaytime() && this.isEnabled() && stage.valid;
        boolean shouldShow = false;

        if (validState) {
            // Whole hours since the epoch, e.g. 7,200,000 ms gives 2, so the roll below changes
            // only when the hour does.
            long hourIndex = model.moment.getTime() / 3_600_000L;
            String locationId = model.location.getId();
            if (locationId == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }

            long numericId;
            // Only the text after the ':' found by SerialNames.indexOf is parsed, e.g. "x:42"
            // gives 42; a non-numeric remainder makes Long.parseLong throw.
            int idx = SerialNames.indexOf(locationId, ":", 0, 6);
            numericId = Long.parseLong(idx != -1 ? locationId.substring(idx + 1) : locationId);

            if (Clock2.isNullTime(numericId)) {
                CommonListener.throwIllegalState("Unexpected locationId, not a long, id=".concat(locationId));
                return;
            }

            // The roll stays the same for a location within one hour
            float roll = FlowBuilder.newXorShiftRandom(1111151L * (numericId + hourIndex)).nextFloat();
            WeatherInfo2 weatherInfo = model.weather;
            float temperature = weatherInfo.temperature.value;
            // A rainbow needs weather data, a temperature of 5 to 25 inclusive and rain near; only
            // then does a roll below 0.1 show it.
            if (weatherInfo.hasData && temperature >= 5.0f && temperature <= 25.0f && this.nearRainbow && stage.valid) {
                shouldShow = roll < 0.1f;
            }

            RainbowRenderer sprite = this.rainbowSprite;
            // The sprite is built the first time a rainbow should show, from the rainbow texture's
            // metrics; the texture task must already exist or this throws.
            if (shouldShow && sprite == null) {
                this.setName("RainbowBox");

                TextureLoadTask loader = MemoryUtils.getInstance().textures.rainbowTextureTask;
                if (loader == null) {
                    AppUtilsKt.throwUninitialized("rainbowTextureTask");
                    throw null;
                }

                Metrics metrics = loader.getResult();
                sprite = new RainbowRenderer(metrics);
                this.rainbowSprite = sprite;
                this.addChild(sprite);
            }

            // Without a sprite nothing has been shown yet, so there is nothing to place.
            if (sprite == null) {
                return;
            }

            // Only a change of shouldShow touches visibility and the listener; once added, the
            // listener stays until doDispose.
            if (this.rainbowVisible != shouldShow) {
                this.rainbowVisible = shouldShow;
                if (shouldShow) {
                    RainbowRenderer rainbow = this.rainbowSprite;
                    if (rainbow == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return;
                    }
                    rainbow.setVisible(true);
                }

                if (!this.listening) {
                    this.listening = true;
                    this.getStage3().renderer.clock.onFrame.add(this.frameListener);
                    this.updatePosition();
                }
            }

            if (!sprite.isVisible()) {
                return;
            }

            boolean needsRefresh = false;
            // Refresh on the first pass, or when the clock is live and its local time differs from
            // the last refresh; a clock that is not live keeps the same arc.
            if (Clock2.isNullTime(this.lastUpdateTime)) {
                needsRefresh = true;
            } else if (timeSource.live && this.lastUpdateTime != currentTime) {
                needsRefresh = true;
            }

            if (needsRefresh) {
                this.lastUpdateTime = currentTime;
                RandomBase rng = RandomGenerator.PROVIDER;
                // Radius drawn by randomInRange with the bounds 200 and 350.
                float baseRadius = DebugLog.randomInRange(rng, 200.0f, 350.0f);
                float altRadius = baseRadius;
                if (!Float.isNaN(this.overrideRadius)) {
                    altRadius = this.overrideRadius;
                }

                // Offset magnitude is nextFloat2() times 0.6, and a second draw below 0.5 flips
                // its sign, giving a fraction of the width to either side of centre.
                float randHorizontal = (float) (rng.nextFloat2() * 0.6);
                if (rng.nextFloat2() < 0.5) {
                    randHorizontal = -randHorizontal;
                }

                float horizontalOffset = randHorizontal;
                if (!Float.isNaN(this.overrideOffset)) {
                    horizontalOffset = this.overrideOffset;
                }

                float scaleVal = this.fixedScale;
                if (Float.isNaN(scaleVal)) {
                    scaleVal = 0.2333855f;
                }

                float boundsWidth = this.width;
                // Each geometry property rebuilds the vertices only when it changes, so a refresh
                // with the same values skips buildVertices.
                if (sprite.centerRadius != altRadius) {
                    sprite.centerRadius = altRadius;
                    sprite.buildVertices();
                }

                // The arc only covers the part of the circle above the horizon line
                float horizon = 198.0829f;
                float deltaY = altRadius - horizon;
                // angleOffset is asin(deltaY / r) written as pi/2 - acos. For r = 300 the ratio is
                // 0.3397, acos is 1.2240 and the offset 0.3468, so the arc runs from -2.7948 to
                // -0.3468 radians, symmetric about -pi/2.
                float angleOffset = (float) (1.5707963267948966 - (float) Math.acos(deltaY / altRadius));
                float startAngle = -3.1415927f + angleOffset;
                float endAngle = -angleOffset;
                if (sprite.startAngle != startAngle || sprite.endAngle != endAngle) {
                    sprite.startAngle = startAngle;
                    sprite.endAngle = endAngle;
                    sprite.buildVertices();
                }

                // Band width is pinned at 120 on every refresh.
                if (sprite.bandWidth != 120.0f) {
                    sprite.bandWidth = 120.0f;
                    sprite.buildVertices();
                }

                // Centres the arc and then shifts it by the offset fraction of the width: a width
                // of 1000 and an offset of -0.3 give x = 200.
                sprite.setX(this.width / 2.0f + horizontalOffset * boundsWidth);
                this.yOffset = 0.0f + deltaY;
                this.scale = scaleVal;
                this.updatePosition();
            }

            // Runs on every validation while the sprite is visible, not only on refreshes, so
            // opacity follows weather, fog and latitude.
            this.updatePosition();
        } else {
            // The sprite is hidden but kept, so a later show reuses it.
            RainbowRenderer sprite = this.rainbowSprite;
            if (sprite != null) {
                sprite.setVisible(false);
                this.rainbowVisible = false;
            }
        }
    }

    @Override
    public final void onRender(Event event) {
        Object payload = event.data;
        // Throws NullPointerException when the event carries no data.
        payload.getClass();
        DirtyFlags2 dirty = (DirtyFlags2) payload;

        // Only full redraws, context changes or mist changes matter; mist alone just invalidates,
        // without a new rain check.
        if (!dirty.all && dirty.contextDelta == null && !dirty.mist) {
            return;
        }

        boolean shouldRefreshRainbow = false;
        if (dirty.all || dirty.contextDelta != null) {
            WeatherChangeFlags weather = dirty.contextDelta;
            // nearRainbow is recomputed only when the context delta reports that everything or the
            // weather changed.
            if ((weather != null && weather.allChanged) || (weather != null && weather.weatherChanged)) {
                shouldRefreshRainbow = true;
            }
        }

        if (shouldRefreshRainbow) {
            this.updateNearRainbow();
        }
        this.invalidate();
    }

    /**
     * Current rain counts only in daytime; otherwise, or with no rain now, the forecast between
     * twilight start and end is scanned.
     */
    public final void updateNearRainbow() {
        LandscapeContext stage = this.getStage3();
        WeatherLocationLoader remote = stage.model.location.loader;
        CurrentWeatherRepository source = remote.weatherLoader;

        boolean match = false;
        if (stage.timeSource.isDaytime()) {
            WeatherInfo2 info = source.observers;
            if (info.hasData && info.sky.precipitation.isRain()) {
                match = true;
            }
        }

        if (!match) {
            WeatherForecast forecast = remote.sourceLoader;
            if (forecast.hasForecast()) {
                // Twilight start and end hours become local times through Clock2.addHoursToDate,
                // then UTC through the zone offset, to match the forecast interval lookup.
                TwilightTimes twilight = stage.model.astro.getTwilight();
                double startHours = twilight.start;
                double endHours = twilight.end;
                LocationModel timeSource = stage.timeSource;
                float timezoneOffset = timeSource.timeZone;

                long start = Clock2.addHoursToDate(timeSource.getLocalTime(), (float) startHours);
                long end = Clock2.addHoursToDate(timeSource.getLocalTime(), (float) endHours);
                long startUtc = Clock2.localToUtc(start, timezoneOffset);
                long endUtc = Clock2.localToUtc(end, timezoneOffset);

                List list = forecast.getForecastIntervals();

                int firstIndex = forecast.getIntervalIndex(startUtc);
                // A start before the first interval still scans from index 0.
                if (firstIndex == -1) {
                    firstIndex = 0;
                }
                // The end index is inclusive: start and end in intervals 2 and 4 check 2, 3 and 4,
                // while an end index of -1 gives 0 and nothing is scanned.
                int lastIndex = forecast.getIntervalIndex(endUtc) + 1;

                for (int i = firstIndex; i < lastIndex; i++) {
                    ForecastEntry entry = (ForecastEntry) ((ArrayList) list).get(i);
                    if (entry.weather.sky.precipitation.isRain()) {
                        match = true;
                        break;
                    }
                }
            }
        }

        this.nearRainbow = match;
    }

    public final void updatePosition() {
        RainbowRenderer sprite = this.rainbowSprite;
        if (sprite == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }

        sprite.setY(this.baseY + this.yOffset);

        double latitude = this.getStage3().model.location.getInfo().getEarthPosition().latitude;
        WeatherInfo2 info = this.getStage3().model.weather;
        // Overcast and fog at distance 1500 each reduce opacity through one-minus factors.
        float cloudFactor = 1.0f - info.sky.computeOvercastBlend();
        float fogFactor = 1.0f - this.getStage3().fogState.computeAlpha(1500.0f);
        // Latitude is mapped from the range 5..10 onto 0..1, so 7.5 gives 0.5.
        float latFactor = AnalyticsHolder.mapRange((float) latitude, 5.0f, 10.0f, 0.0f, 1.0f);

        sprite.setAlpha((this.alpha * this.scale) * latFactor * cloudFactor * fogFactor);
    }
}
