package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

/**
 * The clock widget's time text for measuring: a sample time in the device's 12- or 24-hour form,
 * which the widget fits its clock text size to.
 */
public final class ClockTextRenderer {
    public final Context context;

    public ClockTextRenderer(Context context) {
        this.context = context;
    }

    public final String getClockText() {
        // A guess at the widest time: two digits of hours in either form
        return DateFormat.is24HourFormat(context) ? "00:00" : "12:00";
    }
}
