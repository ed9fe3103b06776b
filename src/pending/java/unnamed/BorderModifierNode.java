/*
 * Modifier element that draws a border with a fixed width of 1.0 and a given brush and shape.
 * createNode makes a BorderNode from these values, and updateNode copies them onto an existing
 * node, redrawing only when a value differs. equals and hashCode cover the same three values.
 */
package unnamed;

public final class BorderModifierNode extends ModifierNodeElement {
    public final Brush brush;
    public final EventSource shape;

    @Override
    public final boolean equals(Object other) {
        // The width is always the constant 1.0, so only brush and shape can make two elements
        // differ.
        return this == other || (other instanceof BorderModifierNode && FloatMath.areEqual(1.0f, 1.0f) && brush.equals(((BorderModifierNode) other).brush) && shape.equals(((BorderModifierNode) other).shape));
    }

    @Override
    public final ItemKey createNode() {
        return new BorderNode(brush, shape);
    }

    @Override
    public final int hashCode() {
        return shape.hashCode() + ((brush.hashCode() + (Float.floatToIntBits(1.0f) * 31)) * 31);
    }

    @Override
    public final void updateNode(ItemKey node) {
        BorderNode borderNode = (BorderNode) node;
        float width = borderNode.width;
        DrawingModifierNode drawingModifierNode = borderNode.drawNode;
        // Each changed property triggers a redraw; when nothing changed, the node is not
        // invalidated.
        if (!FloatMath.areEqual(width, 1.0f)) {
            borderNode.width = 1.0f;
            drawingModifierNode.invalidateDraw();
        }
        if (!AppUtilsKt.areEqual(borderNode.brush, brush)) {
            borderNode.brush = brush;
            drawingModifierNode.invalidateDraw();
        }
        // A shape change also calls AngleMath.invalidate on the node, unlike a width or brush
        // change.
        if (!AppUtilsKt.areEqual(borderNode.shape, shape)) {
            borderNode.shape = shape;
            drawingModifierNode.invalidateDraw();
            AngleMath.invalidate(borderNode);
        }
    }

    @Override
    public final String toString() {
        return "BorderModifierNodeElement(width=" + FloatMath.format(1.0f) + ", brush=" + brush + ", shape=" + shape + ')';
    }

    public BorderModifierNode(Brush brush, EventSource shape) {
        this.brush = brush;
        this.shape = shape;
    }
}
