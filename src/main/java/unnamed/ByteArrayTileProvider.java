/*
 * Returns the same byte array for every tile request, whatever the coordinates. When
 * pendingCallback is set, it first receives the requested zoom level.
 */
package unnamed;

public final class ByteArrayTileProvider implements TileProvider2 {
    public final byte[] tileData;
    public CallbackDispatcher2 pendingCallback;

    public ByteArrayTileProvider(byte[] tileData) {
        this.tileData = tileData;
    }

    @Override // unnamed.TileProvider2
    public final byte[] getTile(int x, int y, int zoom) {
        // The field is read once into a local, so a null check and the call always see the same
        // callback.
        CallbackDispatcher2 callback = this.pendingCallback;
        if (callback != null) {
            callback.invoke(zoom);
        }
        return this.tileData;
    }

    @Override // unnamed.TileProvider2
    public final void dispose() {
    }
}
