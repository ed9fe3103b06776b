package unnamed;

/**
 * The lower overcast sheet of the overcast group, in the overcast background colour; it shows
 * while the sky is overcast.
 */
public final class CloudLayer extends ActivatableSprite {
    public final BackgroundImage sheet = new BackgroundImage();
    public final TickerDialogHost atlas;

    public CloudLayer(ClassicSky sky, TickerDialogHost atlas) {
        super(sky);
        this.atlas = atlas;
        setName("overcastBottom");
        addChild(this.sheet);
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
        this.sheet.setX(0.0f);
        this.sheet.setY(this.height * 0.5f);
        this.sheet.setSize(this.width, this.height * 0.5f);
        this.sheet.setColor(((Number) sky.overcastBackground.first).intValue());
        this.sheet.setAlpha(sky.isOvercast() ? 1.0f : 0.0f);
    }
}
