/*
 * Builds the RemoteViews for a clock home-screen widget from the public fields the caller fills in
 * before calling createRemoteViews. Those fields hold texts, size and padding settings, visibility
 * flags, time zone and format, and click PendingIntents. The method sets the background, then the
 * clock, am/pm and date views, location, wind, temperature and weather icon, and then the buttons
 * and click handlers. setTextAndColor is the shared helper for each text view. It applies the same
 * tint to every text only when the widget is not transparent, and isTransparent likewise gates the
 * background and button tinting.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import rs.core.MpLogger;

import yo.app.R;

public final class ClockWidgetLayout extends WidgetBase {
    public DirtyRect clockParams;
    public DirtyRect ampmParams;
    public DirtyRect temperatureParams;
    public String clockText;
    public String dateText;
    public String temperatureText;
    public String locationName;
    public String windText;
    public String weatherIconName;
    public int weatherIconColor;
    public boolean isTransparent;
    public boolean showAmPm;
    public boolean showWeatherIcon;
    public boolean showButtons;
    public String timeZone;
    public String timeFormat;
    public PendingIntent rootClickIntent;
    public PendingIntent timeClickIntent;
    public PendingIntent dateClickIntent;
    public PendingIntent configurationClickIntent;
    public PendingIntent refreshClickIntent;
    public int refreshAlpha;


    @Override
    public final RemoteViews createRemoteViews() {
        // The inherited widgetWidth field supplies the layout resource id passed to RemoteViews.
        RemoteViews views = new RemoteViews(this.app.getPackageName(), this.widgetWidth);

        boolean isTransparent = this.isTransparent;
        // An opaque widget gets a background image whose alpha and tint come from inherited
        // fields. A transparent one keeps the layout's own background.
        if (!isTransparent) {
            views.setInt(R.id.widget_background, "setBackgroundColor", 0);
            views.setImageViewResource(R.id.widget_background, widgetHeight);
            // Maps the 0..1 alpha to the 0..255 range; the cast truncates, so 0.5 gives 127.
            views.setInt(R.id.widget_background, "setImageAlpha", (int)(alpha * 255));
            // OR-ing 0xFF000000 forces the filter color fully opaque, e.g. 0x336699 becomes
            // 0xFF336699.
            views.setInt(R.id.widget_background, "setColorFilter", opacity | 0xFF000000);
        }

        DirtyRect clockViewParams;
        //timeText view
        setTextAndColor(views, R.id.clock, this.clockText);
        // With no clockParams, the clock keeps the text size and padding from the layout.
        if ((clockViewParams = this.clockParams) != null) {
            //setTextViewTextSize work with px value
            views.setTextViewTextSize(R.id.clock, /*TypedValue.COMPLEX_UNIT_PX*/0, clockViewParams.textSize);
            views.setViewPadding(R.id.clock, 0, clockViewParams.top, 0, clockViewParams.bottom);

            if (DebugLog.enabled) {
                DebugLog.log("ClockSmallView", "getRemoteViews: timeViewParams " + clockViewParams);
            }
        }
        //am/pm
        boolean showAmPm = this.showAmPm;
        MpLogger.INSTANCE.getRd();
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden am/pm marker takes no space.
        views.setViewVisibility(R.id.ampm, showAmPm ? 0 : 8);
        //am/pm view
        setTextAndColor(views, R.id.ampm, (String)null);
        if ((clockViewParams = this.ampmParams) != null) {
            views.setTextViewTextSize(R.id.ampm, /*TypedValue.COMPLEX_UNIT_PX*/0, clockViewParams.textSize);
            views.setViewPadding(R.id.ampm, 0, clockViewParams.top, 0, clockViewParams.bottom);
        }
        setTextAndColor(views, R.id.date, this.dateText);
        // Giving the same pattern to both the 24-hour and 12-hour setters makes the shown format
        // independent of the device's 24-hour setting.
        if (!TextUtils.isEmpty(this.timeFormat)) {
            views.setCharSequence(R.id.date, "setFormat24Hour", this.timeFormat);
            views.setCharSequence(R.id.date, "setFormat12Hour", this.timeFormat);
        }
        // The time zone goes to the date, am/pm and clock views together so that all three show
        // the same zone.
        if (!TextUtils.isEmpty(this.timeZone)) {
            views.setString(R.id.date, "setTimeZone", this.timeZone);
            views.setString(R.id.ampm, "setTimeZone", this.timeZone);
            views.setString(R.id.clock, "setTimeZone", this.timeZone);
        }

        String locationName = this.locationName;
        // An empty or null location name hides the view (GONE) and skips setting its text.
        views.setViewVisibility(R.id.location_name, TextUtils.isEmpty(locationName) ? 8 : 0);
        if (!TextUtils.isEmpty(locationName)) { 
            setTextAndColor(views, R.id.location_name, locationName);
        }
        String wind = this.windText;
        // Wind text follows the same rule: empty hides the view, otherwise it is shown and tinted.
        views.setViewVisibility(R.id.wind, TextUtils.isEmpty(wind) ? 8 : 0);
        if (!TextUtils.isEmpty(wind)) {
            setTextAndColor(views, R.id.wind, wind);
        }
        
        //temperatureText
        setTextAndColor(views, R.id.temperature, this.temperatureText);
        //temperature view
        if ((clockViewParams = this.temperatureParams) != null) {
            views.setTextViewTextSize(R.id.temperature, /*TypedValue.COMPLEX_UNIT_PX*/0, clockViewParams.textSize);
            // Unlike the clock and am/pm views, the temperature keeps its left padding from the
            // params, and its right padding is zero.
            views.setViewPadding(R.id.temperature, clockViewParams.left, clockViewParams.top, /*paddingRight*/0, clockViewParams.bottom);
            DebugLog.log("ClockSmallView", "getRemoteViews: temperatureViewParams " + clockViewParams);
        }

        // A hidden icon uses 4 (View.INVISIBLE), so it still reserves its space in the row.
        views.setViewVisibility(R.id.weather_icon, this.showWeatherIcon ? 0 : 4);
        if (this.showWeatherIcon) {
            String iconName = this.weatherIconName;
            // A shown icon requires weatherIconName; when it is null, the failure is reported
            // through throwIllegalState instead of building the views.
            if (iconName == null) {
                Preconditions2.throwIllegalState("Required value was null.");
                return null;
            }

            EasingBase.applyThemeToWidget(views, R.id.weather_icon, iconName, this.weatherIconColor);
        }

        FlowBuilder.setViewVisible(views, R.id.buttons_container, this.showButtons);
        // The configuration button is shown only on API levels below 31.
        FlowBuilder.setViewVisible(views, R.id.configuration, Build.VERSION.SDK_INT < 31);
        // Button icon tints and the refresh alpha are applied only for an opaque widget, the same
        // as the text colors.
        if (!isTransparent) {
            views.setInt(R.id.iv_configuration, "setColorFilter", this.layerIndex);
            views.setInt(R.id.iv_refresh, "setColorFilter", this.layerIndex);
            views.setInt(R.id.iv_refresh, "setImageAlpha", this.refreshAlpha);
        }

        // Root, configuration and refresh clicks are always assigned, even when null. Time and
        // date clicks are assigned only when their intents are non-null.
        views.setOnClickPendingIntent(R.id.root, this.rootClickIntent);

        PendingIntent clickIntent = this.timeClickIntent;
        if (clickIntent != null) {
            views.setOnClickPendingIntent(R.id.time, clickIntent);
        }
        clickIntent = this.dateClickIntent;
        if (clickIntent != null) {
            views.setOnClickPendingIntent(R.id.date, clickIntent);
        }
        views.setOnClickPendingIntent(R.id.btn_configuration, this.configurationClickIntent);
        views.setOnClickPendingIntent(R.id.btn_refresh, this.refreshClickIntent);
        return views;
    }



    /**
     * A null text leaves the view's current text, while the color is still applied. OR-ing
     * 0xff000000 makes layerIndex an opaque color, e.g. 0x00FF00 becomes 0xFF00FF00.
     */
    public final void setTextAndColor(RemoteViews views, int resId, String text) {
        if (text != null) {
            views.setTextViewText(resId, text);
        }
        if (!this.isTransparent) {
            views.setTextColor(resId, this.layerIndex | 0xff000000);
        }
    }
}
