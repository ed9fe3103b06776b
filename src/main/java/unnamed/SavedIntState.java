/*
 * Saved view state that adds one int, scale, to the state chain. writeToParcel writes the
 * superclass state before the int, the same order the Parcel constructor reads them in. The int
 * constructor starts from EMPTY_STATE.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class SavedIntState extends SavedStateBase {
    public static final Parcelable.Creator<SavedIntState> CREATOR = new MultiParcelCreator(24);
    public final int scale;

        public SavedIntState(Parcel source) {
            super(source, null);
            this.scale = source.readInt();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.scale);
        }

        public SavedIntState(int scale) {
            super(AbsSavedState.EMPTY_STATE);
            this.scale = scale;
        }
    }
