package unnamed;

/**
 * Gives the map the image bytes of each tile; dispose() releases what the provider holds.
 */
public interface TileProvider2 {
    byte[] getTile(int x, int y, int zoom);

    void dispose();
}
