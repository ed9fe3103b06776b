package unnamed;

/**
 * A sheet over the sky. Made by the sky itself it is the horizon haze: a band over the horizon
 * line in the horizon colour, as strong as the mist allows. Made with an atlas for the overcast
 * group it is the cloud layer (the group's primary child): the upper overcast sheet, in the overcast
 * foreground colour, and the field of clouds cut from that atlas (SceneStepTask's screenshot
 * presets place and pick its clouds; SeasonalLandscapeScreen resets them).
 */
public final class SkyLayer extends ActivatableSprite {
    public final BackgroundImage sheet = new BackgroundImage();
    public final TickerDialogHost atlas;
    public final ClassicCloudField clouds;

    public SkyLayer(ClassicSky sky) {
        this(sky, null);
    }

    public SkyLayer(ClassicSky sky, TickerDialogHost atlas) {
        super(sky);
        this.atlas = atlas;
        setName(atlas == null ? "haze" : "overcastTop");
        addChild(this.sheet);
        this.clouds = atlas == null ? null : new ClassicCloudField(atlas);
        if (this.clouds != null) {
            addChild(this.clouds);
        }
    }

    @Override
    public final void onActiveChanged(boolean active) {
        if (active) {
            scheduleValidation();
        }
    }

    @Override
    public final void validateLayout() {
        SkyModel sky = this.owner.settings;
        if (sky.width == -1.0f) {
            this.sheet.setVisible(false);
            return;
        }
        this.sheet.setVisible(true);
        if (this.atlas == null) {
            float horizon = sky.getHorizonY();
            float bandHeight = sky.height * 0.15f;
            this.sheet.setX(0.0f);
            this.sheet.setY(horizon - bandHeight);
            this.sheet.setSize(sky.width + 1.0f, bandHeight);
            this.sheet.setColor(sky.getColorForFraction(horizon));
            this.sheet.setAlpha((Boolean) sky.isMistEnabled.value ? 0.5f : 0.0f);
            return;
        }
        this.sheet.setX(0.0f);
        this.sheet.setY(0.0f);
        this.sheet.setSize(this.width, this.height * 0.5f);
        this.sheet.setColor(((Number) sky.overcastForeground.first).intValue());
        this.sheet.setAlpha(sky.isOvercast() ? 1.0f : 0.0f);
        this.clouds.setSize(this.width, this.height);
    }
}
