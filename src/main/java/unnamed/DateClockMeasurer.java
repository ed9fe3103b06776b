package unnamed;

import android.content.Context;
import android.widget.TextClock;

/**
 * Measures how wide the clock widget's date line gets: a TextClock set up with the date format,
 * text size (px) and time zone that the widget's own date clock shows.
 */
public final class DateClockMeasurer {
    public final Context context;
    public final TextClock clockView;
    public String format;
    public float textSize;
    public String timeZone;

    public DateClockMeasurer(Context context) {
        this.context = context;
        this.clockView = new TextClock(context);
    }
}
