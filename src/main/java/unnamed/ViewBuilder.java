package unnamed;

/**
 * Lazy view factory of a detail text tile (DetailTextTile kinds 6, 7 and 8): like the tile's other
 * view factories, it builds a text label in the inspector panel's font.
 */
public final class ViewBuilder implements NoArgAction {
    public final DetailTextTile tile;
    public final int kind;

    public ViewBuilder(DetailTextTile tile, int kind) {
        this.tile = tile;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.tile.getHost().createFontLabel();
    }
}
