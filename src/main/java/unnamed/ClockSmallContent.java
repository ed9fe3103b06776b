/*
 * Builds the widget's clock RemoteViews from the public fields, which the controller sets before
 * createRemoteViews reads them. Each call makes a new RemoteViews on layoutId and applies the
 * colours, sizes, visibilities and click intents in turn. setSize applies one fitted ClockTextSize
 * to a text view. contentAlpha and fontSize are stored here, but createRemoteViews does not read
 * them.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import yo.app.R;

/**
 * What the small extended clock widget shows, as ClockSmallExtendedWidgetController fills it in
 * before handing it to the widget's views (ClockWidgetRemoteViews.clockContent): the texts, the
 * layout and background, colours and alpha, the measured text sizes of the time, AM/PM and
 * temperature, the weather icon and the click intents.
 */
public final class ClockSmallContent {
    public String headerText;
    public String subtitleText;
    public String temperatureText;
    public String locationName;
    public String footerText;
    public String gmtText;
    public String datePattern;
    public int layoutId;
    public int backgroundId;
    public boolean deviceTheme;
    public int textColor;
    public float backgroundAlpha;
    /** The font size setting of the widget's view configuration. */
    public int fontSize;
    public boolean showAmPm;
    public ClockTextSize timeSize;
    public ClockTextSize amPmSize;
    public ClockTextSize temperatureSize;
    public boolean iconVisible;
    public boolean showWeather;
    public int iconId;
    public boolean showControls;
    /** 0..255; previews draw the content faint (51). */
    public int contentAlpha;
    public PendingIntent updateIntent;
    public PendingIntent alarmsIntent;
    public PendingIntent calendarIntent;
    public PendingIntent primaryButtonIntent;
    public PendingIntent secondaryButtonIntent;

    /** The clock part's views (layoutId, one of the clock_small_widget_layout family). */
    public RemoteViews createRemoteViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        // With deviceTheme off, the background colour is cleared to 0 and backgroundId's image is
        // shown instead. Its alpha is scaled from 0..1 to 0..255 and truncated, so 0.5 becomes
        // 127.
        if (!deviceTheme) {
            views.setInt(R.id.widget_background, "setBackgroundColor", 0);
            views.setImageViewResource(R.id.widget_background, backgroundId);
            views.setInt(R.id.widget_background, "setImageAlpha", (int) (backgroundAlpha * 255));
            for (int id : new int[] {R.id.clock, R.id.ampm, R.id.date, R.id.temperature, R.id.location_name}) {
                // OR-ing in 0xff000000 makes the colour fully opaque; for example 0x336699 becomes
                // 0xff336699.
                views.setTextColor(id, textColor | 0xff000000);
            }
        }
        // When a size is null, setSize changes nothing, so that view keeps the layout's own size
        // and padding.
        setSize(views, R.id.clock, timeSize);
        setSize(views, R.id.ampm, amPmSize);
        setSize(views, R.id.temperature, temperatureSize);
        views.setViewVisibility(R.id.ampm, showAmPm ? View.VISIBLE : View.GONE);
        // A null or empty pattern leaves the layout's date format as it is. Setting the same
        // pattern for the 12- and 24-hour forms keeps the date the same under either device
        // setting.
        if (!TextUtils.isEmpty(datePattern)) {
            views.setCharSequence(R.id.date, "setFormat12Hour", datePattern);
            views.setCharSequence(R.id.date, "setFormat24Hour", datePattern);
        }
        views.setTextViewText(R.id.temperature, temperatureText);
        views.setViewVisibility(R.id.temperature, showWeather ? View.VISIBLE : View.GONE);
        views.setViewVisibility(R.id.wind, View.GONE);
        views.setViewVisibility(R.id.alarm_container, View.GONE);
        views.setViewVisibility(R.id.location_name_below, View.GONE);
        // INVISIBLE, unlike GONE, keeps the icon's space in the layout. The image is still set
        // whenever iconVisible is true, even if showWeather is false.
        views.setViewVisibility(R.id.weather_icon, showWeather && iconVisible ? View.VISIBLE : View.INVISIBLE);
        if (iconVisible) {
            views.setImageViewResource(R.id.weather_icon, iconId);
        }
        views.setTextViewText(R.id.location_name, locationName);
        views.setViewVisibility(R.id.location_name, TextUtils.isEmpty(locationName) ? View.GONE : View.VISIBLE);
        views.setViewVisibility(R.id.buttons_container, showControls ? View.VISIBLE : View.GONE);
        // The configuration button is shown only below API level 31.
        views.setViewVisibility(R.id.configuration, Build.VERSION.SDK_INT < 31 ? View.VISIBLE : View.GONE);
        views.setOnClickPendingIntent(R.id.root, updateIntent);
        views.setOnClickPendingIntent(R.id.time, alarmsIntent);
        // If calendarIntent is null, the date gets no click intent; the other intents are set as
        // they are.
        if (calendarIntent != null) {
            views.setOnClickPendingIntent(R.id.date, calendarIntent);
        }
        views.setOnClickPendingIntent(R.id.btn_refresh, primaryButtonIntent);
        views.setOnClickPendingIntent(R.id.btn_configuration, secondaryButtonIntent);
        return views;
    }

    private static void setSize(RemoteViews views, int id, ClockTextSize size) {
        if (size != null) {
            // A unit of 0 means the size is in pixels. The left padding takes marginLeft and the
            // right padding is always 0.
            views.setTextViewTextSize(id, 0, size.textSize); // TypedValue.COMPLEX_UNIT_PX
            views.setViewPadding(id, size.marginLeft, size.paddingTop, 0, size.paddingBottom);
        }
    }
}
