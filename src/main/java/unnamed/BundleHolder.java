package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved state of an int id and a bundle (MultiParcelCreator kind 12, read like kind 11's
 * BundleState but with BundleHost's class loader); the bundle is empty, not null, when none was
 * saved. Only the creator names it in the tree.
 */
public final class BundleHolder implements Parcelable {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new MultiParcelCreator(12);
    public int id;
    public Bundle bundle = Bundle.EMPTY;

    public BundleHolder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields in the order MultiParcelCreator reads them. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeBundle(bundle);
    }
}
