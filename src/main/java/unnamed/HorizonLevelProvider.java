/*
 * Feeds a horizon position through the getAlpha getter it inherits. The ClassicSky variant returns
 * the sky settings' horizon Y; the sprite variant returns the current config's horizon level plus
 * its reflection shift.
 */
package unnamed;

/**
 * The kind field picks the source type: 0 reads a ClassicSky, 1 reads a water Sprite's config.
 */
public final class HorizonLevelProvider extends DisplayAlphaHolder {

    public final int kind;

    public final DisplayObject source;

    public HorizonLevelProvider(ClassicSky classicSky) {
        super(classicSky);
        this.kind = 0;
        this.source = classicSky;
    }

    /**
     * Values are read from baseSprite, while host is what gets passed to the base class.
     */
    public HorizonLevelProvider(Sprite baseSprite, DisplayObject host) {
        super(host);
        this.kind = 1;
        this.source = baseSprite;
    }

    @Override
    public final float getAlpha() {
        switch (this.kind) {
            case 0:
                return ((ClassicSky) this.source).settings.getHorizonY();
            default:
                Sprite sprite = (Sprite) this.source;
                float horizonLevel = sprite.currentConfig.getHorizonLevel();
                // E.g. a horizon level of 300 with a reflection shift of 12 gives 312.
                return sprite.currentConfig.getReflectionShift() + horizonLevel;
        }
    }
}
