package unnamed;

/**
 * A region of a texture (an atlas frame): the texture and the region's rectangle in its pixels.
 * Sprites draw it as their sub-texture, drawn at the region's size.
 */
public final class Cell extends SubTexture {
    public final Metrics metrics;
    public final FloatRect rect;

    public Cell(Metrics metrics, FloatRect rect) {
        this.metrics = metrics;
        this.rect = rect;
        this.texture = metrics;
        this.region = rect;
        this.bounds = rect;
    }

    /**
     * Maps a coordinate given in 0..1 across this region to the texture's 0..1 coordinates.
     */
    public final Vector2 transform(Vector2 uv) {
        float[] c = uv.components;
        FloatRect rect = this.rect;
        Metrics texture = this.metrics;
        float u = (rect.getX2() + c[0] * rect.getWidth2()) / (float) texture.width;
        float v = (rect.getY2() + c[1] * rect.getHeight2()) / (float) texture.height;
        return new Vector2(u, v);
    }
}
