package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * A map that is parceled whole (MultiParcelCreator kind 15): its entries are written as a map
 * and read back with this class's loader. Only the creator names it in the tree.
 */
public final class ParcelMap implements Parcelable {
    public static final Parcelable.Creator<ParcelMap> CREATOR = new MultiParcelCreator(15);
    public final HashMap values;

    public ParcelMap(HashMap values) {
        this.values = values;
    }

    public ParcelMap(Parcel parcel) {
        HashMap read = parcel.readHashMap(ParcelMap.class.getClassLoader());
        this.values = read != null ? read : new HashMap();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeMap(this.values);
    }
}
