package unnamed;

/**
 * The load state of a cached radar tile as the tile state map keeps it: a loaded tile counts as
 * high or low resolution by its request's highRes flag (the controller upgrades loaded tiles whose
 * param is not highRes); the other states carry over.
 */
public final class TileStates {
    private TileStates() {
    }

    public static ImageLoadState stateOf(ParamCache tile) {
        LoadState2 state = tile.state;
        if (state == LoadState2.STATE_LOADING) {
            return ImageLoadState.LOADING;
        }
        if (state == LoadState2.STATE_ERROR) {
            return ImageLoadState.ERROR;
        }
        if (state == LoadState2.STATE_LOADED) {
            return tile.param.highRes ? ImageLoadState.LOADED_HIGH_RES : ImageLoadState.LOADED_LOW_RES;
        }
        return ImageLoadState.DEFAULT;
    }
}
