package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reaches the library's package-private FragmentState (the saved state of one fragment) for the
 * tree's merged parcelable creator (unnamed.MultiParcelCreator, kind 10): reads one state from a
 * parcel with the library's own creator and makes arrays of that type.
 */
public final class FragmentStateAccess {
    private FragmentStateAccess() {
    }

    public static Parcelable createFromParcel(Parcel parcel) {
        return FragmentState.CREATOR.createFromParcel(parcel);
    }

    public static Parcelable[] newArray(int size) {
        return new FragmentState[size];
    }
}
