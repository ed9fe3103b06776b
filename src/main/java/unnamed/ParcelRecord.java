package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/**
 * A saved state read back from a parcel (MultiParcelCreator kind 17).
 */
public class ParcelRecord extends AbsSavedState {
    public static final Parcelable.Creator<ParcelRecord> CREATOR = new MultiParcelCreator(17);

    public ParcelRecord(Parcel parcel) {
        super(parcel);
    }
}
