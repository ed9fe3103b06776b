/*
 * Lays out a list of display objects in one horizontal row: x positions run from the start padding
 * forward, or backward when right-to-left is in effect. Each item is then placed vertically by
 * alignment, and the whole row is shifted by justification when it is narrower than the target
 * width. merge returns the measured width in scale and the height in friction. The setters
 * dispatch invalidator only when a value actually changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ColumnLayout implements ItemMerger {
    public boolean isRtlEnabled;
    public float topPadding;
    public float bottomPadding;
    public float startPadding;
    public float endPadding;
    public float itemSpacing;
    public final Signal invalidator = new Signal(false);
    /** The layout's change signal under the name its containers' owners fire it by. */
    public final Signal onChange = this.invalidator;
    /**
     * Scratch list used during merge only; it is cleared at the start and again before returning.
     */
    public final ArrayList rootItems = new ArrayList<>();
    /**
     * Default 1 matches none of the special alignment cases in merge, so items sit at the top
     * padding; justification 5 likewise gives start placement.
     */
    public int alignment = 1;
    public int justification = 5;

    public ColumnLayout() {
        new LinkedHashMap<>();
    }

    @Override
    public final FlingModel merge(ArrayList items, FlingModel constraints, FlingModel result) {
        // Items are laid out right to left only when enabled and the locale is RTL
        boolean reversed = isRtlEnabled && LocaleManager.rtl;
        // Starts below any real height; with no items it stays -1, so contentHeight becomes the
        // top plus bottom padding minus one.
        float maxHeight = -1.0f;
        float direction = reversed ? -1.0f : 1.0f;
        float targetHeight = Float.NaN;
        float targetWidth;
        // Constraints carry the target width in scale and the target height in friction; NaN, or
        // null constraints, means the size is taken from the content.
        if (constraints != null) {
            targetWidth = constraints.scale;
        } else {
            targetWidth = Float.NaN;
        }
        if (constraints != null) {
            targetHeight = constraints.friction;
        }
        ArrayList rootItems = this.rootItems;
        rootItems.clear();
        // In right-to-left mode x runs negative from 0, so the start padding lies to the right of
        // the first item.
        float x = startPadding * direction + 0.0f;
        int size = items.size();
        for (int index = 0; index < size; index++) {
            DisplayObject node = (DisplayObject) items.get(index);
            boolean sizable = node instanceof Sizable;
            float width = sizable ? ((Sizable) node).getWidth() : 0.0f;
            float nodeX = (float) Math.floor(x);
            if (reversed) {
                // In reverse the item's right edge sits at the running x, e.g. start padding 10
                // and width 30 give x -10 and nodeX -40. Items that are not Sizable count as zero
                // width and height.
                nodeX -= width;
            }
            node.setX(nodeX);
            x = CommonHelpers.mapSumScale(width, itemSpacing, direction, x);
            maxHeight = Math.max(maxHeight, sizable ? ((Sizable) node).getHeight() : 0.0f);
            rootItems.add(node);
        }

        float contentHeight = maxHeight + topPadding + bottomPadding;
        if (Float.isNaN(targetHeight)) {
            // With no target height, the content height is used, clamped to at least 0.
            targetHeight = Math.min(Float.POSITIVE_INFINITY, Math.max(0.0f, contentHeight));
        }

        float count = rootItems.size();
        for (int index = 0; index < count; index++) {
            DisplayObject node = (DisplayObject) rootItems.get(index);
            int alignment = this.alignment;
            // 2: center, 3: bottom, 4: stretch, otherwise top
            if (alignment != 2) {
                if (alignment != 3) {
                    float midPanY = topPadding;
                    if (alignment != 4) {
                        node.setY((float) Math.floor(midPanY + 0.0f));
                    } else {
                        node.setY((float) Math.floor(midPanY + 0.0f));
                        // Stretch gives each Sizable item the full target height minus both
                        // paddings.
                        float itemHeight = targetHeight - topPadding - bottomPadding;
                        if (node instanceof Sizable) {
                            ((Sizable) node).setHeight(itemHeight);
                        }
                    }
                } else {
                    float highY = node instanceof Sizable ? ((Sizable) node).getHeight() : 0.0f;
                    // Bottom alignment puts the item's lower edge at the bottom padding, e.g.
                    // target 100, bottom padding 10 and height 30 give y 60.
                    node.setY((float) Math.floor(0.0f + targetHeight - bottomPadding - highY));
                }
            } else {
                float top = topPadding;
                float f12 = node instanceof Sizable ? ((Sizable) node).getHeight() : 0.0f;
                node.setY((float) Math.floor(MathUtils.remapLinear(targetHeight - top - bottomPadding, f12, 2.0f, 0.0f + top)));
            }
        }

        // Removes one item spacing and adds the end padding, both in the direction of travel; abs
        // turns the right-to-left result positive.
        float totalWidth = Math.abs(x - itemSpacing * direction + endPadding * direction - 0.0f);
        if (Float.isNaN(targetWidth)) {
            targetWidth = Math.min(Float.POSITIVE_INFINITY, Math.max(0.0f, totalWidth));
        }
        // Justification only applies when there is spare room, e.g. target 200 and total 150
        // centered give a shift of 25. The shift is added in positive x even in right-to-left
        // mode.
        if (totalWidth < targetWidth) {
            int justification = this.justification;
            float shift;
            // 7: align to end, 6: center, otherwise start
            if (justification == 7) {
                shift = targetWidth - totalWidth;
            } else if (justification == 6) {
                shift = (targetWidth - totalWidth) / 2.0F;
            } else {
                shift = 0.0f;
            }

            if (shift != 0.0f) {
                for (int index = 0; index < count; index++) {
                    DisplayObject node = (DisplayObject) rootItems.get(index);
                    node.setX((float) Math.floor(node.getX() + shift));
                }
            }
        }

        rootItems.clear();
        // Reuses the caller's result object when one is given, otherwise allocates a new one.
        FlingModel r = result != null ? result : new FlingModel(0);
        r.scale = totalWidth;
        // Stretch reports the target height because items were resized to it; the other alignments
        // report the content height.
        r.friction = this.alignment == 4 ? targetHeight : contentHeight;
        return r;
    }

    public final void setItemSpacing(float v1) {
        // An unchanged value returns early, so listeners are not fired for no-op sets; the other
        // setters follow the same rule.
        if (itemSpacing == v1) {
            return;
        }
        itemSpacing = v1;
        invalidator.dispatch(null);
    }

    public final void setJustification(int v1) {
        if (justification == v1) {
            return;
        }
        justification = v1;
        invalidator.dispatch(null);
    }

    /**
     * Sets all four sides to one value, and each side that changes dispatches separately, so one
     * call can fire invalidator up to four times.
     */
    public final void setPadding(float v1) {
        Signal invalidator = this.invalidator;
        if (startPadding != v1) {
            startPadding = v1;
            invalidator.dispatch(null);
        }
        if (endPadding != v1) {
            endPadding = v1;
            invalidator.dispatch(null);
        }
        if (topPadding != v1) {
            topPadding = v1;
            invalidator.dispatch(null);
        }
        if (bottomPadding == v1) {
            return;
        }
        bottomPadding = v1;
        invalidator.dispatch(null);
    }

    public final void setAlignmentCenter() {
        if (alignment == 2) {
            return;
        }
        alignment = 2;
        invalidator.dispatch(null);
    }
}
