/*
 * Builds the RemoteViews tree for a clock home-screen widget from a Scene that carries weather,
 * moment and location data. The owner sets widgetInfos, the width and height fields and the
 * optional actions, then calls buildViews. buildViews picks a layout variant, sizes the clock and
 * am/pm text by interpolating over the widget width, and shortens the date pattern when the date
 * row would not fit. It then fills the alarm, location, temperature, wind and button views.
 * ClockWidgetConfig is reused across builds and carries the computed sizes between steps.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextClock;
import android.widget.TextView;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.host.YoWindowApplication;

public final class ClockWidgetController extends IntentHandler {
    public final Scene systemContext;
    public final ClockWidgetConfig viewParams;
    /**
     * Cleared by reset; nothing else in this class reads it.
     */
    public final BooleanHolder disposables = new BooleanHolder(false);
    /**
     * Built once in the constructor and returned by buildViews whenever the scene has no current
     * location name.
     */
    public final RemoteViews emptyViews;
    /**
     * Set by callers; buildViews reads heightDp as the layout width and widthDp as the layout
     * height and size-class input.
     */
    public int widthDp;
    public int heightDp;
    /**
     * True once setWidth sees a width of at least 145dp converted to pixels; it makes buildViews
     * pick the 145 layout variants.
     */
    public boolean isNarrow;
    public final YoWindowApplication appContext;
    /**
     * Replaced with the instance's toString in the constructor when LogConfig.instanceTags is on,
     * so each instance logs under its own tag.
     */
    public String logTag = "ClockBigViewController";

    /**
     * Theme, text color, font weight and icon set for the widget; buildViews and applyTextColor
     * dereference it without a null check, so it must be set before either runs.
     */
    public WidgetInfos widgetInfos;
    public boolean compactLayout;
    /**
     * Optional click actions; buildViews wires the refresh and configuration buttons only when the
     * matching action is non-null.
     */
    public WidgetCallback refreshAction;
    public WidgetCallback configureAction;

    public ClockWidgetController(Scene creatureContext) {
        super();
        this.systemContext = creatureContext;
        RsSystemContext instance = RsSystemContext.instance;
        // The application context is read from the shared RsSystemContext instance, so that
        // instance must exist before this controller is constructed.
        if (instance == null) {
            StateErrors.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            throw null;
        }
        // The cast assumes the application object is a YoWindowApplication; any other class fails
        // here with ClassCastException.
        appContext = (YoWindowApplication) instance.application;
        this.viewParams = new ClockWidgetConfig(appContext);
        this.emptyViews = new RemoteViews(this.appContext.getPackageName(), R.layout.empty_layout);
        TextView textView = new TextView(appContext);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        new TextView(appContext).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (LogConfig.instanceTags) this.logTag = this.toString();
    }

    @Override
    public final void reset() {
        if (Debug.enabled) MpLoggerKt.p(logTag, "dispose");
        this.disposables.clear();
    }

    @Override
    public final boolean handleIntent(Intent intent) {
        // Reports every intent as unhandled.
        return false;
    }

    public final WidgetInfos getWidgetInfos() {
        return this.widgetInfos;
    }

    public final void setWidth(int widthDp) {
        this.widthDp = widthDp;
        // Compared against 145dip run through the display metrics: at density 2.0 the threshold is
        // Math.round(290.0) = 290, so setWidth(300) sets isNarrow and setWidth(200) clears it.
        isNarrow = widthDp >= Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 145.0F, appContext.getResources().getDisplayMetrics()));
    }

    public final void applyTextColor(RemoteViews views, int viewId) {
        if (getWidgetInfos().theme != ThemeMode.THEME_DEVICE) {
            // Forces the alpha byte to 0xff so a transparent stored color still shows: 0x00336699
            // becomes 0xff336699. Under the device theme the layout's own colors are left in
            // place.
            views.setTextColor(viewId, getWidgetInfos().textColor | 0xff000000);
        }
    }

    public final RemoteViews buildViews() {
        // w takes heightDp and h takes widthDp, so dirty and layoutHeight follow widthDp while
        // layoutWidth follows heightDp.
        int w = heightDp;
        int h = widthDp;
        Scene creatureContext = this.systemContext;

        // dirty selects the big-view text and padding sizes further down.
        this.viewParams.dirty = h >= DisplayUnits.dpToPx(this.viewParams.context, 145);
        this.viewParams.layoutWidth = w;
        this.viewParams.layoutHeight = h;

        WeatherModel weatherModel = (WeatherModel) creatureContext.target;
        LandscapeInfoHolder momentModel = (LandscapeInfoHolder) creatureContext.source;
        String locationId = weatherModel.getCurrentName();
        // Without a current location name there is nothing to show, so the placeholder layout is
        // returned before any other view work.
        if (locationId == null) {
            return this.emptyViews;
        }

        String locationName = LocationInfoCache.get(locationId).getName();

        // The moment model becomes the clock renderer whose time and time zone drive the offset
        // and am/pm checks below.
        viewParams.clockRenderer = momentModel;

        // Layout precedence: device theme beats bold, which beats the plain layout, and with
        // isNarrow set the same choice is repeated among the 145 variants; bold plus device theme
        // with isNarrow ends on clock_widget_layout_145_device_theme.
        int clock_widget_layout = R.layout.clock_widget_layout;
        if (getWidgetInfos().boldFont) {
            clock_widget_layout = R.layout.clock_widget_layout_bold;
        }

        ThemeMode themeMode = getWidgetInfos().theme;
        if (themeMode == ThemeMode.THEME_DEVICE) {
            clock_widget_layout = R.layout.clock_widget_layout_device_theme;
        }

        if (this.isNarrow) {
            clock_widget_layout = R.layout.clock_widget_layout_145;
            if (getWidgetInfos().boldFont) {
                clock_widget_layout = R.layout.clock_widget_layout_145_bold;
            }
            if (getWidgetInfos().theme == ThemeMode.THEME_DEVICE) {
                clock_widget_layout = R.layout.clock_widget_layout_145_device_theme;
            }
        }

        RemoteViews views = new RemoteViews(this.appContext.getPackageName(), clock_widget_layout);
        // The device theme keeps the system background, so the custom background is drawn only for
        // other themes, with the current-location flag passed in.
        if (getWidgetInfos().theme != ThemeMode.THEME_DEVICE) {
            WidgetRemoteViews.applyWidgetBackground(views, R.id.widget_background, getWidgetInfos(), creatureContext.isCurrentLocation());
        }

        // Build configuration values
        Context context = this.appContext;
        ClockWidgetConfig params = this.viewParams;
        params.locationName = locationName;
        Context ctx = params.context;

        HourMinuteFormat ormatterProvider = FormatterProvider.getTimeFormat();
        long timeMs = params.clockRenderer.time.getTimeMs();
        // Show am/pm when the current time has a non-empty suffix
        boolean isAmPmVisible = !"".equals(ormatterProvider.amPmMarker(timeMs));
        float gmtOffset = params.clockRenderer.time.timeZone;
        // A location not on the device time zone gets the local correction added: timeZone 3.0
        // with timezoneOffsetMinutes 30 gives 3.0 + 30 / 60 = 3.5 before formatting.
        if (!params.clockRenderer.time.deviceTimeZone) gmtOffset += Clock2.timezoneOffsetMinutes / 60f;
        String gmtOffsetString = TimeFormatUtils.formatGmtOffset(gmtOffset);
        MpLoggerKt.p("ClockViewParamsBuilder, gmtString=" + gmtOffsetString + ", timeZone=" + gmtOffset
                + ", isDeviceTimeZone=" + params.clockRenderer.time.deviceTimeZone
                + ", localGmtCorrectionMinutes=" + Clock2.timezoneOffsetMinutes);

        String dateFormat12 = DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEE MMMM dd");
        String dateFormat = "" + dateFormat12;
        // Get the earliest alarm
        List list = AlarmInstance.query(ctx.getContentResolver(), null, new String[]{null});
        String alarmTime;
        if (!list.isEmpty()) {
            AlarmInstance nextAlarm = null;
            // The linear scan keeps the alarm with the earliest calendar; on equal times the first
            // one listed wins because before is strict.
            for (AlarmInstance alarm : (List<AlarmInstance>) list) {
                if (nextAlarm == null || alarm.getCalendar().before(nextAlarm.getCalendar())) {
                    nextAlarm = alarm;
                }
            }
            if (nextAlarm != null) {
                long timeInMillis = nextAlarm.getCalendar().getTimeInMillis();
                // The pattern follows the device's 12/24-hour setting, so the alarm reads as a
                // weekday plus either H:mm or h:mm with a marker.
                alarmTime = DateFormat.format(DateFormat.is24HourFormat(ctx)
                        ? DateFormat.getBestDateTimePattern(Locale.getDefault(), "EE H:mm")
                        : DateFormat.getBestDateTimePattern(Locale.getDefault(), "EE h:mm a"), new Date(timeInMillis))
                        .toString();
            } else {
                alarmTime = null;
            }
        } else {
            alarmTime = null;
        }
        // A null alarmTime makes showAlarm false, which switches the measured label to the
        // location name and shows the empty-gap views instead of the alarm container.
        boolean showAlarm = !TextUtils.isEmpty(alarmTime);
        boolean isAlarmVisible = showAlarm;

        // Calculate the size of clock time view and fit clock to view.
        int dateTextSize;

        // Date text size depends on the view size
        if (params.dirty) {
            dateTextSize = ctx.getResources().getDimensionPixelSize(R.dimen.clock_widget_big_view_date_text_size);
        } else {
            dateTextSize = ctx.getResources().getDimensionPixelSize(R.dimen.clock_widget_small_view_date_text_size);
        }

        // Small-view bounds in pixels, replaced by the big-view bounds when dirty; dh is the text
        // padding and minClockHeight the starting clock height that the interpolation below moves
        // toward maxClockWidth.
        int dh = DisplayUnits.dpToPx(ctx, 4);
        int maxClockHeight = DisplayUnits.dpToPx(ctx, 8);
        int minClockHeight = DisplayUnits.dpToPx(ctx, 44);
        int maxClockWidth = DisplayUnits.dpToPx(ctx, 60);
        int ch = ctx.getResources().getDimensionPixelSize(2131165427);
        if (params.dirty) {
            dh = DisplayUnits.dpToPx(ctx, 8);
            maxClockHeight = DisplayUnits.dpToPx(ctx, 14);
            minClockHeight = DisplayUnits.dpToPx(ctx, 72);
            maxClockWidth = DisplayUnits.dpToPx(ctx, 104);
        }

        if (params.layoutHeight > 0) {
            // Interpolate the sizes between their bounds by the widget size
            int minEffectiveWidth = DisplayUnits.dpToPx(ctx, 145);
            int effectiveMaxWidth = DisplayUnits.dpToPx(ctx, 205);
            // The width used is capped at 205dp, so wider widgets get the same sizes as one of
            // exactly 205dp.
            int effectiveWidth = Math.min(params.layoutHeight, effectiveMaxWidth);

            if (params.layoutHeight < minEffectiveWidth) { // Small widgets case
                minEffectiveWidth = DisplayUnits.dpToPx(ctx, 110);
                effectiveMaxWidth = DisplayUnits.dpToPx(ctx, 144);
                // Below 145dp the range becomes 110 to 144dp and the width is not clamped, so a
                // widget under 110dp gives a negative progress and shrinks the sizes below their
                // starting values.
                effectiveWidth = params.layoutHeight;
            }

            // Example at density 1, not dirty, layoutHeight 175: progress = (175 - 145) / (205 -
            // 145) = 0.5, so minClockHeight = 44 + (60 - 44) * 0.5 = 52 and dh = 4 + (8 - 4) * 0.5
            // = 6; the compound assignments truncate the float result back to int.
            float progress = (float) (effectiveWidth - minEffectiveWidth) / (effectiveMaxWidth - minEffectiveWidth);

            minClockHeight += (maxClockWidth - minClockHeight) * progress;
            dh += (maxClockHeight - dh) * progress;
        }

        String clockText = params.timeRenderer.getClockText();
        StringBuilder clockSample = new StringBuilder();
        // Sample of the clock time: four digits around a colon.
        clockSample.append(clockText).append(clockText).append(':').append(clockText).append(clockText);
        if (isAmPmVisible) {
            // Reserve room for the am/pm suffix
            clockSample.append("AM");
        }

        // Calculate clock layout
        String clockTextAmPm = clockSample.toString();
        TextFitter fitter = new TextFitter(ctx);
        // The clock sample is fitted to the layout width minus the ch dimension, starting from the
        // interpolated height and padding.
        DirtyRect clockParams = fitter.fitText(params.layoutWidth - ch, minClockHeight, dh, clockTextAmPm);
        // The am/pm text is fitted to a third of the clock text size plus twice the padding:
        // textSize 60 and dh 6 give 20 + 12 = 32.
        DirtyRect amPmParams = fitter.fitText(0, (int) clockParams.textSize / 3 + dh * 2, dh, "AM");

        // params1 is only used for the debug log below.
        HomeProviders params1 = new HomeProviders(12, clockParams, amPmParams);

        if (Debug.enabled)
            MpLoggerKt.p("ClockViewParamsBuilder", "build: clockParams " + params1);

        // Calculate date layout: get the maximum date text width
        PooledBuffer bigDateRenderer = params.bigDateRenderer;
        int additionalWidthPx = ctx.getResources().getDimensionPixelSize(2131165462);

        DateClockMeasurer dateRenderer = params.dateRenderer;
        dateRenderer.format = dateFormat;
        dateRenderer.textSize = dateTextSize;
        dateRenderer.timeZone = gmtOffsetString;
        TextClock dateClock = dateRenderer.clockView;
        dateClock.setFormat12Hour(dateFormat);
        dateClock.setFormat24Hour(dateRenderer.format);
        dateClock.setTimeZone(dateRenderer.timeZone);
        dateClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateRenderer.textSize);
        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the full natural width
        // of the long date pattern.
        dateClock.measure(0, 0);
        int datePx = dateClock.getMeasuredWidth();
        int paddingAndLabelSizePx;
        // With an alarm the row holds the date, a separator sized by the big-view date dimension
        // plus padding, and the alarm text; otherwise the location name is measured as the label.
        if (showAlarm) {
            int separatorPx = ctx.getResources().getDimensionPixelSize(R.dimen.clock_widget_big_view_date_text_size);
            datePx += separatorPx + additionalWidthPx;
            bigDateRenderer.count = dateTextSize;
            paddingAndLabelSizePx = bigDateRenderer.measureTextWidth(alarmTime) + additionalWidthPx;
        } else { // No alarm, measure the location name instead
            bigDateRenderer.count = dateTextSize;
            paddingAndLabelSizePx = bigDateRenderer.measureTextWidth(params.locationName) + additionalWidthPx;
        }

        // Example: additionalWidthPx 8, datePx 150, label 100, layoutWidth 280 gives 32 + 250 =
        // 282 >= 280, so the shorter weekday pattern is used; the shorter pattern is not measured
        // again.
        if ((additionalWidthPx * 4) + (datePx + paddingAndLabelSizePx) >= params.layoutWidth) {
            // Use a shorter date pattern when the row does not fit
            dateFormat12 = DateFormat.getBestDateTimePattern(Locale.getDefault(), "EE MMMM dd");
            dateFormat = "" + dateFormat12;
        }

// Layout standard clock
        FlowBuilder.setVisible(views, R.id.ampm, isAmPmVisible);
        // The time zone is set by method name through RemoteViews on the clock views, so clock,
        // am/pm and date all follow the same computed offset string.
        views.setString(R.id.ampm, "setTimeZone", gmtOffsetString);
        applyTextColor(views, R.id.ampm);

        views.setString(R.id.clock, "setTimeZone", gmtOffsetString);
        applyTextColor(views, R.id.clock);

        views.setTextViewTextSize(R.id.clock, TypedValue.COMPLEX_UNIT_PX, clockParams.textSize);
        views.setViewPadding(R.id.clock, 0, clockParams.top, 0, clockParams.bottom);
        views.setViewPadding(R.id.ampm, 0, amPmParams.top, 0, amPmParams.bottom);
        views.setTextViewTextSize(R.id.ampm, TypedValue.COMPLEX_UNIT_PX, amPmParams.textSize);

        // Both 12- and 24-hour formats get the same date pattern, so the date reads the same
        // whatever the device clock setting.
        views.setCharSequence(R.id.date, "setFormat24Hour", dateFormat);
        views.setCharSequence(R.id.date, "setFormat12Hour", dateFormat);
        views.setString(R.id.date, "setTimeZone", gmtOffsetString);
        applyTextColor(views, R.id.date);

        int locationNameRId = R.id.location_name;
        // Only the inline location name is used; the below-the-clock name view stays hidden.
        views.setViewVisibility(R.id.location_name_below, View.GONE);

// Layout alarm view
        FlowBuilder.setVisible(views, R.id.alarm_container, isAlarmVisible);
        // The empty gap views show exactly when the alarm container is hidden.
        FlowBuilder.setVisible(views, R.id.underline_box_top_empty_gap, !showAlarm);
        FlowBuilder.setVisible(views, R.id.underline_box_bottom_empty_gap, !showAlarm);

        if (isAlarmVisible) {
            views.setTextViewText(R.id.alarm_time, alarmTime);
            applyTextColor(views, R.id.alarm_time);

            views.setInt(R.id.alarm_icon, "setColorFilter", getWidgetInfos().textColor);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an activity.
            Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = AbstractState.getActivityIntent(context, 0, intent, 0);
            views.setOnClickPendingIntent(R.id.alarm_container, pendingIntent);
        }
// Layout location name
        FlowBuilder.setVisible(views, locationNameRId, true);
        views.setTextViewText(locationNameRId, locationName);
        applyTextColor(views, locationNameRId);

// Layout weather and button widget layout

        WeatherInfo2 weatherInfo = momentModel.weather;

        String tempText = WeatherUtils.getTemperatureText(weatherInfo);
        // A "?" temperature marks weather still loading: the icon is hidden and the wind text is
        // forced to "?" as well.
        boolean isLoading = "?".equals(tempText);

        views.setTextViewText(R.id.temperature, tempText);
        applyTextColor(views, R.id.temperature);
        WidgetRemoteViews.bindWidgetIcon(views, R.id.weather_icon, getWidgetInfos().iconSet, (LiveMomentModel) momentModel);
        FlowBuilder.setVisible(views, R.id.weather_icon, !isLoading);
        String windText = WeatherUtils.getWindDescription(weatherInfo);
        String windCompassDirection = "";
        WindState windInfo = weatherInfo.wind;
        // The compass direction is appended only when the weather has data, is not flagged ready,
        // the wind has no error and its direction is not special; otherwise the wind text stays as
        // WeatherUtils gave it.
        if (weatherInfo.hasData
                && !weatherInfo.ready
                && windInfo.error == null
                && !windInfo.direction.special) {
            windCompassDirection = WeatherUtils.getCompassDirection(windInfo.direction.value);
        }

        if (!TextUtils.isEmpty(windCompassDirection)) {
            windText = StringConcat.concat(windText, " ", windCompassDirection);
        }
        if (isLoading) {
            windText = "?";
        }

        views.setTextViewText(R.id.wind, windText);
        applyTextColor(views, R.id.wind);

        WidgetLocation conditions = (WidgetLocation) creatureContext.owner;
        // The scene owner must be a WidgetLocation; its showControls flag decides whether the
        // button row appears.
        FlowBuilder.setVisible(views, R.id.buttons_container, conditions.showControls);

        WidgetRemoteViews.applyWidgetColors(views, getWidgetInfos(), this.compactLayout);

        // The configuration view shows only before Android 12 (API level S).
        FlowBuilder.setVisible(views, R.id.configuration, Build.VERSION.SDK_INT < Build.VERSION_CODES.S);

        if (configureAction != null) {
            views.setOnClickPendingIntent(R.id.btn_configuration, configureAction.createPendingIntent());
        }
        if (refreshAction != null) {
            views.setOnClickPendingIntent(R.id.btn_refresh, refreshAction.createPendingIntent());
        }
// Wrap layout into a container if device theme is active

        if (getWidgetInfos().theme == ThemeMode.THEME_DEVICE) {
            RemoteViews container = new RemoteViews(this.appContext.getPackageName(), R.layout.empty_layout);
            // Under the device theme the built tree is nested inside the empty layout's root, so
            // callers get the container instead of the views themselves.
            container.addView(R.id.empty_layout_root, views);
            return container;
        }

        return views;
    }
}
