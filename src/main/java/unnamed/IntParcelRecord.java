package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/**
 * A saved state with one int value after the super state (MultiParcelCreator kind 18).
 */
public class IntParcelRecord extends AbsSavedState {
    public static final Parcelable.Creator<IntParcelRecord> CREATOR = new MultiParcelCreator(18);
    public int value;

    public IntParcelRecord(Parcel parcel) {
        super(parcel);
    }

    /** Writes the value after the super state, in the order MultiParcelCreator reads it. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(value);
    }
}
