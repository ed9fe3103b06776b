package unnamed;

/**
 * The falling precipitation over the landscape: a rain sheet for rain, and the snow effect for
 * snow, sleet and hail. It follows the weather of the landscape context and plays while the
 * landscape plays.
 */
public final class PrecipLayer extends ValidatingBox implements EventHandler5 {
    // Drops per sheet at a rain rate of 1 mm/h and the most that are drawn.
    public static final int DROPS_PER_RATE = 60;
    public static final int MAX_DROPS = 600;

    public final LandscapeContext context;
    public final SnowEffect snow;
    public RainSheet rain;

    public PrecipLayer(LandscapeContext context) {
        this.context = context;
        setName("precipLayer");
        this.snow = new SnowEffect(context);
        addChild(this.snow);
    }

    @Override
    public void onActiveChanged(boolean active) {
        this.snow.setActive(active);
        if (active) {
            this.context.onChange.add(this);
            updateRain();
        } else {
            this.context.onChange.remove(this);
        }
    }

    @Override
    public final void onEvent(Object event) {
        WeatherChangeFlags flags = (WeatherChangeFlags) ((Event) event).data;
        if (flags.allChanged || flags.weatherChanged) {
            updateRain();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        RainSheet rain = this.rain;
        if (rain != null) {
            rain.animated = visible;
        }
    }

    @Override
    public void onValidate() {
        this.snow.setSize(this.width, this.height);
        RainSheet rain = this.rain;
        if (rain != null) {
            rain.setX(0.0f);
            rain.setY(0.0f);
        }
    }

    /**
     * Rain shows for liquid precipitation, as many drops as the rate asks for.
     */
    public final void updateRain() {
        Precipitation precipitation = this.context.model.weather.sky.precipitation;
        boolean raining = precipitation.isRain() && !precipitation.isSnowAndRain();
        if (!raining) {
            if (this.rain != null) {
                this.rain.setVisible(false);
            }
            return;
        }
        RainSheet rain = this.rain;
        if (rain == null) {
            Metrics texture = AppContainer.getInstance().textures.rainTextureTask.getTexture();
            rain = new RainSheet(texture);
            this.rain = rain;
            addChild(rain);
            scheduleValidation();
        }
        float rate = Math.max(0.5f, precipitation.rate);
        rain.rainAmount = Math.min(MAX_DROPS, (int) (rate * DROPS_PER_RATE));
        rain.density = precipitation.getDensity();
        rain.animated = this.effectiveVisible;
        rain.setVisible(true);
    }
}
