package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A view's saved state over its parent's (the served AbsSavedState); EMPTY_STATE stands for no
 * parent state.
 */
public abstract class SavedStateBase extends androidx.customview.view.AbsSavedState {
    public SavedStateBase(Parcelable superState) {
        super(superState);
    }

    public SavedStateBase(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
