package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A view's saved state that keeps only its parent's state (ParcelCreatorImpl type 3 reads it).
 */
public final class ParcelableModelC extends SavedStateBase {
    public static final Parcelable.Creator<ParcelableModelC> CREATOR = new ParcelCreatorImpl(3);

    public ParcelableModelC(Parcelable superState) {
        super(superState);
    }

    public ParcelableModelC(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
