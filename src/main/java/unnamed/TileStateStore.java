package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The load state of each radar tile (LayerDescriptor -> ImageLoadState), shared by the
 * RadarTileOverlayController that makes it and the RadarTileProviders it hands it to: the
 * controller writes it when a tile starts loading or its data arrives, the providers when the map
 * asks them for a tile (on the map's tile threads), so the map is a concurrent one. A tile with no
 * entry has no state (null).
 */
public final class TileStateStore {
    public final ConcurrentHashMap<LayerDescriptor, ImageLoadState> states;

    /** The constructor's number (the controller passes 2) is the map's initial capacity. */
    public TileStateStore(int initialCapacity) {
        this.states = new ConcurrentHashMap<>(initialCapacity);
    }

    public final ImageLoadState get(LayerDescriptor tile) {
        return this.states.get(tile);
    }

    public final void set(LayerDescriptor tile, ImageLoadState state) {
        this.states.put(tile, state);
    }

    /** get/set under the names RadarTileProvider uses. */
    public final ImageLoadState getState(LayerDescriptor tile) {
        return get(tile);
    }

    public final void setState(LayerDescriptor tile, ImageLoadState state) {
        set(tile, state);
    }
}
