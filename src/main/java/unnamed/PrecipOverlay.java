package unnamed;

/**
 * The air over the landscape in bad weather: a wash in the fog colour, as thick as the fog, laid
 * over the precipitation.
 */
public final class PrecipOverlay extends ValidatingBox implements EventHandler5 {
    public static final float FOG_DISTANCE = 1000.0f;
    public final LandscapeContext context;
    public final BackgroundImage wash = new BackgroundImage();

    public PrecipOverlay(LandscapeContext context) {
        this.context = context;
        setName("precipOverlay");
        addChild(this.wash);
    }

    @Override
    public void onActiveChanged(boolean active) {
        if (active) {
            this.context.onChange.add(this);
            scheduleValidation();
        } else {
            this.context.onChange.remove(this);
        }
    }

    @Override
    public final void onEvent(Object event) {
        WeatherChangeFlags flags = (WeatherChangeFlags) ((Event) event).data;
        if (flags.allChanged || flags.airChanged || flags.lightChanged) {
            scheduleValidation();
        }
    }

    @Override
    public void onValidate() {
        SkyTintController fog = this.context.fogState;
        this.wash.setSize(this.width, this.height);
        this.wash.setColor(fog.currentColor);
        // The fog's alpha a kilometre away; the wash never hides the landscape entirely.
        this.wash.setAlpha(Math.min(0.6f, fog.computeAlpha(FOG_DISTANCE)));
    }
}
