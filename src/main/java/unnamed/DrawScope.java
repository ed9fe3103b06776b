package unnamed;

/**
 * A scope that draws into a canvas (Compose's DrawScope), as the tree's copy of Compose UI calls
 * it: its size (packed floats) and the image, path and rectangle drawing calls. Style is a fill or
 * stroke (FillStyle, StrokeStyle), blendMode a Compose blend mode code.
 */
public interface DrawScope {
    long getSize();

    /**
     * The centre of the drawing area (Compose's DrawScope.center): half the width and half the
     * height of the size, packed as an offset the way the tree packs offsets.
     */
    default long getCenter() {
        long size = getSize();
        return MemoryUtils.packOffset(PackedSize.getWidth(size) / 2.0F, PackedSize.getHeight(size) / 2.0F);
    }

    void drawBitmap(BitmapWrapper image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilterHolder colorFilter, int blendMode);

    void drawPath(PathWrapper path, InputStreamSource brush, float alpha, AnalyticsHolder style, int blendMode);

    void drawRect(long color, long topLeft, long size, float alpha, AnalyticsHolder style, ColorFilterHolder colorFilter, int blendMode);
}
