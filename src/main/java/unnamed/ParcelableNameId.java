/*
 * Parcelable carrier of a name and an int id, written to a Parcel in that order. Reading back is
 * left to the MultiParcelCreator built with 8.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableNameId implements Parcelable {
    public static final Parcelable.Creator<ParcelableNameId> CREATOR = new MultiParcelCreator(8);
    
    public String name;
    public int id;

    public ParcelableNameId(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeInt(this.id);
    }

    public ParcelableNameId() {
    }
}
