package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * An item that spans every column of a staggered grid (RecyclerView's
 * StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem, as the tree keeps it): first is the
 * adapter position, second the gap direction, flag whether a gap is unwanted after it, and values
 * the gap in each span. It is saved with the layout state (MultiParcelCreator kind 28).
 */
public final class IntArrayState implements Parcelable {
    public static final Parcelable.Creator<IntArrayState> CREATOR = new MultiParcelCreator(28);
    public int first;
    public int second;
    public boolean flag;
    public int[] values;

    public IntArrayState() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order MultiParcelCreator reads them: the values array only when
     * it holds anything, after its length.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(first);
        parcel.writeInt(second);
        parcel.writeInt(flag ? 1 : 0);
        if (values != null && values.length > 0) {
            parcel.writeInt(values.length);
            parcel.writeIntArray(values);
        } else {
            parcel.writeInt(0);
        }
    }

    @Override
    public String toString() {
        return "FullSpanItem{mPosition=" + first + ", mGapDir=" + second + ", mHasUnwantedGapAfter=" + flag
            + ", mGapPerSpan=" + Arrays.toString(values) + '}';
    }
}
