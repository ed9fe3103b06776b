package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout params of a LayoutManagerHost child: the recycler's params plus the alignment facet that
 * the child's view holder (or its adapter) provides.
 */
public class GridLayoutParams extends RecyclerView.LayoutParams {
    public Cache alignmentFacet;

    public GridLayoutParams(int width, int height) {
        super(width, height);
    }
}
