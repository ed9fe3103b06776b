package unnamed;

/**
 * An icon of an indexed list (SpriteTree's kind 3 holds four): the entry's index and the raw
 * drawable resource id shown for it.
 */
public final class IconResource {
    public final int id;
    public final int resId;

    public IconResource(int id, int resId) {
        this.id = id;
        this.resId = resId;
    }
}
