package unnamed;

/**
 * A weather icon sprite: shows one frame of a weather icon atlas, the frame being the icon index
 * that WeatherIconPicker gives for a weather record. A precipitation icon shows its intensity as
 * the alpha of its images (the time bar sets intensity and the alpha); iconScale scales the image.
 * The callers name the image and the size in several ways; the aliases hold the same values.
 */
public final class WeatherIcon extends SizedControl {
    /**
     * The icon index of a record whose weather is not known yet.
     */
    public static final int DEFAULT = IconType.UNKNOWN;
    public final Cell[] frames;
    public final ScalableDisplayObject image;
    public final ScalableDisplayObject primaryIcon;
    /**
     * A second layer over the image; no icon has one yet.
     */
    public ScalableDisplayObject secondaryImage;
    public ScalableDisplayObject secondaryIcon;
    /**
     * The icon index of the last weather set, and the frame shown (the time bar shows a lighter
     * or heavier frame of the same precipitation).
     */
    public int iconCode = -1;
    public int frameIndex = -1;
    public float intensity = Float.NaN;
    public float iconScale = 1.0F;
    /**
     * The frame's size before iconScale.
     */
    public float iconWidth;
    public float iconHeight;
    /**
     * The time of the forecast that the icon shows.
     */
    public long time;

    public WeatherIcon(Cell[] frames) {
        this.frames = frames;
        ScalableDisplayObject image = new ScalableDisplayObject(frames[0], false);
        this.image = image;
        this.primaryIcon = image;
        addChild(image);
    }

    /**
     * Shows the icon of the weather record, its night icon when isNight; a record without sky
     * hides the image.
     */
    public final void setInfo(WeatherInfo2 info, boolean isNight) {
        int icon = WeatherIconPicker.iconIndexForState(info, isNight);
        this.iconCode = icon;
        setFrame(icon);
    }

    /**
     * The loading page's current weather: its day icon.
     */
    public final void updateWith(WeatherInfo2 info, Object units) {
        setInfo(info, false);
    }

    public final void setFrame(int frame) {
        this.frameIndex = frame;
        ScalableDisplayObject image = this.image;
        if (frame < 0 || frame >= this.frames.length) {
            image.setVisible(false);
            return;
        }
        image.setSubTextureOrNull(this.frames[frame]);
        image.setScale(1.0F);
        this.iconWidth = image.getWidth();
        this.iconHeight = image.getHeight();
        image.setScale(this.iconScale);
        image.setVisible(true);
        setSize(image.getWidth(), image.getHeight());
    }

    public final void setTime(long time) {
        this.time = time;
    }
}
