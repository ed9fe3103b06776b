package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A view's saved state that keeps only its parent's state (ParcelCreatorImpl type 1 reads it).
 */
public final class ParcelableModelA extends SavedStateBase {
    public static final Parcelable.Creator<ParcelableModelA> CREATOR = new ParcelCreatorImpl(1);

    public ParcelableModelA(Parcelable superState) {
        super(superState);
    }

    public ParcelableModelA(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
