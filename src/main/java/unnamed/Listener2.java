package unnamed;

/**
 * A forecast day tile's listeners, one class told apart by kind: 0 follows the location data's
 * changes and 1 the tile's motion signal (both rebuild the content on the next pass), 2 follows
 * the focus-visible state, which the tile's colours show.
 */
public final class Listener2 implements EventCallback {
    public final DayTile tile;
    public final int kind;

    public Listener2(DayTile tile, int kind) {
        this.tile = tile;
        this.kind = kind;
    }

    @Override
    public final void onEvent() {
        switch (this.kind) {
            case 0:
            case 1:
                this.tile.updateContent();
                return;
            default:
                this.tile.updateColors();
        }
    }
}
