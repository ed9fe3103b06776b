/*
 * Stacks children top to bottom with paddings and a fixed gap, then places each horizontally by
 * the alignment code and shifts them all vertically by the distribution code when a height
 * constraint leaves spare room. merge reads the width and height limits from the bounds model and
 * writes the resulting width and content height into the output model. The setters fire the change
 * signal so owners can lay out again; the padding setters fire even when the value is unchanged,
 * while spacing and alignment skip equal values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class VerticalLayout implements ItemMerger {

    /**
     * Scratch list filled during merge and emptied before it returns.
     */
    public final ArrayList<DisplayObject> children = new ArrayList<>();
    public final Signal changeSupport = new Signal(false);
    /** The layout's change signal under the name its containers' owners fire it by. */
    public final Signal onChange = this.changeSupport;
    public float leftPadding, rightPadding, topPadding, bottomPadding;
    public float spacing;

    public int alignment;
    public int distribution;
    /** Stacks the children from the last one down (ForecastPanel's tile column). */
    public boolean reverse;

    public VerticalLayout() {
        new LinkedHashMap<>();
        // Distribution 1 and alignment 4 reach the default cases: no vertical shift and children
        // at the left padding.
        distribution = 1;
        alignment = 4;
    }

    @Override
    public FlingModel merge(ArrayList<DisplayObject> children,
            FlingModel bounds, FlingModel model) {
        // NaN marks an unconstrained axis; with bounds null both axes are unconstrained.
        float constraint = bounds != null ? bounds.scale : Float.NaN;
        float heightConstraint = bounds != null ? bounds.friction : Float.NaN;

        // Layout children descending
        float y = 0.0f + topPadding, maxWidth = -1.0f;
        this.children.clear();
        for(int n = 0, size = children.size(); n < size; n++) {
            // With reverse set the last child is placed at the top.
            DisplayObject child = children.get(reverse ? size - 1 - n : n);
            child.setY((float) Math.floor(y));
            y += (child instanceof Sizable ? ((Sizable) child).getHeight() : 0.0f) + spacing;
            maxWidth = Math.max(maxWidth, child instanceof Sizable ? ((Sizable) child).getWidth() : 0.0f);
            this.children.add(child);
        }
        // The gap added after the last child is taken back; with top 10, gap 5, bottom 10 and
        // heights 20 and 30, children sit at 10 and 35 and the height is 75.
        y -= spacing;
        y += bottomPadding - 0.0f;
        // With no children maxWidth stays -1, so the content width is the two paddings minus 1 and
        // the height is top minus gap plus bottom.
        float contentWidth = 0.0f + maxWidth + leftPadding + rightPadding;

        // The width constraint wins when set; otherwise the content width is used, never below 0.
        float layoutWidth = !Float.isNaN(constraint)
            ? constraint : Math.min(Float.POSITIVE_INFINITY, Math.max(0.0f, contentWidth));

        // Horizontal alignment
        for(int i = 0, size = this.children.size(); i < size; i++) {
            DisplayObject child = this.children.get(i);
            switch(alignment) {
            case 7: { // fill
                float width = layoutWidth - leftPadding - rightPadding;
                DisplayObject item = child;
                // The width is capped at the child's maximum width, and a child that is not a
                // SizedControl gets 0; with layout width 200, paddings 10 and maximum 100, the
                // width is 100 and x is floor(80/2 + 10) = 50.
                width = Math.min(item instanceof SizedControl ? ((SizedControl) item).getMaxWidth2() : 0.0f, width);
                child.setX((float) Math.floor((layoutWidth - leftPadding - rightPadding - width) / 2.0 + (leftPadding + 0.0f)));
                if(item instanceof Sizable) ((Sizable) item).setWidth(width);
                break; }
            case 6: // right
                DisplayObject item = child;
                // Right edge of the child meets the right padding: x is layout width minus right
                // padding minus child width.
                child.setX((float) Math.floor(0.0f + layoutWidth - rightPadding - (item instanceof Sizable ? ((Sizable) item).getWidth() : 0.0f)));
                break;
            case 5: // center
                float totalWidth = layoutWidth - leftPadding - rightPadding;
                item = child;
                child.setX((float) Math.floor(MathUtils.remapLinear(totalWidth, item instanceof Sizable ? ((Sizable) item).getWidth() : 0.0f, 2.0f, 0.0f + leftPadding)));
                break;
            default:
                child.setX((float) Math.floor(0.0f + leftPadding));
            }
        }

        // Without a height constraint layoutHeight equals the content height, so the shift below
        // only happens under a taller height constraint.
        float layoutHeight = !Float.isNaN(heightConstraint)
            ? heightConstraint : Math.min(Float.POSITIVE_INFINITY, Math.max(0.0f, y));

        // Distribute children vertically
        if(y < layoutHeight) {
            float offset;
            switch(distribution) {
            case 3: // end
                offset = layoutHeight - y;
                break;
            case 2: // center
                // With layout height 100 and content 75, end shifts every child down 25 and center
                // by 12.5, each then floored.
                offset = (layoutHeight - y) / 2;
                break;
            default: offset = 0.0f;
            }
    
            if(offset != 0.0f) {
                for(int i = 0, size = this.children.size(); i < size; i++) {
                    DisplayObject child = this.children.get(i);
                    child.setY((float) Math.floor(child.getY() + offset));
                }
            }
        }

        this.children.clear();
        if(model == null) model = new FlingModel(0);
        // Fill reports the layout width; every other alignment reports the content width, while
        // the height is always the content height, not the constrained one.
        model.scale = alignment == 7 ? layoutWidth : contentWidth;
        model.friction = y;
        return model;
    }

    /** The paddings, gap and alignment under the names the landscape editor sets them by. */
    public float getPaddingTop() {
        return topPadding;
    }

    public void setPaddingTop(float value) {
        topPadding = value;
        changeSupport.dispatch(null);
    }

    public float getPaddingRight() {
        return rightPadding;
    }

    public void setPaddingRight(float value) {
        rightPadding = value;
        changeSupport.dispatch(null);
    }

    public float getPaddingBottom() {
        return bottomPadding;
    }

    public void setPaddingBottom(float value) {
        bottomPadding = value;
        changeSupport.dispatch(null);
    }

    public float getPaddingLeft() {
        return leftPadding;
    }

    public void setPaddingLeft(float value) {
        leftPadding = value;
        changeSupport.dispatch(null);
    }

    public void setGap(float value) {
        setSpacing(value);
    }

    public void setAlign(int value) {
        setAlignment(value);
    }

    public void alignCenter() {
        setAlignment(5);
    }

    public void setSpacing(float value) {
        if(spacing == value) return;
        spacing = value;
        changeSupport.dispatch(null);
    }

    public void setAlignment(int value) {
        if(alignment == value) return;
        alignment = value;
        changeSupport.dispatch(null);
    }
}
