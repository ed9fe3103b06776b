/*
 * Wraps another canvas for one draw, passing each overridden call to target with the same
 * arguments and returning target's result. Only getClipBounds changes what it writes. Each
 * override uses target without a check, so any call while it is unset throws NullPointerException,
 * and the caller must set it before handing this canvas to the layout. State changed through the
 * wrapper, such as the matrix, clip, save stack, density or draw filter, lives in target and stays
 * there once target is cleared. Canvas methods that are not overridden act on the wrapper's own
 * bitmapless canvas instead of target.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * The canvas a paragraph's platform layout draws into (Compose's TextAndroidCanvas): every call
 * goes to the target canvas it wraps for the duration of one draw, except getClipBounds, which
 * reports the clip's full height (0 to Integer.MAX_VALUE) so that Layout.draw does not skip lines
 * outside the current clip; the paragraph clips itself where it must. One instance per thread is
 * kept in TextDrawCache.sharedCanvas.
 */
public final class DelegatingCanvas extends Canvas {
    /** The canvas drawn to; set before Layout.draw and cleared after it. */
    public Canvas target;

    /**
     * Asks target first so the rectangle holds its real clip, then keeps only the width and moves
     * left and top to 0. For a target clip of (10, 20, 110, 70) the width is 100, so bounds become
     * (0, 0, 100, 2147483647) and the right edge reads 100 rather than 110.
     */
    @Override
    public boolean getClipBounds(Rect bounds) {
        boolean result = this.target.getClipBounds(bounds);
        // Only a true result, meaning a non-empty clip, is widened. On false the rectangle is left
        // as target wrote it, and false is passed through unchanged.
        if (result) {
            bounds.set(0, 0, bounds.width(), Integer.MAX_VALUE);
        }
        return result;
    }

    /**
     * Answered by target rather than by the wrapper's own canvas, so draw code that branches on
     * acceleration sees the surface it really draws to.
     */
    @Override
    public boolean isHardwareAccelerated() {
        return this.target.isHardwareAccelerated();
    }

    /**
     * Z ordering is switched on target. The matching disableZ must reach the same target, so both
     * calls belong inside one period in which target is set.
     */
    @Override
    public void enableZ() {
        this.target.enableZ();
    }

    @Override
    public void disableZ() {
        this.target.disableZ();
    }

    /**
     * Opacity, width and height are target's. The widened height from getClipBounds does not show
     * up in getHeight, which still returns target's real height.
     */
    @Override
    public boolean isOpaque() {
        return this.target.isOpaque();
    }

    @Override
    public int getWidth() {
        return this.target.getWidth();
    }

    @Override
    public int getHeight() {
        return this.target.getHeight();
    }

    @Override
    public int getDensity() {
        return this.target.getDensity();
    }

    /**
     * Setting density changes target itself and outlasts the draw, since target keeps it after it
     * is cleared from this wrapper.
     */
    @Override
    public void setDensity(int p0) {
        this.target.setDensity(p0);
    }

    /**
     * Bitmap limits come from target, so a bitmap sized against them fits what target can draw.
     */
    @Override
    public int getMaximumBitmapWidth() {
        return this.target.getMaximumBitmapWidth();
    }

    @Override
    public int getMaximumBitmapHeight() {
        return this.target.getMaximumBitmapHeight();
    }

    /**
     * Save and restore act only on target's stack, and the count save returns is target's.
     * restoreToCount must be given such a count: a save that returns 3 is undone by
     * restoreToCount(3) on the same target.
     */
    @Override
    public int save() {
        return this.target.save();
    }

    /**
     * A layer opened here is allocated in target and must be closed by restore before target is
     * cleared, or target is left drawing into it.
     */
    @Override
    public int saveLayer(android.graphics.RectF p0, android.graphics.Paint p1, int p2) {
        return this.target.saveLayer(p0, p1, p2);
    }

    @Override
    public int saveLayer(android.graphics.RectF p0, android.graphics.Paint p1) {
        return this.target.saveLayer(p0, p1);
    }

    @Override
    public int saveLayer(float p0, float p1, float p2, float p3, android.graphics.Paint p4, int p5) {
        return this.target.saveLayer(p0, p1, p2, p3, p4, p5);
    }

    @Override
    public int saveLayer(float p0, float p1, float p2, float p3, android.graphics.Paint p4) {
        return this.target.saveLayer(p0, p1, p2, p3, p4);
    }

    /**
     * Alpha layers follow the same rule as saveLayer, because they too live on target's stack.
     */
    @Override
    public int saveLayerAlpha(android.graphics.RectF p0, int p1, int p2) {
        return this.target.saveLayerAlpha(p0, p1, p2);
    }

    @Override
    public int saveLayerAlpha(android.graphics.RectF p0, int p1) {
        return this.target.saveLayerAlpha(p0, p1);
    }

    @Override
    public int saveLayerAlpha(float p0, float p1, float p2, float p3, int p4, int p5) {
        return this.target.saveLayerAlpha(p0, p1, p2, p3, p4, p5);
    }

    @Override
    public int saveLayerAlpha(float p0, float p1, float p2, float p3, int p4) {
        return this.target.saveLayerAlpha(p0, p1, p2, p3, p4);
    }

    @Override
    public void restore() {
        this.target.restore();
    }

    @Override
    public int getSaveCount() {
        return this.target.getSaveCount();
    }

    @Override
    public void restoreToCount(int p0) {
        this.target.restoreToCount(p0);
    }

    /**
     * Transforms go to target's matrix, so the drawing calls below are placed by target's current
     * matrix. Any transform left unrestored stays on target after the draw.
     */
    @Override
    public void translate(float p0, float p1) {
        this.target.translate(p0, p1);
    }

    @Override
    public void scale(float p0, float p1) {
        this.target.scale(p0, p1);
    }

    @Override
    public void rotate(float p0) {
        this.target.rotate(p0);
    }

    @Override
    public void skew(float p0, float p1) {
        this.target.skew(p0, p1);
    }

    @Override
    public void concat(android.graphics.Matrix p0) {
        this.target.concat(p0);
    }

    @Override
    public void concat(android.graphics.Matrix44 p0) {
        this.target.concat(p0);
    }

    @Override
    public void setMatrix(android.graphics.Matrix p0) {
        this.target.setMatrix(p0);
    }

    /**
     * Fills the caller's matrix from target, so it includes transforms applied earlier through
     * this wrapper.
     */
    @Override
    public void getMatrix(android.graphics.Matrix p0) {
        this.target.getMatrix(p0);
    }

    /**
     * Clips narrow target's real clip, but getClipBounds still widens the height afterwards. After
     * clipRect(0, 0, 50, 30) on a larger clip it reports (0, 0, 50, 2147483647).
     */
    @Override
    public boolean clipRect(android.graphics.RectF p0, android.graphics.Region.Op p1) {
        return this.target.clipRect(p0, p1);
    }

    @Override
    public boolean clipRect(android.graphics.Rect p0, android.graphics.Region.Op p1) {
        return this.target.clipRect(p0, p1);
    }

    @Override
    public boolean clipRect(android.graphics.RectF p0) {
        return this.target.clipRect(p0);
    }

    /**
     * Clip-out and path clips also change only target's clip, because the wrapper keeps no clip of
     * its own.
     */
    @Override
    public boolean clipOutRect(android.graphics.RectF p0) {
        return this.target.clipOutRect(p0);
    }

    @Override
    public boolean clipRect(android.graphics.Rect p0) {
        return this.target.clipRect(p0);
    }

    @Override
    public boolean clipOutRect(android.graphics.Rect p0) {
        return this.target.clipOutRect(p0);
    }

    @Override
    public boolean clipRect(float p0, float p1, float p2, float p3, android.graphics.Region.Op p4) {
        return this.target.clipRect(p0, p1, p2, p3, p4);
    }

    @Override
    public boolean clipRect(float p0, float p1, float p2, float p3) {
        return this.target.clipRect(p0, p1, p2, p3);
    }

    @Override
    public boolean clipOutRect(float p0, float p1, float p2, float p3) {
        return this.target.clipOutRect(p0, p1, p2, p3);
    }

    @Override
    public boolean clipRect(int p0, int p1, int p2, int p3) {
        return this.target.clipRect(p0, p1, p2, p3);
    }

    @Override
    public boolean clipOutRect(int p0, int p1, int p2, int p3) {
        return this.target.clipOutRect(p0, p1, p2, p3);
    }

    @Override
    public boolean clipPath(android.graphics.Path p0, android.graphics.Region.Op p1) {
        return this.target.clipPath(p0, p1);
    }

    @Override
    public boolean clipPath(android.graphics.Path p0) {
        return this.target.clipPath(p0);
    }

    @Override
    public boolean clipOutPath(android.graphics.Path p0) {
        return this.target.clipOutPath(p0);
    }

    @Override
    public boolean clipRegion(android.graphics.Region p0, android.graphics.Region.Op p1) {
        return this.target.clipRegion(p0, p1);
    }

    @Override
    public boolean clipRegion(android.graphics.Region p0) {
        return this.target.clipRegion(p0);
    }

    /**
     * Shader clips are likewise applied by target alone.
     */
    @Override
    public void clipShader(android.graphics.Shader p0) {
        this.target.clipShader(p0);
    }

    @Override
    public void clipOutShader(android.graphics.Shader p0) {
        this.target.clipOutShader(p0);
    }

    @Override
    public android.graphics.DrawFilter getDrawFilter() {
        return this.target.getDrawFilter();
    }

    /**
     * A draw filter set here stays on target after the draw, like the matrix and density.
     */
    @Override
    public void setDrawFilter(android.graphics.DrawFilter p0) {
        this.target.setDrawFilter(p0);
    }

    /**
     * quickReject is answered from target's real clip, not from the widened bounds, so callers
     * that test it can still skip shapes outside the actual clip.
     */
    @Override
    public boolean quickReject(android.graphics.RectF p0, android.graphics.Canvas.EdgeType p1) {
        return this.target.quickReject(p0, p1);
    }

    @Override
    public boolean quickReject(android.graphics.RectF p0) {
        return this.target.quickReject(p0);
    }

    @Override
    public boolean quickReject(android.graphics.Path p0, android.graphics.Canvas.EdgeType p1) {
        return this.target.quickReject(p0, p1);
    }

    @Override
    public boolean quickReject(android.graphics.Path p0) {
        return this.target.quickReject(p0);
    }

    @Override
    public boolean quickReject(float p0, float p1, float p2, float p3, android.graphics.Canvas.EdgeType p4) {
        return this.target.quickReject(p0, p1, p2, p3, p4);
    }

    @Override
    public boolean quickReject(float p0, float p1, float p2, float p3) {
        return this.target.quickReject(p0, p1, p2, p3);
    }

    /**
     * Pictures, arcs, bitmaps and shapes from here on go straight to target with the caller's
     * paint. The wrapper neither clips, offsets nor copies them.
     */
    @Override
    public void drawPicture(android.graphics.Picture p0) {
        this.target.drawPicture(p0);
    }

    @Override
    public void drawPicture(android.graphics.Picture p0, android.graphics.RectF p1) {
        this.target.drawPicture(p0, p1);
    }

    @Override
    public void drawPicture(android.graphics.Picture p0, android.graphics.Rect p1) {
        this.target.drawPicture(p0, p1);
    }

    @Override
    public void drawArc(android.graphics.RectF p0, float p1, float p2, boolean p3, android.graphics.Paint p4) {
        this.target.drawArc(p0, p1, p2, p3, p4);
    }

    @Override
    public void drawArc(float p0, float p1, float p2, float p3, float p4, float p5, boolean p6, android.graphics.Paint p7) {
        this.target.drawArc(p0, p1, p2, p3, p4, p5, p6, p7);
    }

    @Override
    public void drawARGB(int p0, int p1, int p2, int p3) {
        this.target.drawARGB(p0, p1, p2, p3);
    }

    @Override
    public void drawBitmap(android.graphics.Bitmap p0, float p1, float p2, android.graphics.Paint p3) {
        this.target.drawBitmap(p0, p1, p2, p3);
    }

    @Override
    public void drawBitmap(android.graphics.Bitmap p0, android.graphics.Rect p1, android.graphics.RectF p2, android.graphics.Paint p3) {
        this.target.drawBitmap(p0, p1, p2, p3);
    }

    @Override
    public void drawBitmap(android.graphics.Bitmap p0, android.graphics.Rect p1, android.graphics.Rect p2, android.graphics.Paint p3) {
        this.target.drawBitmap(p0, p1, p2, p3);
    }

    /**
     * The int color-array forms are forwarded with the same offset, stride, position and size as
     * given.
     */
    @Override
    public void drawBitmap(int[] p0, int p1, int p2, float p3, float p4, int p5, int p6, boolean p7, android.graphics.Paint p8) {
        this.target.drawBitmap(p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    @Override
    public void drawBitmap(int[] p0, int p1, int p2, int p3, int p4, int p5, int p6, boolean p7, android.graphics.Paint p8) {
        this.target.drawBitmap(p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    @Override
    public void drawBitmap(android.graphics.Bitmap p0, android.graphics.Matrix p1, android.graphics.Paint p2) {
        this.target.drawBitmap(p0, p1, p2);
    }

    @Override
    public void drawBitmapMesh(android.graphics.Bitmap p0, int p1, int p2, float[] p3, int p4, int[] p5, int p6, android.graphics.Paint p7) {
        this.target.drawBitmapMesh(p0, p1, p2, p3, p4, p5, p6, p7);
    }

    @Override
    public void drawCircle(float p0, float p1, float p2, android.graphics.Paint p3) {
        this.target.drawCircle(p0, p1, p2, p3);
    }

    @Override
    public void drawColor(int p0) {
        this.target.drawColor(p0);
    }

    /**
     * Long colors carry their color space and are passed on as they are. drawColor fills target's
     * whole current clip.
     */
    @Override
    public void drawColor(long p0) {
        this.target.drawColor(p0);
    }

    @Override
    public void drawColor(int p0, android.graphics.PorterDuff.Mode p1) {
        this.target.drawColor(p0, p1);
    }

    @Override
    public void drawColor(int p0, android.graphics.BlendMode p1) {
        this.target.drawColor(p0, p1);
    }

    @Override
    public void drawColor(long p0, android.graphics.BlendMode p1) {
        this.target.drawColor(p0, p1);
    }

    @Override
    public void drawLine(float p0, float p1, float p2, float p3, android.graphics.Paint p4) {
        this.target.drawLine(p0, p1, p2, p3, p4);
    }

    @Override
    public void drawLines(float[] p0, int p1, int p2, android.graphics.Paint p3) {
        this.target.drawLines(p0, p1, p2, p3);
    }

    @Override
    public void drawLines(float[] p0, android.graphics.Paint p1) {
        this.target.drawLines(p0, p1);
    }

    @Override
    public void drawOval(android.graphics.RectF p0, android.graphics.Paint p1) {
        this.target.drawOval(p0, p1);
    }

    @Override
    public void drawOval(float p0, float p1, float p2, float p3, android.graphics.Paint p4) {
        this.target.drawOval(p0, p1, p2, p3, p4);
    }

    @Override
    public void drawPaint(android.graphics.Paint p0) {
        this.target.drawPaint(p0);
    }

    @Override
    public void drawPath(android.graphics.Path p0, android.graphics.Paint p1) {
        this.target.drawPath(p0, p1);
    }

    @Override
    public void drawPoint(float p0, float p1, android.graphics.Paint p2) {
        this.target.drawPoint(p0, p1, p2);
    }

    @Override
    public void drawPoints(float[] p0, int p1, int p2, android.graphics.Paint p3) {
        this.target.drawPoints(p0, p1, p2, p3);
    }

    @Override
    public void drawPoints(float[] p0, android.graphics.Paint p1) {
        this.target.drawPoints(p0, p1);
    }

    /**
     * Positioned text takes its positions in target's coordinate space, under its current matrix.
     */
    @Override
    public void drawPosText(char[] p0, int p1, int p2, float[] p3, android.graphics.Paint p4) {
        this.target.drawPosText(p0, p1, p2, p3, p4);
    }

    @Override
    public void drawPosText(java.lang.String p0, float[] p1, android.graphics.Paint p2) {
        this.target.drawPosText(p0, p1, p2);
    }

    @Override
    public void drawRect(android.graphics.RectF p0, android.graphics.Paint p1) {
        this.target.drawRect(p0, p1);
    }

    @Override
    public void drawRect(android.graphics.Rect p0, android.graphics.Paint p1) {
        this.target.drawRect(p0, p1);
    }

    @Override
    public void drawRect(float p0, float p1, float p2, float p3, android.graphics.Paint p4) {
        this.target.drawRect(p0, p1, p2, p3, p4);
    }

    @Override
    public void drawRGB(int p0, int p1, int p2) {
        this.target.drawRGB(p0, p1, p2);
    }

    @Override
    public void drawRoundRect(android.graphics.RectF p0, float p1, float p2, android.graphics.Paint p3) {
        this.target.drawRoundRect(p0, p1, p2, p3);
    }

    @Override
    public void drawRoundRect(float p0, float p1, float p2, float p3, float p4, float p5, android.graphics.Paint p6) {
        this.target.drawRoundRect(p0, p1, p2, p3, p4, p5, p6);
    }

    @Override
    public void drawDoubleRoundRect(android.graphics.RectF p0, float p1, float p2, android.graphics.RectF p3, float p4, float p5, android.graphics.Paint p6) {
        this.target.drawDoubleRoundRect(p0, p1, p2, p3, p4, p5, p6);
    }

    @Override
    public void drawDoubleRoundRect(android.graphics.RectF p0, float[] p1, android.graphics.RectF p2, float[] p3, android.graphics.Paint p4) {
        this.target.drawDoubleRoundRect(p0, p1, p2, p3, p4);
    }

    /**
     * Glyph drawing passes the glyph ids, positions and font through without reading them.
     */
    @Override
    public void drawGlyphs(int[] p0, int p1, float[] p2, int p3, int p4, android.graphics.fonts.Font p5, android.graphics.Paint p6) {
        this.target.drawGlyphs(p0, p1, p2, p3, p4, p5, p6);
    }

    /**
     * The layout's text lands here, with x and y as line positions from the layout, and they go to
     * target unchanged. Lines beyond target's real clip are therefore clipped by target rather
     * than skipped by the layout.
     */
    @Override
    public void drawText(char[] p0, int p1, int p2, float p3, float p4, android.graphics.Paint p5) {
        this.target.drawText(p0, p1, p2, p3, p4, p5);
    }

    @Override
    public void drawText(java.lang.String p0, float p1, float p2, android.graphics.Paint p3) {
        this.target.drawText(p0, p1, p2, p3);
    }

    @Override
    public void drawText(java.lang.String p0, int p1, int p2, float p3, float p4, android.graphics.Paint p5) {
        this.target.drawText(p0, p1, p2, p3, p4, p5);
    }

    @Override
    public void drawText(java.lang.CharSequence p0, int p1, int p2, float p3, float p4, android.graphics.Paint p5) {
        this.target.drawText(p0, p1, p2, p3, p4, p5);
    }

    @Override
    public void drawTextOnPath(char[] p0, int p1, int p2, android.graphics.Path p3, float p4, float p5, android.graphics.Paint p6) {
        this.target.drawTextOnPath(p0, p1, p2, p3, p4, p5, p6);
    }

    @Override
    public void drawTextOnPath(java.lang.String p0, android.graphics.Path p1, float p2, float p3, android.graphics.Paint p4) {
        this.target.drawTextOnPath(p0, p1, p2, p3, p4);
    }

    /**
     * Text runs keep their context range as given, and the boolean is the run's right-to-left
     * flag.
     */
    @Override
    public void drawTextRun(char[] p0, int p1, int p2, int p3, int p4, float p5, float p6, boolean p7, android.graphics.Paint p8) {
        this.target.drawTextRun(p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    @Override
    public void drawTextRun(java.lang.CharSequence p0, int p1, int p2, int p3, int p4, float p5, float p6, boolean p7, android.graphics.Paint p8) {
        this.target.drawTextRun(p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    @Override
    public void drawTextRun(android.graphics.text.MeasuredText p0, int p1, int p2, int p3, int p4, float p5, float p6, boolean p7, android.graphics.Paint p8) {
        this.target.drawTextRun(p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    @Override
    public void drawVertices(android.graphics.Canvas.VertexMode p0, int p1, float[] p2, int p3, float[] p4, int p5, int[] p6, int p7, short[] p8, int p9, int p10, android.graphics.Paint p11) {
        this.target.drawVertices(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11);
    }

    /**
     * A render node recorded elsewhere is drawn into target. Nothing here clears target
     * afterwards; that is left to the caller.
     */
    @Override
    public void drawRenderNode(android.graphics.RenderNode p0) {
        this.target.drawRenderNode(p0);
    }
}
