package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcelable creator of the forecast widget's controller (ForecastWidgetController2.CREATOR).
 * A controller writes nothing into a parcel (its writeToParcel is empty) and needs a context and a
 * widget to be made, so none is read back from one: createFromParcel gives null.
 */
public final class ForecastWidgetControllerCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new ForecastWidgetController2[size];
    }
}
