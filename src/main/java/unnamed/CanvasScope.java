package unnamed;

/**
 * A draw scope that draws into the canvas of its draw parameters (Compose's CanvasDrawScope): the
 * layers and the layout nodes' draw scopes draw through one. context is its draw context (the
 * PaintScope's scissor). Colours are packed longs; a style is FillStyle or StrokeStyle.
 */
public final class CanvasScope extends PaintScope {
    public final CanvasContext context;

    public CanvasScope() {
        DrawParams2 params = new DrawParams2();
        params.density = LayoutNodeKt.DefaultScope;
        params.layoutDirection = androidx.compose.ui.unit.LayoutDirection.Ltr;
        this.holder = params;
        this.context = new CanvasContext(this);
        this.scissor = this.context;
    }

    @Override
    public PaintWrapper buildColorPaint(long color, AnalyticsHolder style, float alpha, ColorFilterHolder colorFilter, int blendMode) {
        PaintWrapper paint = Paints.create();
        paint.setColorValue(color);
        if (alpha != 1.0F) {
            paint.setOpacity(paint.paint.getAlpha() / 255.0F * alpha);
        }
        configure(paint, style, colorFilter, blendMode);
        return paint;
    }

    /**
     * The copy's brushes set no paint of their own, so a brush draws as the default (black) paint
     * at the given alpha.
     */
    @Override
    public PaintWrapper buildPaint(InputStreamSource brush, AnalyticsHolder style, float alpha, ColorFilterHolder colorFilter, int blendMode, int filterQuality) {
        PaintWrapper paint = Paints.create();
        paint.setColorValue(0xFF00000000000000L);
        paint.setOpacity(alpha);
        paint.paint.setFilterBitmap(filterQuality != 0);
        configure(paint, style, colorFilter, blendMode);
        return paint;
    }

    private static void configure(PaintWrapper paint, AnalyticsHolder style, ColorFilterHolder colorFilter, int blendMode) {
        if (style instanceof StrokeStyle) {
            StrokeStyle stroke = (StrokeStyle) style;
            paint.setPaintStyle(1);
            paint.paint.setStrokeWidth(stroke.width);
            paint.paint.setStrokeMiter(stroke.miter);
        } else {
            paint.setPaintStyle(0);
        }
        paint.setColorFilterHolder(colorFilter);
        paint.setBlendModeValue(blendMode);
    }

    /**
     * Draws the part of image at srcOffset of srcSize at the top-left, unscaled.
     */
    @Override
    public void drawBitmap(BitmapWrapper image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilterHolder colorFilter, int blendMode) {
        PaintWrapper paint = buildPaint(null, FillStyle.DEFAULT, alpha, colorFilter, blendMode, 1);
        this.holder.canvas.drawBitmapRegion(image, srcOffset, srcSize, 0L, paint);
    }

    @Override
    public void drawPath(PathWrapper path, InputStreamSource brush, float alpha, AnalyticsHolder style, int blendMode) {
        this.holder.canvas.drawPath(path, buildPaint(brush, style, alpha, null, blendMode, 1));
    }

    @Override
    public void drawRect(long color, long topLeft, long size, float alpha, AnalyticsHolder style, ColorFilterHolder colorFilter, int blendMode) {
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        float right = left + Float.intBitsToFloat((int) (size >> 32));
        float bottom = top + Float.intBitsToFloat((int) (size & 0xffffffffL));
        this.holder.canvas.drawRect(left, top, right, bottom, buildColorPaint(color, style, alpha, colorFilter, blendMode));
    }
}
