/*
 * Saved view state that adds the isIconified flag to the base state; the flag is written after the
 * base data and read back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchViewSavedState extends SavedStateBase {

    public static final Parcelable.Creator<SearchViewSavedState> CREATOR = new StateCreator(3);
    public boolean isIconified;

    public SearchViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // writeToParcel always writes a boxed Boolean in this slot and this line unboxes it; a
        // parcel holding null here would throw.
        this.isIconified = (Boolean) source.readValue(null);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchView.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" isIconified=");

        return MathUtils.appendBooleanAndString(sb, this.isIconified, "}");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(Boolean.valueOf(this.isIconified));
    }

    /**
     * Leaves isIconified false until it is set.
     */
    public SearchViewSavedState(Parcelable superState) {
        super(superState);
    }
}
