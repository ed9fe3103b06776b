package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Drawing surface that extends UnitConverter with calls that draw images, paths and rounded
 * rectangles using alpha, colour filter and blend mode. Positions and sizes are passed as packed
 * longs, and getters expose the canvas, packed colour, packed size and layout direction.
 */
public interface DrawContext extends UnitConverter {
    void drawImage(BitmapWrapper image, long srcOffset, long srcSize, long dstOffset, float alpha, ColorFilterHolder colorFilter, int blendMode);

    void drawPath(PathWrapper path, InputStreamSource brush, float alpha, AnalyticsHolder style, int blendMode);

    BitmapBackupManager getNativeCanvas();

    long getColorPacked();

    long getSizePacked();

    LayoutDirection getLayoutDirection();

    void drawRoundRect(long topLeft, long size, long cornerRadius, float alpha, AnalyticsHolder style, ColorFilterHolder colorFilter, int blendMode);

}
