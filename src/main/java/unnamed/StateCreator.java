/*
 * Parcelable creator shared by four saved-state types, where kind picks what is read and which
 * array type is allocated. Kind 0 restores a MutableState with its equality policy. Kind 1 accepts
 * only an absent super state and returns the empty state. Kind 2 and every other value delegate to
 * the ParcelableBundle and SearchViewSavedState parcel constructors. The one-argument
 * createFromParcel behaves like the two-argument form called with a null class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return readPolicyState(parcel, null);
            case 1:
                Parcelable readParcelable = parcel.readParcelable(null);
                // Only a null nested parcelable is accepted; anything else is reported as
                // "superState must be null".
                if (readParcelable == null) {
                    return SavedStateBase.EMPTY_STATE;
                }
                Checks.throwIllegalState("superState must be null");
                return null;
            case 2:
                return new ParcelableBundle(parcel, null);
            default:
                return new SearchViewSavedState(parcel, null);
        }
    }

    /**
     * Reads the value first and then an int policy code, so the writer must use the same order.
     * Code 0 means never-equal, 1 structural and 2 referential, and any other code is rejected. A
     * null loader falls back to this class's loader.
     */
    public static MutableState readPolicyState(Parcel parcel, ClassLoader classLoader) {
        Object readValue;
        ArrayUtil arrayUtil;
        if (classLoader == null) {
            readValue = parcel.readValue(StateCreator.class.getClassLoader());
        } else {
            readValue = parcel.readValue(classLoader);
        }
        int readInt = parcel.readInt();
        if (readInt != 0) {
            if (readInt != 1) {
                if (readInt != 2) {
                    Checks.throwIllegalState(StringHelper.surround(readInt, "Unsupported MutableState policy ", " was restored"));
                    return null;
                }
                arrayUtil = ArrayUtil.referentialEqualityPolicy;
            } else {
                arrayUtil = ArrayUtil.structuralEqualityPolicy;
            }
        } else {
            arrayUtil = ArrayUtil.neverEqualPolicy;
        }
        return new MutableState(readValue, arrayUtil);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array type follows the same kind mapping as createFromParcel.
        switch (this.kind) {
            case 0:
                return new MutableState[i];
            case 1:
                return new SavedStateBase[i];
            case 2:
                return new ParcelableBundle[i];
            default:
                return new SearchViewSavedState[i];
        }
    }

    public StateCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                return readPolicyState(parcel, classLoader);
            case 1:
                Parcelable readParcelable = parcel.readParcelable(classLoader);
                if (readParcelable == null) {
                    return SavedStateBase.EMPTY_STATE;
                }
                Checks.throwIllegalState("superState must be null");
                return null;
            case 2:
                return new ParcelableBundle(parcel, classLoader);
            default:
                return new SearchViewSavedState(parcel, classLoader);
        }
    }
}
