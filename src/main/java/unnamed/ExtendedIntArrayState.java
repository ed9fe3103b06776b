package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The saved layout state of a staggered grid (RecyclerView's StaggeredGridLayoutManager.SavedState,
 * as the tree keeps it; MultiParcelCreator's default kind reads it): first is the anchor position,
 * second the visible anchor position, values the span offsets (valueCount of them), extraValues the
 * span lookup (extraCount of them), enabled/active/visible the reverse-layout, anchor-from-end and
 * last-layout-RTL flags, and list the full-span items (IntArrayState, kind 28).
 */
public final class ExtendedIntArrayState implements Parcelable {
    public static final Parcelable.Creator<ExtendedIntArrayState> CREATOR = new MultiParcelCreator(29);
    public int first;
    public int second;
    public int valueCount;
    public int[] values;
    public int extraCount;
    public int[] extraValues;
    public boolean enabled;
    public boolean active;
    public boolean visible;
    public List list;

    public ExtendedIntArrayState() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order MultiParcelCreator reads them: each array only when its count
     * is above 0, after the count.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(first);
        parcel.writeInt(second);
        parcel.writeInt(valueCount);
        if (valueCount > 0) {
            parcel.writeIntArray(values);
        }
        parcel.writeInt(extraCount);
        if (extraCount > 0) {
            parcel.writeIntArray(extraValues);
        }
        parcel.writeInt(enabled ? 1 : 0);
        parcel.writeInt(active ? 1 : 0);
        parcel.writeInt(visible ? 1 : 0);
        parcel.writeList(list);
    }
}
