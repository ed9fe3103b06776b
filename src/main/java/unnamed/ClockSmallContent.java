package unnamed;

import android.app.PendingIntent;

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
}
