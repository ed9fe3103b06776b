package unnamed;

import android.util.SparseArray;

/**
 * An adapter's facet providers, one per item view type.
 */
public class FacetAdapter {
    public final SparseArray facetProviders = new SparseArray();
}
