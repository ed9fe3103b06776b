/*
 * Draws and loads bitmap tiles keyed by ExtrasKey at a settable zoom level.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public interface TileRenderer {
    void drawTile(ExtrasKey coord, Bitmap bmp, Map tile);

    BitmapValue loadTile(ExtrasKey key);

    void setZoomLevel(int zoomLevel);
}
