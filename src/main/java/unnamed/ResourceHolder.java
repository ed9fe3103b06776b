/*
 * Groups four empty lookup tables created up front: two ArrayMaps, a SparseArray keyed by int and
 * a LongSparseArray2.
 */
package unnamed;

import android.util.SparseArray;

public final class ResourceHolder {
    public final androidx.collection.ArrayMap primaryMap = new androidx.collection.ArrayMap(0);
    public final SparseArray idArray = new SparseArray<>();
    public final LongSparseArray2 longIdArray = new LongSparseArray2(null);
    public final androidx.collection.ArrayMap secondaryMap = new androidx.collection.ArrayMap(0);
}
