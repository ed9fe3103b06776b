package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a linear list layout (RecyclerView's LinearLayoutManager.SavedState, as the
 * tree keeps it; MultiParcelCreator kind 14): first is the anchor position, second the anchor
 * offset, third whether the anchor is laid out from the end.
 */
public final class TripleInt implements Parcelable {
    public static final Parcelable.Creator<TripleInt> CREATOR = new MultiParcelCreator(14);
    public int first;
    public int second;
    public boolean third;

    public TripleInt() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields in the order MultiParcelCreator reads them; the flag as 1 or 0. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(first);
        parcel.writeInt(second);
        parcel.writeInt(third ? 1 : 0);
    }
}
