/*
 * Saves a SparseArray of Parcelables along with the superclass state. The parcel holds the super
 * state, the entry count, every key as an int array, then the values as a Parcelable array in the
 * same order, and the Parcel constructor reads them back in exactly that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseArraySavedState extends SavedStateBase {
    public SparseArray values;
    public static final Parcelable.Creator<SparseArraySavedState> CREATOR = new SavedStateCreator(1);

    public SparseArraySavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        int count = source.readInt();
        int[] keys = new int[count];
        // readIntArray requires this array's length to equal the written count, which is why the
        // count comes first.
        source.readIntArray(keys);
        Parcelable[] values = source.readParcelableArray(loader);
        this.values = new SparseArray<>(count);
        for (int i = 0; i < count; i++) {
            this.values.append(keys[i], values[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        SparseArray sparseArray = this.values;
        // A null map, as left by the superState constructor, is written as zero entries and reads
        // back as an empty SparseArray.
        int size = sparseArray != null ? sparseArray.size() : 0;
        dest.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] parcelables = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            keys[i] = this.values.keyAt(i);
            parcelables[i] = (Parcelable) this.values.valueAt(i);
        }
        dest.writeIntArray(keys);
        dest.writeParcelableArray(parcelables, flags);
    }

    public SparseArraySavedState(Parcelable superState) {
        super(superState);
    }
}
