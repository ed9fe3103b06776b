/*
 * Draw callback that first draws the existing content and then paints a rectangle over it with the
 * stored paint source and style. Each parameter is chosen by a bit of the fixed 0x68 mask. Bits 2,
 * 4 and 0x10 are clear, so the stored position, size and style are used, while bit 8 is set, which
 * gives a paint factor of 1.0f.
 */
package unnamed;

public final class ColorRectDraw implements ScopeInitializer {
    public final PaintSource shape;
    public final long position;
    public final long size;
    public final AnalyticsHolder brush;

    public ColorRectDraw(Style style, long j, long j2, AnalyticsHolder analyticsHolder) {
        this.shape = style;
        this.position = j;
        this.size = j2;
        this.brush = analyticsHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawer drawer = (ContentDrawer) obj;
        // The content is drawn first so the rectangle lands on top of it.
        drawer.drawContent();
        long offset = (0x68 & 2) != 0 ? 0L : this.position;
        long jSubtractOffsets = (0x68 & 4) != 0 ? CommonHelpers.subtractOffsets(drawer.getSize(), offset) : this.size;
        float f = (0x68 & 8) != 0 ? 1.0f : 0.0f;
        AnalyticsHolder drawStyle = (0x68 & 0x10) != 0 ? FillStyle.FILL : this.brush;
        PaintScope drawContext = drawer.drawContext;
        RenderCanvas canvas = drawContext.holder.canvas;
        // offsets and sizes pack two floats into one long: x in the high bits, y in the low bits
        int i = (int) (offset >> 32);
        float fIntBitsToFloat = Float.intBitsToFloat(i);
        int i2 = (int) (offset & 4294967295L);
        float fIntBitsToFloat2 = Float.intBitsToFloat(i2);
        // Right is left plus width and bottom is top plus height. For example, position (10, 20)
        // and size (30, 40) give a rectangle from (10, 20) to (40, 60).
        float fIntBitsToFloat3 = Float.intBitsToFloat(i) + Float.intBitsToFloat((int) (jSubtractOffsets >> 32));
        float fIntBitsToFloat4 = Float.intBitsToFloat(i2) + Float.intBitsToFloat((int) (4294967295L & jSubtractOffsets));
        // The paint is built again on every call from the shape, the style and the 1.0f factor.
        PaintWrapper paint = drawContext.buildPaint(this.shape, drawStyle, f, null, 3, 1);
        canvas.drawRect(fIntBitsToFloat, fIntBitsToFloat2, fIntBitsToFloat3, fIntBitsToFloat4, paint);
        return UnitValue.INSTANCE;
    }
}
