package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a leanback grid layout (GridLayoutManager.SavedState, as the tree keeps it;
 * MultiParcelCreator kind 11): id is the focused index, bundle the saved child view states
 * (empty, not null, when none were saved).
 */
public final class BundleState implements Parcelable {
    public static final Parcelable.Creator<BundleState> CREATOR = new MultiParcelCreator(11);
    public int id;
    public Bundle bundle = Bundle.EMPTY;

    public BundleState() {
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
