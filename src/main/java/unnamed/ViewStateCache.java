package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import java.util.HashMap;

/**
 * Saved view hierarchy states of adapter items, keyed by the item position as a string.
 */
public final class ViewStateCache extends HashMap<String, SparseArray<Parcelable>> {
}
