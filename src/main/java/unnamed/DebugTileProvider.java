/*
 * Generates placeholder map tiles for debugging. Each tile is a 256×256 white bitmap with its x, y
 * and zoom drawn as red text and a black border, encoded as PNG bytes. Encoded tiles are cached in
 * a concurrent map keyed by the coordinate string, so repeated requests return the same array, and
 * dispose empties the cache.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ConcurrentHashMap;

public final class DebugTileProvider implements TileProvider2 {
    public final ConcurrentParamMap cache = new ConcurrentParamMap(1);

    @Override
    public final void dispose() {
        cache.map.clear();
    }
    @Override
    public final byte[] getTile(int x, int y, int zoomLevel) {


            // For example, tile (3, 5, 2) gets the key "3, 5, 2", and the same text is drawn on
            // the tile.
            String key = "" + x + ", " + y + ", " + zoomLevel;
            ConcurrentHashMap map = cache.map;
            byte[] cachedTile = (byte[]) map.get(key);
            if (cachedTile != null) {
                return cachedTile;
            }

            Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            bitmap.eraseColor(-1);

            Paint paint = new Paint();
            paint.setColor(-65536);
            paint.setAlpha(255);
            paint.setTextSize(20.0F);

            canvas.drawText(x + ", " + y + ", " + zoomLevel, 100.0F, 100.0F, paint);
            paint.setColor(-16777216);
            paint.setAlpha(255);
            paint.setStrokeWidth(2.0F);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(0.0F, 0.0F, 256.0F, 256.0F, paint);

            byte[] compressedBytes;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 70 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 70, byteArrayOutputStream);
            compressedBytes = byteArrayOutputStream.toByteArray();
            // This frees the bitmap's pixels once the bytes are extracted; the bitmap must not be
            // used afterwards.
            bitmap.recycle();
            map.put(key, compressedBytes);
            return compressedBytes;

    }

}
