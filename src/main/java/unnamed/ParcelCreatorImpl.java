/*
 * Parcelable creator serving four types chosen by its type field. Type 0 reads a snapshot list,
 * types 1 and 2 build ParcelableModelA and B, and every other value builds ParcelableModelC. Both
 * createFromParcel forms and newArray use the same switch, so a given type value yields matching
 * objects and arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreatorImpl implements Parcelable.ClassLoaderCreator {
    public final int type;

    public ParcelCreatorImpl(int i) {
        this.type = i;
    }

    /**
     * Reads an element count, then that many values, using the given class loader or this class's
     * loader when it is null. Elements keep their parcel order: a count of 2 followed by x and y
     * gives [x, y]. A count of 0 returns an empty list directly, and a negative count builds an
     * empty list because the loop never runs.
     */
    public static SnapshotStateList readArrayList(Parcel in, ClassLoader clClassLoader) {
        if (clClassLoader == null) {
            clClassLoader = ParcelCreatorImpl.class.getClassLoader();
        }
        int count = in.readInt();
        if (count == 0) {
            return new SnapshotStateList();
        }
        PersistentListBuilder builder = SmallPersistentVector.EMPTY.builder();
        for (int index = 0; index < count; index++) {
            builder.add(in.readValue(clClassLoader));
        }
        return new SnapshotStateList(builder.build());
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (this.type) {
            case 0:
                return readArrayList(in, null);
            case 1:
                return new ParcelableModelA(in, null);
            case 2:
                return new ParcelableModelB(in, null);
            default:
                return new ParcelableModelC(in, null);
        }
    }

    @Override
    public Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new SnapshotStateList[i];
            case 1:
                return new ParcelableModelA[i];
            case 2:
                return new ParcelableModelB[i];
            default:
                return new ParcelableModelC[i];
        }
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader parcel) {
        switch (this.type) {
            case 0:
                return readArrayList(in, parcel);
            case 1:
                return new ParcelableModelA(in, parcel);
            case 2:
                return new ParcelableModelB(in, parcel);
            default:
                return new ParcelableModelC(in, parcel);
        }
    }
}
