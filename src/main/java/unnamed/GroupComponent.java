package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of a vector image (Compose's GroupComponent), filled from a GroupSpec: its name, its
 * transform (isMatrixDirty set when a part of it changes), the path that clips its children
 * (isClipPathDirty) and the child components in drawing order.
 */
public final class GroupComponent extends VectorComponent {
    public String name = "";
    public float rotation;
    public float pivotX;
    public float pivotY;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float translationX;
    public float translationY;
    public boolean isMatrixDirty = true;
    public List clipPathData = new ArrayList();
    public boolean isClipPathDirty = true;
    public final ArrayList children = new ArrayList();

    /**
     * Puts the component at index among the children (after them when index is their count).
     */
    public final void insertAt(int index, VectorComponent component) {
        if (index < this.children.size()) {
            this.children.add(index, component);
        } else {
            this.children.add(component);
        }
        invalidate();
    }
}
