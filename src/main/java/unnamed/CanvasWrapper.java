package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * The tree's canvas over an Android canvas (Compose's AndroidCanvas): every call draws into
 * internalCanvas, which its owner swaps in for each draw (a view's canvas, the shared placeholder
 * canvas). Offsets and sizes come packed into longs, as float bits (x or width high, y or height
 * low) or, for bitmaps, as ints.
 */
public class CanvasWrapper implements RenderCanvas {
    public Canvas internalCanvas = CanvasUtil.sharedCanvas;

    @Override
    public void translate(float dx, float dy) {
        this.internalCanvas.translate(dx, dy);
    }

    /**
     * Draws a circle of radius x around center (a packed float offset), as the circle draw
     * (CommonHelpers.drawCircleAt) calls it.
     */
    @Override
    public void drawTextRun(float x, long center, PaintWrapper paint) {
        this.internalCanvas.drawCircle(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 0xffffffffL)), x, paint.paint);
    }

    /**
     * Draws the part of bitmap at srcOffset of srcSize (packed ints) at dstOffset, unscaled.
     */
    @Override
    public void drawBitmapRegion(BitmapWrapper bitmap, long srcOffset, long srcSize, long dstOffset, PaintWrapper paint) {
        int srcLeft = (int) (srcOffset >> 32);
        int srcTop = (int) (srcOffset & 0xffffffffL);
        int width = (int) (srcSize >> 32);
        int height = (int) (srcSize & 0xffffffffL);
        int dstLeft = (int) (dstOffset >> 32);
        int dstTop = (int) (dstOffset & 0xffffffffL);
        this.internalCanvas.drawBitmap(bitmap.bitmap, new Rect(srcLeft, srcTop, srcLeft + width, srcTop + height), new Rect(dstLeft, dstTop, dstLeft + width, dstTop + height), paint.paint);
    }

    @Override
    public void drawPath(PathWrapper path, PaintWrapper paint) {
        this.internalCanvas.drawPath(path.path, paint.paint);
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintWrapper paint) {
        this.internalCanvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paint.paint);
    }

    @Override
    public void save() {
        this.internalCanvas.save();
    }

    @Override
    public void restore() {
        this.internalCanvas.restore();
    }

    /**
     * Multiplies the canvas matrix by a 4x4 column-major matrix, keeping its 2-D part.
     */
    @Override
    public void concatMatrix(float[] matrix) {
        Matrix android = new Matrix();
        android.setValues(new float[]{matrix[0], matrix[4], matrix[12], matrix[1], matrix[5], matrix[13], matrix[3], matrix[7], matrix[15]});
        this.internalCanvas.concat(android);
    }

    /**
     * Saves a layer over rect, drawn with target's paint when restored.
     */
    @Override
    public void drawImage(Rect2 rect, DrawTarget target) {
        this.internalCanvas.saveLayer(new RectF(rect.left, rect.top, rect.right, rect.bottom), ((PaintWrapper) target).paint);
    }

    @Override
    public void clipPath(PathWrapper path) {
        this.internalCanvas.clipPath(path.path);
    }

    /**
     * clipOp 0 takes the rectangle away from the clip, any other value intersects with it.
     */
    @Override
    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        if (clipOp == 0) {
            this.internalCanvas.clipRect(left, top, right, bottom, Region.Op.DIFFERENCE);
        } else {
            this.internalCanvas.clipRect(left, top, right, bottom);
        }
    }

    @Override
    public void scale(float sx, float sy) {
        this.internalCanvas.scale(sx, sy);
    }

    @Override
    public void resetMatrix() {
        this.internalCanvas.setMatrix(null);
    }

    /**
     * Draws nothing: only the bounds are given, no picture.
     */
    @Override
    public void drawPicture(Rect2 bounds) {
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, DrawTarget target) {
        this.internalCanvas.drawRect(left, top, right, bottom, ((PaintWrapper) target).paint);
    }

    /**
     * Draws nothing: the Android canvas draws as it is called.
     */
    @Override
    public void flush() {
    }
}
