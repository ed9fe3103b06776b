/*
 * Tracks one named tile overlay's load state. loadedState says whether loading is done,
 * loadingTileMap groups the tiles still in flight, and validate checks that the two agree. reset
 * needs tileOverlay to be assigned first; it clears the overlay's tile cache and the dirty flag.
 * toString reports loaded, shown, overlay visibility and the pending map.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TileOverlayWrapper {
    public final String name;
    public final ObservableValue2 loadedState;
    public final LinkedHashMap loadingTileMap;
    public TileOverlay2 tileOverlay;
    public boolean loadRequested;
    public boolean shown;
    public boolean dirty;

    public final boolean hasPendingTiles() {
        // Scans the inner maps in insertion order and stops at the first non-empty one. Empty
        // inner maps do not count as pending.
        Iterator iterator = ((Iterable) loadingTileMap.values()).iterator();

        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            Object tiles = iterator.next();
            if (!((Map) tiles).isEmpty()) {
                found = tiles;
                break;
            }
        }

        return found != null;
    }

    public final void reset() {
        ViewBridge.logVerbose("Radar::TileOverlayWrapper", "reset: ".concat(this.name));
        TileOverlay2 overlay = this.tileOverlay;
        // Calling reset before tileOverlay is assigned is reported as an illegal state and leaves
        // dirty unchanged.
        if (overlay == null) {
            Errors.illegalState("Required value was null.");
        } else {
            overlay.clearTileCache();
            this.dirty = false;
        }
    }

    public final void validate() {
        String message;
        // Invariant: loaded must be the opposite of having pending tiles. Not loaded with nothing
        // pending fails here.
        if (!(Boolean) loadedState.value && !this.hasPendingTiles()) {
            message = "Validation failed for ".concat(this.name);
            CommonListener.throwIllegalState(message);
            return;
        }

        // Loaded with tiles still pending fails too. The only valid states are loaded with no
        // non-empty inner map, or not loaded with at least one.
        if ((Boolean) loadedState.value && this.hasPendingTiles()) {
            message = "Validation failed for ".concat(this.name);
            CommonListener.throwIllegalState(message);
        }
    }

    @Override
    public final String toString() {
        Object value = loadedState.value;
        boolean shown = this.shown;
        TileOverlay2 overlay = this.tileOverlay;
        boolean visible;
        if (overlay != null) {
            visible = overlay.isVisible();
        } else {
            visible = false;
        }

        return "loaded=" + value + ",shown=" + shown + ",visible=" + visible + ",loadingTileMap=" + loadingTileMap;
    }

    public TileOverlayWrapper(String name, boolean enabled) {
        this.name = name;
        // The observable starts at TRUE, then setValue replaces it with the constructor's enabled
        // value.
        this.loadedState = new ObservableValue2(Boolean.TRUE);
        this.loadingTileMap = new LinkedHashMap();
        this.loadedState.setValue(enabled);
    }
}
