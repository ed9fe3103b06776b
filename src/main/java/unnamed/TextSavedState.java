/*
 * Saves a view's text across state restore by appending one string after the parent's parcel
 * fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextSavedState extends ViewSavedState {
    public static final Parcelable.Creator<TextSavedState> CREATOR = new MultiParcelCreator(7);
    public String text;

    /**
     * Must read in the order writeToParcel writes: parent state first, then text.
     */
    public TextSavedState(Parcel parcel) {
        super(parcel, 0);
        this.text = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.text);
    }

    public TextSavedState() {
    }
}
