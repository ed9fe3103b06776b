package unnamed;

/**
 * The wallpaper's mirror strip below the landscape (WallpaperViewController): a box that holds
 * the content it shows; the controller sizes and places the strip and shifts the content up by
 * offset (scaled) so the strip shows the content's lower part.
 */
public final class Mirror extends ValidatingBox {
    /** The display the strip shows, a child of the strip. */
    public final DisplayObject content;
    /** How far the content is shifted up, in unscaled units; NaN until first placed. */
    public float offset = Float.NaN;

    public Mirror(DisplayObject content) {
        this.content = content;
        setName("mirror");
        addChild(content);
    }
}
