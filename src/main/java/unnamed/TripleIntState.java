/*
 * Saved view state that carries three ints after the superclass data. writeToParcel appends them,
 * and the Parcel constructor reads them back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripleIntState extends ViewSavedState {
    public static final Parcelable.Creator<TripleIntState> CREATOR = new MultiParcelCreator(25);
    public int firstValue;
    public int secondValue;
    public int thirdValue;

    public TripleIntState(Parcel parcel) {
        // Reads the superclass portion first, matching writeToParcel, which calls super before
        // writing the ints.
        super(parcel, 0);
        this.firstValue = parcel.readInt();
        this.secondValue = parcel.readInt();
        this.thirdValue = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // The order must match the reads in the Parcel constructor, or the values come back
        // swapped.
        parcel.writeInt(this.firstValue);
        parcel.writeInt(this.secondValue);
        parcel.writeInt(this.thirdValue);
    }

    public TripleIntState() {
    }
}
