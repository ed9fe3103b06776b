/*
 * A Parcelable wrapper around one Bundle, written with writeBundle and read with readBundle;
 * CREATOR builds the instances.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundle implements Parcelable {
    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new StateCreator(2);
    public final Bundle bundle;

    public ParcelableBundle(Parcel parcel, ClassLoader loader) {
        bundle = parcel.readBundle();
        // A non-null loader is set on the bundle that was read; a null loader or a null bundle
        // leaves it as read.
        if (loader != null) {
            Bundle bundleVal = bundle;
            if (bundleVal != null) {
                bundleVal.setClassLoader(loader);
            }
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(bundle);
    }

}
