/*
 * Wraps an int index as a Parcelable key: two keys are equal exactly when their indexes match, the
 * hash code is the index itself, and parcelling writes only that int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultLazyKey implements Parcelable {
    public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new MultiParcelCreator(6);
    public final int index;

    public DefaultLazyKey(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DefaultLazyKey) {
                DefaultLazyKey otherKey = (DefaultLazyKey) other;
                if (this.index == otherKey.index) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.index;
    }

    @Override

    public String toString() {
        StringBuilder builder = new StringBuilder("DefaultLazyKey(index=");
        // The builder already holds the prefix, and the helper is given the index and ')' to
        // append, giving text such as DefaultLazyKey(index=5).
        return MathUtils.appendIntAndChar(builder, this.index, ')');
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the index is written, so whatever reads the parcel back must read exactly one int.
        dest.writeInt(this.index);
    }
}
