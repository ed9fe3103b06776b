package android.support.v4.util;

/** The support library's LongSparseArray under its old name (see SimpleArrayMap). */
public class LongSparseArray<E> extends androidx.collection.LongSparseArray<E> {
    public LongSparseArray() {
        super();
    }
}
