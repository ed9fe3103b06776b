/*
 * Wraps one long id as a Parcelable value: equality and hash depend on the long alone, and a
 * parcel holds just that long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A user's numeric id (VK ID's UserId): equal by value, parcelled as one long. */
public final class MediaInfo implements Parcelable {
   public static final Parcelable.Creator<MediaInfo> CREATOR = new SwitchingParcelCreator(1);
   public final long value;

   public MediaInfo(long value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      // Two instances with the same long are equal, which matches hashCode hashing only that long.
      return this == other || other instanceof MediaInfo && ((MediaInfo) other).value == this.value;
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.value);
   }

   @Override
   public String toString() {
      return "MediaInfo(value=" + this.value + ")";
   }

   @Override
   public int describeContents() {
      // No file descriptors are written, so the contents flags are 0.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(this.value);
   }
}
