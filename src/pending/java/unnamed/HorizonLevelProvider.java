package unnamed;

/**
 * The kind field picks the source type: 0 reads a ClassicSky, 1 reads a BaseSprite.
 */
public final class HorizonLevelProvider extends DisplayAlphaHolder {

    public final int kind;

    public final DisplayObject source;

    public HorizonLevelProvider(ClassicSky classicSky) {
        super(classicSky);
        this.kind = 0;
        this.source = classicSky;
    }

    public HorizonLevelProvider(BaseSprite baseSprite, DisplayHost host) {
        super(host);
        this.kind = 1;
        this.source = baseSprite;
    }

    @Override
    public final float getAlpha() {
        switch (this.kind) {
            case 0:
                return ((ClassicSky) this.source).settings.horizonLevel;
            default:
                // Any kind other than 0 is treated as a BaseSprite, so the cast depends on the
                // constructor that set kind to 1.
                BaseSprite sprite = (BaseSprite) this.source;
                float horizonLevel = sprite.getSettings().getHorizonLevel();
                // For sprites the reflection shift is added on top of the horizon level.
                return sprite.getSettings().getReflectionShift() + horizonLevel;
        }
    }
}
