package unnamed;

/**
 * A task that yields a texture: its own load, or a watch on a load of the same texture that is
 * already running. A holder that retained the texture owes it one release.
 */
public abstract class TextureHolder extends CompositeTask {
    public Metrics texture;
    public Callback6 resource;
    public boolean retained;
    public boolean transparent = true;
    public int filterMode;
    public int wrapMode;
    public boolean premultiplyAlpha;
    /**
     * The load's level, handed on from the texture's loader.
     */
    public int level;

    /**
     * The texture once loaded; null before that or after a failed load.
     */
    public final Metrics getTexture() {
        return this.texture;
    }

    public final Metrics getResult() {
        return this.texture;
    }

    public final Metrics getMetrics() {
        return this.texture;
    }

    public final Metrics getSlot() {
        return this.texture;
    }
}
