/*
 * Holds the text renderers and layout state for a clock widget, created from an Android Context.
 * The constructor builds a time renderer and two date helpers, both sized from the same big-view
 * date text dimension, and gives the date measurer a weekday, month and day pattern laid out for
 * the default locale. The remaining fields start out null, zero or false and are set by other
 * code.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Locale;

import yo.app.R;

public final class ClockWidgetConfig {
    public final ClockTextRenderer timeRenderer;
    public final PooledBuffer bigDateRenderer;
    public final DateClockMeasurer dateRenderer;
    public final Context context;
    public LandscapeInfoHolder clockRenderer;
    public boolean dirty;
    public String pattern;
    public int layoutHeight;
    public int layoutWidth;
    /** The location name the big clock view shows when no alarm is shown (ClockWidgetController sets it while building the views, and measures it). */
    public String locationName;

    public ClockWidgetConfig(Context context) {
        this.context = context;
        this.timeRenderer = new ClockTextRenderer(context);
        PooledBuffer buffer = new PooledBuffer(context);
        // Pixel size of the date text dimension; the date measurer below gets the same value.
        buffer.count = context.getResources().getDimensionPixelSize(R.dimen.clock_widget_big_view_date_text_size);
        this.bigDateRenderer = buffer;
        DateClockMeasurer builder = new DateClockMeasurer(context);
        builder.textSize = context.getResources().getDimensionPixelSize(R.dimen.clock_widget_big_view_date_text_size);
        // The skeleton lists only fields; the platform orders them and adds separators for the
        // default locale as it stands when this constructor runs, so a later locale change is not
        // picked up.
        builder.format = "" + DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEE MMMM dd");
        this.dateRenderer = builder;
    }
}
