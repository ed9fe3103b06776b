/*
 * Pairs a string key with a map of extras as a Parcelable value object. equals compares both
 * fields through equalsNullSafe, hashCode combines them with the factor 31, and writeToParcel
 * flattens the map into an entry count followed by string pairs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

public final class ExtrasKey implements Parcelable {
    @Deprecated
    public static final Parcelable.Creator<ExtrasKey> CREATOR = new MultiParcelCreator(16);
    public final Map extras;
    public final String key;

    public ExtrasKey(String key, Map extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ExtrasKey && AppUtilsKt.equalsNullSafe(this.key, ((ExtrasKey) obj).key) && AppUtilsKt.equalsNullSafe(this.extras, ((ExtrasKey) obj).extras);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so hashing needs a non-null key and map.
        return (this.key.hashCode() * 31) + this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        Map extras = this.extras;
        // The count goes first so a reader knows how many pairs follow; every key and value must
        // be a String or the casts throw ClassCastException.
        parcel.writeInt(extras.size());
        for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            parcel.writeString(key);
            parcel.writeString(value);
        }
    }
}
