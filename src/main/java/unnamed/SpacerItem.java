package unnamed;

/**
 * An empty piece of a widget text row (an icon's room or a gap), in px.
 */
public final class SpacerItem {
    public final int width;
    public final int height;

    public SpacerItem(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
