package unnamed;

/**
 * The type of RadarSource.overlay (the radar state's overlay slot). Nothing in the tree sets or
 * reads that field (the tile overlays are kept by RadarTileOverlayController in its own maps), so
 * no member is known.
 */
public interface RadarOverlay {
}
