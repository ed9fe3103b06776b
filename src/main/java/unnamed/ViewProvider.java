package unnamed;

/**
 * The view factory of a detail text tile (DetailTextTile kind 4): like the tile's other view
 * factories, it builds a text label in the inspector panel's font. (A landscape part's own lazy
 * views are built by ViewModelAccessor.)
 */
public final class ViewProvider implements NoArgAction {
    public final int kind;

    /** The detail text tile whose view this builds (DetailTextTile kind 4). */
    public DetailTextTile tile;

    public ViewProvider(DetailTextTile tile, int kind) {
        this.kind = kind;
        this.tile = tile;
    }

    @Override
    public final Object invoke() {
        return this.tile.getHost().createFontLabel();
    }
}
