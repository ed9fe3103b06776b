/*
 * A Parcelable snapshot of fragment manager state: several string lists, an array of back stack
 * records, a primary navigation index, a tag and two typed lists. CREATOR rebuilds it from a
 * parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FragmentManagerSavedState implements Parcelable {
   public static final Creator<FragmentManagerSavedState> CREATOR = new MultiParcelCreator(9);
   public ArrayList activeFragments;
   public ArrayList addedFragments;
   public BackStackRecordState[] backStackStates;
   public int primaryNavIndex;
   public String targetTag;
   public ArrayList retainedFragments;
   public ArrayList savedStates;
   public ArrayList fragmentStates;

  @Override
  public final int describeContents() {
    // 0 declares that the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // A parcel stores values without field names, so CREATOR must read them back in exactly this
    // order.
    parcel.writeStringList(this.activeFragments);
    parcel.writeStringList(this.addedFragments);
    parcel.writeTypedArray(this.backStackStates, flags);
    parcel.writeInt(this.primaryNavIndex);
    parcel.writeString(this.targetTag);
    parcel.writeStringList(this.retainedFragments);
    parcel.writeTypedList(this.savedStates);
    parcel.writeTypedList(this.fragmentStates);
  }
}
