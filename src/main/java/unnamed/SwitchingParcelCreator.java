/*
 * Parcel creator that builds ParcelableState when type is 0 and, for any other type, MediaInfo
 * from a single long read from the parcel. newArray follows the same type choice, so arrays always
 * match the objects created.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SwitchingParcelCreator implements Parcelable.Creator {
    public final int type;

    public SwitchingParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new ParcelableState(parcel);
            default:
                parcel.getClass();
                return new MediaInfo(parcel.readLong());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new ParcelableState[size];
            default:
                return new MediaInfo[size];
        }
    }
}
