package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of SparseArraySavedState (kind 1, the only one in use), reading with the given
 * class loader.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SparseArraySavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final SparseArraySavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SparseArraySavedState(source, loader);
    }

    @Override
    public final SparseArraySavedState createFromParcel(Parcel source) {
        return new SparseArraySavedState(source, null);
    }

    @Override
    public final SparseArraySavedState[] newArray(int size) {
        return new SparseArraySavedState[size];
    }
}
