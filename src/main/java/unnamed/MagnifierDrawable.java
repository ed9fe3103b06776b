/*
 * Draws a circular magnifier. Each draw clears a square off-screen bitmap, fills a white disc,
 * draws the rotated and zoomed source into it clipped to the disc, and outlines the disc. It then
 * paints that bitmap onto the target canvas under transform, at the left or right edge, with an
 * optional crosshair. Callers set the source, focus, offset, zoom, rotation and transform fields
 * before drawing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

public final class MagnifierDrawable extends Drawable {
    public Bitmap sourceBitmap;
    public float focusX;
    public float focusY;
    public Matrix transform;
    public boolean showCrosshair;
    public float offsetX;
    public float offsetY;
    public boolean alignRight;
    public int rotation;
    public float zoom;
    /**
     * One fifth of the larger last-known display dimension, e.g. 1920 by 1080 gives 384 and a
     * radius of 192; the halving is integer division, so an odd size rounds down.
     */
    public final int size = Math.max(DisplayState.lastWidth, DisplayState.lastHeight) / 5;
    public final float radius = size / 2;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint bitmapPaint;
    public Bitmap loupeBitmap;
    public final Canvas loupeCanvas;

    public MagnifierDrawable() {
        new Paint().setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(1.0f);
        fillPaint.setColor(-1);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(false);
        strokePaint.setColor(-16777216);
        strokePaint.setStyle(Paint.Style.STROKE);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        // SRC_IN keeps source pixels only where the white disc was already drawn, which clips the
        // magnified image to the circle.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        loupeBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        loupeCanvas = new Canvas(loupeBitmap);
    }

    @Override
    public final void draw(Canvas canvas) {
        Bitmap bitmap = null;
        Bitmap source = this.sourceBitmap;
        Bitmap loupeBitmap = this.loupeBitmap;

        // loupeBitmap is not final; when it is null nothing is drawn.
        if (loupeBitmap == null) {
            bitmap = null;
        } else {
            // Clearing to transparent removes the previous frame and leaves the corners outside
            // the circle see-through.
            loupeBitmap.eraseColor(0);
            loupeCanvas.drawCircle(radius, radius, radius, fillPaint);

            Matrix matrix = new Matrix();
            // Rotation and zoom both pivot on the loupe center, so the focus point stays centered.
            matrix.setRotate(rotation, radius, radius);

            float scaleFactor = zoom;
            matrix.postScale(scaleFactor, scaleFactor, radius, radius);

            float baseX = focusX - offsetX;
            float baseY = focusY - offsetY;

            loupeCanvas.save();
            loupeCanvas.concat(matrix);
            // Offsets the source so the point (focusX - offsetX, focusY - offsetY) lands at the
            // loupe center, e.g. focus (500,300) with zero offset and radius 192 draws the source
            // at (-308,-108).
            loupeCanvas.drawBitmap(
                    source,
                    -(baseX - radius),
                    -(baseY - radius),
                    bitmapPaint
            );
            loupeCanvas.restore();
            loupeCanvas.drawCircle(radius, radius, radius, strokePaint);

            bitmap = this.loupeBitmap;
        }

        if (bitmap == null) {
            return;
        }

        float startX = 0.0f;
        if (alignRight) {
            // Computed from the canvas width before transform is applied, then drawn in the
            // transformed space.
            startX = canvas.getWidth() - bitmap.getWidth();
        }

        canvas.save();
        canvas.concat(transform);
        canvas.drawBitmap(bitmap, startX, 0f, null);

        if (showCrosshair) {
            float centerX = startX + bitmap.getWidth() / 2f;
            float centerY = bitmap.getHeight() / 2f;
            // Each crosshair arm is one tenth of size, e.g. 38.4 pixels for a size of 384.
            float halfCrosshairSize = size / 10f;

            // Vertical crosshair line
            canvas.drawLine(centerX, centerY - halfCrosshairSize, centerX, centerY + halfCrosshairSize, strokePaint);
            // Horizontal crosshair line
            canvas.drawLine(centerX - halfCrosshairSize, centerY, centerX + halfCrosshairSize, centerY, strokePaint);
        }

        canvas.restore();
    }

    @Override
    public final int getOpacity() {
        // Translucent because everything outside the circle is transparent.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Alpha is ignored.
     */
    @Override
    public final void setAlpha(int alpha) {
        // no-op
    }

    /**
     * Color filters are ignored.
     */
    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // no-op
    }
}
