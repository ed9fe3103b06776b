package unnamed;

/**
 * Finds the view of a landscape part, once, for its lazy holders: kind 0 gives the landscape's
 * current view; kind 1 the nearest view among the part and its parents, else the landscape's.
 */
public final class ViewProvider implements NoArgAction {
    public final BaseScene owner;
    public final int kind;

    public ViewProvider(BaseScene owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The detail text tile whose view this builds (DetailTextTile kind 4), or null for a part. */
    public DetailTextTile tile;

    /**
     * The view factory of a detail text tile (DetailTextTile kind 4): like the tile's other view
     * factories, it builds a text label in the inspector panel's font.
     */
    public ViewProvider(DetailTextTile tile, int kind) {
        this.owner = null;
        this.kind = kind;
        this.tile = tile;
    }

    @Override
    public final Object invoke() {
        if (this.tile != null) {
            return this.tile.getHost().createFontLabel();
        }
        BaseScene owner = this.owner;
        if (this.kind == 0) {
            return owner.getLandscape().getView();
        }
        for (BaseScene part = owner; part != null; part = part.parent) {
            if (part instanceof LandscapeView2) {
                return part;
            }
        }
        return owner.getLandscape().getView();
    }
}
