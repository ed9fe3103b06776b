package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A view's saved state that keeps only its parent's state (ParcelCreatorImpl type 2 reads it).
 */
public final class ParcelableModelB extends SavedStateBase {
    public static final Parcelable.Creator<ParcelableModelB> CREATOR = new ParcelCreatorImpl(2);

    public ParcelableModelB(Parcelable superState) {
        super(superState);
    }

    public ParcelableModelB(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
