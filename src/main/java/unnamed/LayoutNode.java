package unnamed;

import java.util.ArrayList;

/**
 * A node of a measured layout tree: its cached size (NaN until measured), whether that size is
 * out of date, and its children.
 */
public class LayoutNode {
    public float cachedSize = Float.NaN;
    public boolean sizeDirty;
    public final ArrayList<LayoutNode> children = new ArrayList<>();

    public final float resolvedSize() {
        return this.cachedSize;
    }
}
