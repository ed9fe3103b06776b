/*
 * Parcels a list of strings and a list of BackStackRecordState items, writing them in the order
 * the Parcel constructor reads them back; CREATOR, a MultiParcelCreator of kind 5, rebuilds it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListParcel implements Parcelable {
    public static final Parcelable.Creator<ListParcel> CREATOR = new MultiParcelCreator(5);
    public final ArrayList strings;
    public final ArrayList typedItems;

        public ListParcel(Parcel parcel) {
            this.strings = parcel.createStringArrayList();
            this.typedItems = parcel.createTypedArrayList(BackStackRecordState.CREATOR);
        }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.strings);
        dest.writeTypedList(this.typedItems);
    }
}
