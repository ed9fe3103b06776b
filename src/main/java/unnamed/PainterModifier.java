/*
 * Draws a shape behind its content, then draws the content. The resolved outline is cached in
 * lastPainter together with the size, layout direction and shape it was built for. When any of
 * them differs, a SwitchTask2 runs under ViewBridge.observeReads and the result is taken from
 * pendingPainter. requestUpdate wipes that cache and requests a redraw, so the next draw resolves
 * the outline again. The outline is drawn as a rectangle, a rounded rectangle or a path, depending
 * on its type.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class PainterModifier extends ItemKey implements Listenable, StateOwner, PlayerControl {
    public long lastSize;
    public LayoutDirection lastLayoutDirection;
    public DebugFlags3 lastPainter;
    public long size;
    public EventSource painter;
    public EventSource cachedPainter;
    public DebugFlags3 pendingPainter;

    @Override
    public final void requestUpdate() {
        // Both packed halves are NaN: no size recorded yet.
        this.lastSize = 9205357640488583168L;
        // With lastSize set to the NaN pair and the other cache fields cleared, the next
        // setListener sees a mismatch and resolves the outline again.
        this.lastLayoutDirection = null;
        this.lastPainter = null;
        this.cachedPainter = null;
        AbstractState.requestRedraw(this);
    }

    @Override
    public final void setListener(ContentCanvas drawScope) {
        PaintScope drawContext = ((LayoutDrawScope) drawScope).drawScope;

        // The RECTANGLE shape skips outline resolution and leaves the cache fields untouched,
        // drawing directly with the `size` value.
        if (painter == LayerScope.RECTANGLE) {
            // `size` is passed where the draw calls take their first packed value; nothing is
            // drawn while it equals LongFormatter.UNSPECIFIED.
            if (!PackedSize.isSameSize(size, LongFormatter.UNSPECIFIED)) {
                CommonHelpers.drawRectAt(drawScope, size, 0L, 0.0F, null, 126);
            }
        } else {
            DebugFlags3 painterNow;

            if (!PackedSize.isSameSize(drawScope.getSize(), lastSize)
                    || drawScope.getLayoutDirection() != lastLayoutDirection
                    || !AppUtilsKt.equalsNullSafe(cachedPainter, painter)) {

                SwitchTask2 task = new SwitchTask2(26, this, drawScope);

                ViewBridge.observeReads(
                        this,
                        task
                );

                // pendingPainter is consumed and cleared so that a later resolution cannot pick up
                // this result again.
                painterNow = pendingPainter;
                pendingPainter = null;
            } else {
                painterNow = lastPainter;
            }

            lastPainter = painterNow;
            lastSize = drawScope.getSize();
            lastLayoutDirection = drawScope.getLayoutDirection();
            cachedPainter = painter;
            if (!PackedSize.isSameSize(size, LongFormatter.UNSPECIFIED)) {
                long drawingSize = size;
                if (painterNow instanceof KeyWrapper) {
                    Rect2 key = ((KeyWrapper) painterNow).key;
                    // Two floats are packed into a long, the first in the high 32 bits and the
                    // second in the low; a key of left 10, top 20, right 110, bottom 70 gives
                    // offset (10, 20) and size (100, 50).
                    long topLeft = (long) Float.floatToRawIntBits(key.left);
                    long offset = (long) Float.floatToRawIntBits(key.top) & 4294967295L | topLeft << 32;
                    float sizeValue = key.right - key.left;
                    float sizeValue2 = key.bottom - key.top;
                    long dstSize = (long) Float.floatToRawIntBits(sizeValue) << 32 | (long) Float.floatToRawIntBits(sizeValue2) & 4294967295L;
                    drawScope.drawRect(drawingSize, offset,
                            dstSize, 1.0f, FillStyle.DEFAULT, null, 3);
                } else if (painterNow instanceof BoundsHolder) {
                    BoundsHolder rectBoundsHolder = (BoundsHolder) painterNow;
                    PathWrapper path = rectBoundsHolder.path;
                    if (path != null) {
                        drawScope.drawAt(path, drawingSize,
                                FillStyle.DEFAULT);
                    } else {
                        RoundRectData roundRect = rectBoundsHolder.rect;
                        float rectTop = roundRect.top;
                        float rectLeft = roundRect.left;
                        // Only the high half of topLeftRadius is read, and it serves as both the x
                        // and the y radius.
                        float radius = Float.intBitsToFloat((int) (roundRect.topLeftRadius >> 32));
                        long corner = (long) Float.floatToRawIntBits(rectLeft) << 32 | (long) Float.floatToRawIntBits(rectTop) & 4294967295L;
                        float width = roundRect.right - rectLeft;
                        float height = roundRect.bottom - rectTop;
                        long rectSize = (long) Float.floatToRawIntBits(width) << 32 | (long) Float.floatToRawIntBits(height) & 4294967295L;
                        long radiusBits = Float.floatToRawIntBits(radius);
                        long rectRadius = (long) Float.floatToRawIntBits(radius) & 4294967295L | radiusBits << 32;

                        RenderCanvas canvas = drawContext.holder.canvas;
                        // The packed values are unpacked back into absolute edges: right is left
                        // plus width, and bottom is top plus height.
                        float left = Float.intBitsToFloat((int) (corner >> 32));
                        float top = Float.intBitsToFloat((int) (corner & 4294967295L));
                        float right = Float.intBitsToFloat((int) (rectSize >> 32)) + Float.intBitsToFloat((int) (corner >> 32));
                        float bottom = Float.intBitsToFloat((int) (rectSize & 4294967295L)) + Float.intBitsToFloat((int) (corner & 4294967295L));
                        float xRadius = Float.intBitsToFloat((int) (rectRadius >> 32));
                        float yRadius = Float.intBitsToFloat((int) (rectRadius & 4294967295L));

                        canvas.drawArc(left, top, right, bottom, xRadius, yRadius,
                                PaintScope.buildColorPaint(
                                        drawContext,
                                        drawingSize,
                                        FillStyle.DEFAULT,
                                        1.0f,
                                        null,
                                        3
                                )
                        );
                    }
                } else if (painterNow instanceof BitmapPainter) {
                    drawScope.drawAt(((BitmapPainter) painterNow).path, drawingSize,
                            FillStyle.DEFAULT);
                } else {
                    // Any other outline type goes to throwNoWhenBranch and returns before
                    // drawContent.
                    ThrowHelpers.throwNoWhenBranch();
                    return;
                }
            }
        }

        // Content is drawn after the outline so that it lies on top.
        drawScope.drawContent();
    }

    @Override
    public final void setCallback(EventListener3 listener) {
        ShapeSupport.applyShape(listener, painter);
    }

    @Override
    public final boolean isMergingSemantics() {
        // These capability flags are fixed at false, and reset has no effect.
        return false;
    }

    @Override
    public final boolean isClosed() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void reset() {
    }
}
