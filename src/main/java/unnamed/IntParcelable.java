package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved state of one int (MultiParcelCreator kind 0, which reads only value). Only the creator
 * names it in the tree.
 */
public final class IntParcelable implements Parcelable {
    public static final Parcelable.Creator<IntParcelable> CREATOR = new MultiParcelCreator(0);
    public int value;

    public IntParcelable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes value, the one field MultiParcelCreator reads. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(value);
    }
}
