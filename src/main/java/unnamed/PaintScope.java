package unnamed;

/**
 * The scope that draws into a canvas with its draw parameters (Compose's CanvasDrawScope), as the
 * tree's copy of Compose UI reads it: the parameters (holder: density, direction, canvas, size)
 * and the paints configured for a draw call. The app's composables draw through the served
 * Compose UI, so this copy declares only what its callers use.
 */
public abstract class PaintScope implements DrawScope {
    public DrawParams2 holder;
    /**
     * The draw context (Compose's CanvasDrawScope.drawContext): its canvas, size and transform.
     */
    public Scissor scissor;

    /**
     * The draw context (Compose's CanvasDrawScope.drawContext), scissor under the name the layer
     * drawing reads.
     */
    public final Scissor getDrawContext() {
        return this.scissor;
    }

    @Override
    public final long getSize() {
        return this.holder.size;
    }

    /**
     * The paint for a solid color draw, set up with the style, alpha, color filter and blend mode.
     */
    public static PaintWrapper buildColorPaint(PaintScope scope, long color, AnalyticsHolder style, float alpha, ColorFilterHolder colorFilter, int blendMode) {
        return scope.buildColorPaint(color, style, alpha, colorFilter, blendMode);
    }

    public abstract PaintWrapper buildColorPaint(long color, AnalyticsHolder style, float alpha, ColorFilterHolder colorFilter, int blendMode);

    /**
     * The paint for a brush draw (a null brush draws black), set up with the style, alpha, color
     * filter, blend mode and filter quality.
     */
    public abstract PaintWrapper buildPaint(InputStreamSource brush, AnalyticsHolder style, float alpha, ColorFilterHolder colorFilter, int blendMode, int filterQuality);
}
