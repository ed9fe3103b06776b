/*
 * Saved view state that adds an enabled flag. The flag is written as int 1 or 0 after the
 * superclass data and is read back in the same order by the Parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends ViewSavedState {
	public boolean enabled;

	public static final Parcelable.Creator<ParcelableState> CREATOR = new SwitchingParcelCreator(0);

	public ParcelableState(Parcel source) {
		super(source, 0);
		this.enabled = source.readInt() == 1;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(this.enabled ? 1 : 0);
	}

	public ParcelableState() {
	}
}
