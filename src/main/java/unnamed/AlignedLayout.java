/*
 * Positions a header and a target object inside a resizable element. The header is stretched to
 * the element's full size. The target is placed above the element, or mirrored below it, and is
 * either centred or moved toward a requested x. Both children are added in the constructor, layout
 * runs only once a width exists, and a colour change is passed to both children.
 */
package unnamed;

public final class AlignedLayout extends ResizableElement {
    public final NinePatchLayout header;
    public int align;
    public float offsetX;
    public final ScalableDisplayObject target;
    
    public AlignedLayout(ScalableDisplayObject target, NinePatchLayout header) {
        this.header = header;
        // Align 4 places the target above the element and 3 mirrors it below; a NaN offsetX means
        // the target is centred.
        this.align = 4;
        this.offsetX = Float.NaN;
        this.addChild(header);
        this.target = target;
        this.addChild(target);
    }
    
    @Override
    public final void invalidateLayout() {
        // A NaN width means the element has not been sized yet, so layout is skipped entirely.
        if (!Float.isNaN(this.width)) {
            int align = this.align;
            ScalableDisplayObject target = this.target;
            switch (align) {
                case 3:
                    target.setScaleY(-1f);
                    // With scaleY -1 the image is mirrored about its origin, so y is moved down by
                    // the target height plus the element height to place the flipped image past
                    // the element's height.
                    target.setY(target.getHeight() + this.height);
                    break;
                case 4:
                    target.setScaleY(1f);
                    target.setY(-target.getHeight());
                    break;
                default:
                    // Any align other than 3 or 4 reports an error and returns, leaving the
                    // target's x and the header size unchanged.
                    Checks.throwError(StringConcat.appendInt(align, "Unexpected align="));
                    return;
            }

            float offsetX = this.offsetX;
            // The x is clamped to stay between half the target width and width minus that half.
            // Example: width 200, target 40 gives 80 when centred; offsetX 190 becomes 180 and
            // offsetX 5 becomes 20.
            target.setX(Float.isNaN(offsetX) ? this.width / 2f - target.getWidth() / 2f : Math.max(Math.min(offsetX, this.width - target.getWidth() / 2f), target.getWidth() / 2f));
            float width = this.width;
            float height = this.height;
            Sizable header = this.header;
            if (header != null) {
                header.setSize(width, height);
            }
        }
    }
    
    @Override
    public final void setColor(int color) {
        this.header.setColor(color);
        // The header gets setColor while the target gets setColorLight.
        this.target.setColorLight(color);
    }
}
