/*
 * Supplies a BalloonSpawnerScene dispatcher, tagged 17, with a height offset scaled by the
 * settings' pixelScale.
 */
package unnamed;

public final class ResponsiveWidthProvider extends TaggedDispatcher {
    public final LandscapeView2 settings;

    public ResponsiveWidthProvider(BalloonSpawnerScene balloonSpawnerScene, LandscapeView2 settings) {
        super(balloonSpawnerScene, 17);
        this.settings = settings;
    }

    @Override
    public final float getHeightOffset() {
        // A draw below 0.4 uses the 0 to 350 clamp arguments, and any other draw uses 650 to 1280;
        // either result is multiplied by pixelScale.
        double d = RandomSource.PROVIDER.nextFloat2();
        return d < 0.4 ? ListUtils.clamp(0f, 350f,  Float.NaN) * this.settings.pixelScale : ListUtils.clamp(650f, 1280f,  Float.NaN) * this.settings.pixelScale;
    }
}
