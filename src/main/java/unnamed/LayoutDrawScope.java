/*
 * Exposes a CanvasScope to a layout node's draw modifiers. Size, layout direction and the bitmap,
 * path and rect calls are forwarded to drawScope, while drawAt draws a path straight onto the
 * scope holder's canvas.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * The draw scope a layout node's draw modifiers draw in (Compose's LayoutNodeDrawScope): it draws
 * through its canvas scope (drawScope), and drawContent draws what the modifier wraps.
 */
public abstract class LayoutDrawScope implements ContentCanvas {
    public final CanvasScope drawScope;

    public LayoutDrawScope(CanvasScope drawScope) {
        this.drawScope = drawScope;
    }

    @Override
    public long getSize() {
        return this.drawScope.getSize();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        // Read from the scope's holder on each call, so it follows the holder's current direction.
        return this.drawScope.holder.layoutDirection;
    }

    @Override
    public void drawBitmap(BitmapWrapper image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilterHolder colorFilter, int blendMode) {
        this.drawScope.drawBitmap(image, srcOffset, srcSize, dstSize, alpha, colorFilter, blendMode);
    }

    @Override
    public void drawPath(PathWrapper path, InputStreamSource brush, float alpha, AnalyticsHolder style, int blendMode) {
        this.drawScope.drawPath(path, brush, alpha, style, blendMode);
    }

    @Override
    public void drawRect(long color, long topLeft, long size, float alpha, AnalyticsHolder style, ColorFilterHolder colorFilter, int blendMode) {
        this.drawScope.drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawAt(PathWrapper path, long color, AnalyticsHolder style) {
        // Skips the scope's drawPath: buildColorPaint makes the paint from the colour and style at
        // alpha 1 with no colour filter, and the holder's canvas draws the path with it.
        this.drawScope.holder.canvas.drawPath(path, this.drawScope.buildColorPaint(color, style, 1.0F, null, 3));
    }
}
