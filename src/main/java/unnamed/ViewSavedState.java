/*
 * Saved-state type for views, built on AbsSavedState, with constructors for empty, parcelled and
 * wrapped super states.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public class ViewSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new MultiParcelCreator(23);

    public ViewSavedState() {
        super(AbsSavedState.EMPTY_STATE);
    }

    public ViewSavedState(Parcel parcel) {
        super(parcel);
    }

    /**
     * flags is ignored, so this reads the same as the single-argument parcel constructor.
     */
    public ViewSavedState(Parcel parcel, int flags) {
        super(parcel);
    }

    public ViewSavedState(Parcelable superState) {
        super(superState);
    }
}
