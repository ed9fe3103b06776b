/*
 * Parcelable value record for a silent token provider. It holds a user id, uuid, token, expiry
 * time, weight and an optional provider package. equals and hashCode cover all six fields in the
 * same order, and toString lists them. writeToParcel writes the fields in a fixed order, which any
 * reader built from CREATOR must follow exactly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SilentTokenProviderInfo implements Parcelable {
   public static final Parcelable.Creator<SilentTokenProviderInfo> CREATOR = new MultiParcelCreator(27);
   public final MediaInfo userId;
   public final String uuid;
   public final String token;
   public final long expireTime;
   public final int weight;
   public final String providerPackage;

   @Override
   public final int describeContents() {
      // Zero declares that the parcel carries no file descriptors.
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SilentTokenProviderInfo)) {
         return false;
      } else {
         SilentTokenProviderInfo info = (SilentTokenProviderInfo)other;
         // userId, uuid and token are dereferenced directly, so they must be non-null;
         // providerPackage alone may be null.
         if (!this.userId.equals(info.userId)) {
            return false;
         } else if (!this.uuid.equals(info.uuid)) {
            return false;
         } else if (!this.token.equals(info.token)) {
            return false;
         } else if (this.expireTime != info.expireTime) {
            return false;
         } else if (this.weight != info.weight) {
            return false;
         } else {
            return AppUtilsKt.equalsNullSafe(this.providerPackage, info.providerPackage);
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = DebugLog.combineHash(DebugLog.combineHash(this.userId.hashCode() * 31, 31, this.uuid), 31, this.token);
      long expireTime = this.expireTime;
      // The long is folded by XOR of its high and low halves, e.g. an expireTime of 1 << 32
      // contributes 1; each later field is added after a multiply by 31.
      hash = ((hash + (int)(expireTime ^ expireTime >>> 32)) * 31 + this.weight) * 31;
      String providerPackage = this.providerPackage;
      return hash + (providerPackage == null ? 0 : providerPackage.hashCode());
   }

   @Override
   public final String toString() {
      return "SilentTokenProviderInfo(userId=" + this.userId + ", uuid=" + this.uuid + ", token=" + this.token + ", expireTime=" + this.expireTime + ", weight=" + this.weight + ", applicationProviderPackage=" + this.providerPackage + ")";
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Order: userId, uuid, token, expireTime, weight, providerPackage.
      parcel.writeParcelable(this.userId, 0);
      parcel.writeString(this.uuid);
      parcel.writeString(this.token);
      parcel.writeLong(this.expireTime);
      parcel.writeInt(this.weight);
      parcel.writeString(this.providerPackage);
   }

   public SilentTokenProviderInfo(MediaInfo userId, String uuid, String token, long expireTime, int weight, String providerPackage) {
      this.userId = userId;
      this.uuid = uuid;
      this.token = token;
      this.expireTime = expireTime;
      this.weight = weight;
      this.providerPackage = providerPackage;
   }
}
