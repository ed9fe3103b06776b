/*
 * Merges a square block of cached tiles into one 256×256 PNG. The method first finds the smallest
 * x and the smallest y among the tiles to fix the grid origin. It then decodes each tile into a
 * shared reusable bitmap. Each tile is drawn at its grid offset, scaled down by one over the
 * square root of the tile count, and the canvas is compressed to PNG bytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class TileMerger {
    public static final LazyValue TILE_CACHE = new LazyValue(new ServiceFactory(21));

    /**
     * Expects a non-empty list whose size is a perfect square of 256-pixel tiles; an empty list
     * goes through Check.fail and returns null.
     */
    public static byte[] mergeTilesToPng(ArrayList iterable) {
        Iterator iterator;
        Object next;
        // Minimum by x; on ties the first tile found is kept.
        if (!((iterator = iterable.iterator()).hasNext())) {
            next = null;
        } else {
            next = iterator.next();
            if (iterator.hasNext()) {
                int minX = ((ParamCache) next).param.coords.x;
                Object next2;
                int candidateX;
                do {
                    next2 = iterator.next();
                    candidateX = ((ParamCache) next2).param.coords.x;
                    if (minX > candidateX) {
                        next = next2;
                        minX = candidateX;
                    }
                } while (iterator.hasNext());
            }
        }

        if (next == null) {
            Check.fail("Required value was null.");
            return null;
        }

        ParamCache cachedTile = ((ParamCache) next);

        Object next3;
        Iterator iterator2;
        // y is searched separately, so the origin's x and y may come from different tiles.
        if (!((iterator2 = iterable.iterator()).hasNext())) {
            next3 = null;
        } else {
            next3 = iterator2.next();
            if (iterator2.hasNext()) {
                int minY = ((ParamCache) next3).param.coords.y;
                Object next4;
                int candidateY;
                do {
                    next4 = iterator2.next();
                    candidateY = ((ParamCache) next4).param.coords.y;
                    if (minY > candidateY) {
                        next3 = next4;
                        minY = candidateY;
                    }
                } while (iterator2.hasNext());
            }
        }

        if (next3 == null) {
            Check.fail("Required value was null.");
            return null;
        }

        ParamCache minYTile = (ParamCache) next3;
        int startX = cachedTile.param.coords.x;
        int startY = minYTile.param.coords.y;


        // Truncated square root: 4 tiles give 2, and 5 tiles also give 2.
        int combinedSize = (int) Math.sqrt(iterable.size());

        Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding into this buffer lets one bitmap be reused for every tile that fits it.
        options.inBitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        options.inSampleSize = 1;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Paint paint = new Paint();
        Matrix matrix = new Matrix();

        float combinedTileSizeInverse = 1.0f / combinedSize;
        int size = iterable.size();
        int index = 0;
        while (index < size) {
            ParamCache tile = (ParamCache) iterable.get(index);
            index++;
            ViewportPosition coords = tile.param.coords;
            int tileX = coords.x;
            int tileY = coords.y;

            byte[] data = tile.data;
            Bitmap tileBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

            matrix.reset();
            // Translation happens before scaling: with 2×2 tiles, the tile at startX+1, startY
            // shifts 256 px, then shrinks to land at x = 128 with size 128.
            matrix.setTranslate((tileX - startX) * 256.0f, (tileY - startY) * 256.0f);
            matrix.postScale(combinedTileSizeInverse, combinedTileSizeInverse);
            canvas.drawBitmap(tileBitmap, matrix, paint);
            // Only bitmaps the decoder allocated are recycled here, because the shared buffer is
            // needed for the next decode.
            if (!AppUtilsKt.equalsNullSafe(tileBitmap, options.inBitmap)) {
                tileBitmap.recycle();
            }
        }

        options.inBitmap.recycle();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // PNG is lossless, so quality 100 does not change the output. On failure Check.fail runs
        // and null is returned without recycling bitmap.
        if (!(bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream))) {
            Check.fail("Check failed.");
        } else {
            bitmap.recycle();
            byte[] output = outputStream.toByteArray();
            return output;
        }

        return null;
    }
}
