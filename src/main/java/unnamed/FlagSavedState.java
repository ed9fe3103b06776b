/*
 * Saves one boolean together with a view's state. writeToParcel appends it as a single byte, 1 for
 * true and 0 for false, after the parent's state. Instances are rebuilt from a parcel through the
 * shared creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class FlagSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<FlagSavedState> CREATOR = new MultiParcelCreator(3);
    public boolean flag;

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        parcel.writeByte((byte) (this.flag ? 1 : 0));
    }

    public FlagSavedState(Parcel parcel) {
        super(parcel);
    }

    public FlagSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
