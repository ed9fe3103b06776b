/*
 * Gives TileProvider2 callers radar tile bytes for x, y and zoom from a TileRepository. It records
 * each tile's load state in a TileStateStore. It tracks a map of pending tile keys and runs
 * onLoadComplete when the last one finishes. Whenever a tile is skipped it returns a shared empty
 * array. overlay and onLoadComplete are assigned from outside and read on every getTile call.
 */
package unnamed;

import java.util.LinkedHashMap;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

public final class RadarTileProvider implements TileProvider2 {
    public final TileRepository dataSource;
    public final TimeValue tileSpec;
    public final PrecipRadarLayer palette;
    public final TileStateStore stateStore;
    public TileOverlayWrapper overlay;
    public TileOverlayTask onLoadComplete;
    /**
     * While true, getTile loads tiles even when the overlay reports itself invisible. It starts as
     * true.
     */
    public boolean hidden = true;
    /**
     * Once dispose sets this, every getTile returns emptyTile.
     */
    public boolean disposed;
    /**
     * Maps "x_y_zoom" to a tile state. getTile adds keys only while the map is already non-empty.
     */
    public final LinkedHashMap pendingStates;
    /**
     * Zero-length array that every skip path returns.
     */
    public final byte[] emptyTile;

    public RadarTileProvider(final TileRepository dataSource, final TimeValue tileSpec, final PrecipRadarLayer palette, final TileStateStore stateStore) {
        super();
        this.pendingStates = new LinkedHashMap();
        this.emptyTile = new byte[0];
        if (dataSource == null) {
            throw null;
        }
        if (palette == null) {
            throw null;
        }
        if (stateStore == null) {
            throw null;
        }
        this.dataSource = dataSource;
        this.tileSpec = tileSpec;
        this.palette = palette;
        this.stateStore = stateStore;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
    }

    @Override
	public final byte[] getTile(final int n, final int n2, final int n3) {
        if (this.disposed) {
            return this.emptyTile;
        }
        final LayerDescriptor layerDescriptor = new LayerDescriptor(n, n2, n3, this.tileSpec, this.palette);
        final TileOverlayWrapper overlay = this.overlay;
        // A set loadRequested counts as the overlay being removed, so nothing is fetched.
        if (overlay != null && overlay.loadRequested) {
            MpLoggerKt.p("RadarTileProvider", "getTile: " + layerDescriptor + ", skipping... Overlay removed!!!");
            return this.emptyTile;
        }
        boolean b;
        // With no overlay the tile counts as visible. An overlay with no tileOverlay counts as
        // invisible.
        if (overlay != null) {
            final TileOverlay2 tileOverlay = overlay.tileOverlay;
            b = tileOverlay != null ? tileOverlay.isVisible() : false;
        }
        else {
            b = true;
        }
        if (b || this.hidden) {
            final TileRepository dataSource = this.dataSource;
            // A zoom equal to the minimum marks the descriptor highRes. A lower zoom is rejected
            // with an empty tile.
            if (dataSource.getMinZoom() == n3) {
                layerDescriptor.highRes = true;
            }
            else if (n3 < dataSource.getMinZoom()) {
                CommonUtils.logWithIndex(n3, "getTile: WARNING, unsupported zoom level requested ", "RadarTileProvider");
                return this.emptyTile;
            }
            final ParamCache tile = dataSource.getTile(layerDescriptor);
            // When the rd flag is on and no tile exists, this path returns null instead of
            // emptyTile.
            if (MpLogger.INSTANCE.getRd() && tile == null) {
                LogUtil.logWithValue(layerDescriptor, "getTile: tile data empty for ");
                return null;
            }
            if (tile != null) {
                final ImageLoadState state = TileStates.stateOf(tile);
                final TileStateStore stateStore = this.stateStore;
                // The store is written only when the state changes.
                if (stateStore.getState(layerDescriptor) != state) {
                    stateStore.setState(layerDescriptor, state);
                }
                final LinkedHashMap pendingStates = this.pendingStates;
                final boolean empty = pendingStates.isEmpty();
                final ViewportPosition a = layerDescriptor.spec;
                if (!empty && state == ImageLoadState.LOADING) {
                    // x=3, y=5, zoom=7 gives the key "3_5_7".
                    pendingStates.put(a.x + "_" + a.y + "_" + a.zoom, state);
                }
                if (!pendingStates.isEmpty()) {
                    final boolean loaded = state == ImageLoadState.LOADED_LOW_RES || state == ImageLoadState.LOADED_HIGH_RES;
                    // ERROR, LOADED_LOW_RES or LOADED_HIGH_RES clears a pending key. The callback
                    // runs only when that removal empties the map.
                    if (((state == ImageLoadState.ERROR) | loaded)
                            && pendingStates.remove(a.x + "_" + a.y + "_" + a.zoom) != null && pendingStates.isEmpty()) {
                        final TileOverlayTask onLoadComplete = this.onLoadComplete;
                        if (onLoadComplete != null) {
                            onLoadComplete.invoke();
                        }
                    }
                }
                final LoadState2 state2 = tile.state;
                ViewBridge.logDebug("RadarTileProvider", "getTile: " + layerDescriptor + " state=" + state2 + ", tileStateMapSize=" + pendingStates.size());
                return tile.data;
            }
            // Both branches return emptyTile for a missing tile. The only difference is the severe
            // log.
            if (ViewBridge.loggingEnabled) {
                MpLoggerKt.severe("RadarTileProvider: " + "getTile: tile data empty");
                return this.emptyTile;
            }
        }
        else {
            final TileOverlayWrapper overlay2 = this.overlay;
            // The skip message is logged only while the overlay is not yet dirty, so each
            // invisible stretch logs it once.
            if (overlay2 != null && !overlay2.dirty) {
                MpLoggerKt.p("RadarTileProvider", "getTile: " + layerDescriptor + ", skipping tile load. Overlay is invisible");
            }
            final TileOverlayWrapper overlay3 = this.overlay;
            if (overlay3 != null) {
                overlay3.dirty = true;
                return this.emptyTile;
            }
        }
        return this.emptyTile;
    }
}
