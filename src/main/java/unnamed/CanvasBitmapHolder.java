/*
 * Plain mutable holder that groups a bitmap, a canvas and a scale factor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class CanvasBitmapHolder {
    public Bitmap bitmap;
    public Canvas canvas;
    public float scale;
}
