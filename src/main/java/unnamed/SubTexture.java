package unnamed;

/**
 * A part of a texture that a sprite draws: the texture, the part's rectangle in its pixels
 * (region) and the size that it is drawn at, in the texture's pixels (bounds).
 */
public class SubTexture {
    public Metrics texture;
    public FloatRect region;
    public FloatRect bounds;
}
