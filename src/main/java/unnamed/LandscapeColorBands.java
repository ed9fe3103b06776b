package unnamed;

import java.util.ArrayList;

/**
 * The sky's colour sheet: horizontal bands from the zenith down to the horizon line, each filled
 * with the sky model's colour at its middle. It follows the model's changes.
 */
public final class LandscapeColorBands extends GroupActor {
    public static final int BAND_COUNT = 24;
    public final SkyModel sky;
    public final ArrayList<BackgroundImage> bands = new ArrayList<>();
    public final ActionDispatcher3 changeListener;

    public LandscapeColorBands(SkyModel sky) {
        this.sky = sky;
        setName("colorBands");
        for (int i = 0; i < BAND_COUNT; i++) {
            BackgroundImage band = new BackgroundImage();
            this.bands.add(band);
            addChild(band);
        }
        this.changeListener = new ActionDispatcher3(this, 20);
        sky.onChange.add(this.changeListener);
        updateVisibility2();
    }

    /**
     * Hidden until the sky has a size; then the bands are laid out and coloured anew.
     */
    public final void updateVisibility2() {
        SkyModel sky = this.sky;
        if (sky.width == -1.0f) {
            setVisible(false);
            return;
        }
        setVisible(true);
        float horizon = sky.getHorizonY();
        float bandHeight = horizon / BAND_COUNT;
        for (int i = 0; i < BAND_COUNT; i++) {
            BackgroundImage band = this.bands.get(i);
            band.setX(0.0f);
            band.setY(i * bandHeight);
            // One unit of overlap keeps seams from showing between the bands.
            band.setSize(sky.width + 1.0f, bandHeight + 1.0f);
            band.setColor(sky.getColorForFraction((i + 0.5f) * bandHeight));
        }
    }

    @Override
    public void doDispose() {
        this.sky.onChange.remove(this.changeListener);
        super.doDispose();
    }
}
