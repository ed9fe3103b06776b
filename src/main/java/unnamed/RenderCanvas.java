package unnamed;

public interface RenderCanvas {
    /**
     * Translate current canvas coordinate space.
     *
     * @param dx Distance along X axis.
     * @param dy Distance along Y axis.
     */
    void translate(float dx, float dy);

    /**
     * Draws a text run whose handle is passed as a long, starting at x.
     */
    void drawTextRun(float x, long textRun, PaintWrapper paint);

    /**
     * The source and destination positions are passed as long values.
     */
    void drawBitmapRegion(BitmapWrapper bitmap, long srcX, long srcY, long dstX, PaintWrapper paint);

    void drawPath(PathWrapper path, PaintWrapper paint);

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintWrapper paint);

    void save();

    void restore();

    /**
     * Multiplies the current transform by the given matrix rather than replacing it.
     */
    void concatMatrix(float[] matrix);

    void drawImage(Rect2 rect, DrawTarget target);

    void clipPath(PathWrapper path);

    /**
     * clipOp is passed as an int code chosen by the implementation.
     */
    void clipRect(float left, float top, float right, float bottom, int clipOp);

    /**
     * Scale the current canvas coordinate space by [sx] and [sy].
     *
     * @param sx Amount to scale along the x axis.
     * @param sy Amount to scale along the y axis.
     */
    void scale(float sx, float sy);

    /**
     * Drops every translate, scale and concatMatrix applied so far.
     */
    void resetMatrix();

    void drawPicture(Rect2 bounds);

    void drawRect(float left, float top, float right, float bottom, DrawTarget target);

    void flush();
}
