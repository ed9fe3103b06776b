/*
 * Builds the RemoteViews for a home-screen widget that shows a small clock and, when there is
 * enough height, a forecast strip below it. setSize runs first: it splits the height between the
 * clock helper and the forecast controller and sets the forecast flag that buildRemoteViews and
 * handleIntent read. buildRemoteViews needs settings to be set. It turns the settings, the clock
 * helper's view configuration and interactionEnabled into a ClockSmallContent holding the layout,
 * colors, measured text sizes, GMT text, location, weather icon and pending intents, and in
 * forecast mode it adds the forecast state. reset clears the action scope and the clock helper's
 * log buffer.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.Locale;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.host.YoWindowApplication;
import yo.widget.small.NanoWidgetProvider;

public final class ClockSmallExtendedWidgetController extends IntentHandler {
    public final ActionDispatcher scope = new ActionDispatcher(false);
    public final YoWindowApplication app;
    public final ClockSmallViewController remoteViewsHelper;
    public final ForecastWidgetController extendedController;
    /**
     * Must be set before buildRemoteViews; while it is null, that method goes straight to
     * ThrowHelpers.throwIllegalState.
     */
    public SystemSettingsSnapshot settings;
    /**
     * Written only by setSize; true when the height leaves room for the forecast strip below the
     * clock.
     */
    public boolean forecast;
    public boolean interactionEnabled;
    /**
     * Forecast day index, copied into the forecast controller's currentIndex on each build in
     * forecast mode.
     */
    public int selectedDay;
    public PendingIntentFactory forecastData;
    public PendingIntentFactory2 selectedDayForecast;

    /**
     * Needs RsSystemContext.instance to be set. Otherwise Checks.fail runs, and the throw null
     * after it makes sure the constructor never returns normally.
     */
    public ClockSmallExtendedWidgetController(LiveMomentModel widget) {
        super();

        RsSystemContext systemContext = RsSystemContext.instance;
        if (systemContext != null) {
            this.app = (YoWindowApplication) systemContext.application;
            this.remoteViewsHelper = new ClockSmallViewController(widget);
            this.extendedController = new ForecastWidgetController(widget);
            ForecastWidgetController controller = this.extendedController;
            // The forecast controller is configured once here; later builds change only its
            // showExtras flag, its day index and its extra providers.
            controller.showInspector = false;
            controller.cornersEnabled = false;
            controller.hasBottomCorners = true;
        } else {
            Checks.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            throw null;
        }
    }

    @Override
    public final void reset() {
        this.scope.removeAll();
        this.remoteViewsHelper.log("dispose", new Object[0]);
        this.remoteViewsHelper.logBuffer.removeAll();
    }

    @Override
    public final boolean handleIntent(Intent intent) {
        if (!this.forecast) {
            return false;
        } else {
            this.extendedController.onReceive(intent);
            return true;
        }
    }

    public final RemoteViews buildRemoteViews() {
        // The interaction flag is pushed to both parts before anything is built. It gates the
        // clock's pending intents further down and the forecast extras.
        boolean interactionEnabled = this.interactionEnabled;
        ClockSmallViewController clock = this.remoteViewsHelper;
        clock.interactionEnabled = interactionEnabled;
        ForecastWidgetController forecastController = this.extendedController;
        forecastController.showExtras = interactionEnabled;
        String logTag = forecastController.logTag;
        DebugLog.log(logTag, "setInteractionEnabled: %b", new Object[]{interactionEnabled});
        ClockWidgetRemoteViews views = new ClockWidgetRemoteViews();
        // widgetWidth carries a layout resource id; this default is replaced at the end by the
        // layout picked for the forecast mode.
        views.widgetWidth = R.layout.clock_small_extended_widget_layout;
        SystemSettingsSnapshot settings = this.settings;
        if (settings != null) {
            ThemeMode theme = settings.theme;
            ThemeMode deviceTheme = ThemeMode.THEME_DEVICE;
            // With the device theme, no own background is drawn; the other settings supply the
            // background drawable, text color and alpha of the outer views.
            views.noBackground = theme == deviceTheme;
            boolean roundedCorners = settings.roundedCorners;
            views.widgetHeight = roundedCorners ? R.drawable.small_widget_background : R.drawable.small_widget_square_background;
            views.textColor = settings.textColor;
            views.alpha = settings.backgroundAlpha;
            // Zero means no override, so the clock falls back to its configured background further
            // down; the top-rounded drawable is used only in forecast mode with rounded corners.
            clock.backgroundOverride = roundedCorners && this.forecast ? R.drawable.small_widget_top_rounded_background : 0;
            boolean largeForecast = this.forecast && forecastController.largeForecast;
            // Cleared on every build so that a scheme from an earlier large-forecast build does
            // not carry over; it is refreshed from settings only when the large forecast is shown.
            clock.colorScheme = null;
            if (largeForecast) {
                WidgetColorSchemes.update(settings, true);
                clock.colorScheme = WidgetColorSchemes.current;
            }

            LiveMomentModel model = clock.host;
            WidgetLocation location = clock.location;
            MomentModel moment = clock.moment;
            YoWindowApplication application = clock.app;
            // Every text starts as an empty string, so fields not filled below still hold a
            // non-null value.
            ClockSmallContent content = new ClockSmallContent();
            content.headerText = "";
            content.subtitleText = "";
            content.temperatureText = "";
            content.locationName = "";
            content.footerText = "";
            content.layoutId = R.layout.clock_small_widget_layout;
            content.deviceTheme = clock.getViewConfiguration().theme == deviceTheme;
            // Layout precedence: device theme beats bold, and a big clock switches to the _58
            // family with the same precedence. For example, bold plus device theme at big size
            // gives clock_small_widget_layout_58_device_theme.
            int clockLayoutId = R.layout.clock_small_widget_layout;
            if (clock.getViewConfiguration().bold) {
                clockLayoutId = R.layout.clock_small_widget_layout_bold;
            }
            if (clock.getViewConfiguration().theme == deviceTheme) {
                clockLayoutId = R.layout.clock_small_widget_layout_device_theme;
            }
            boolean big = clock.isBigSize(clock.height);
            if (big) {
                clockLayoutId = R.layout.clock_small_widget_layout_58;
                if (clock.getViewConfiguration().bold) {
                    clockLayoutId = R.layout.clock_small_widget_layout_58_bold;
                }
                if (clock.getViewConfiguration().theme == deviceTheme) {
                    clockLayoutId = R.layout.clock_small_widget_layout_58_device_theme;
                }
            }
            content.layoutId = clockLayoutId;
            int defaultBackgroundId = clock.getViewConfiguration().roundedCorners ? R.drawable.small_widget_background : R.drawable.small_widget_square_background;
            int backgroundOverride = clock.backgroundOverride;
            // A positive override set earlier in this method wins; otherwise rounded or square
            // follows the clock's own configuration.
            content.backgroundId = backgroundOverride > 0 ? backgroundOverride : defaultBackgroundId;

            String locationId = location.locationId;
            String fixedLocationId = AuthorLandscapeState.getSelection().selectedId;
            String homeId = ((LocationManager2) AuthorLandscapeState.getModel().locationManager).getHomeId();
            // A location that matches the fixed selection but is not the home location is drawn
            // highlighted, with alpha 0.8 and a fixed text color. A color scheme, when present,
            // replaces both again just below.
            boolean highlighted = MemoryUtils.matches(locationId, fixedLocationId) && !AppUtilsKt.equalsNullSafe(locationId, homeId);
            float backgroundAlpha = clock.getViewConfiguration().backgroundAlpha;
            int textColor = clock.getViewConfiguration().textColor;
            if (highlighted) {
                backgroundAlpha = 0.8F;
                textColor = -15630671;
            }
            content.textColor = textColor;
            content.backgroundAlpha = backgroundAlpha;
            ColorScheme colorScheme = clock.colorScheme;
            if (colorScheme != null) {
                content.textColor = colorScheme.textColor;
                content.backgroundAlpha = colorScheme.backgroundAlpha;
            }
            content.fontSize = clock.getViewConfiguration().fontSize;

            HourMinuteFormat formatter = FormatterProvider.getTimeFormat();
            long time = moment.getTime();
            HourMinuteFormat.formatTime(formatter, time, false);
            // The AM/PM part is shown only when the formatter returns a non-empty marker for the
            // moment's time.
            content.showAmPm = !TextUtils.isEmpty(formatter.amPmMarker(time));

            ClockSmallViewConfigurator configurator = new ClockSmallViewConfigurator(application);
            configurator.height = clock.height;
            configurator.width = clock.width;
            configurator.big = big;
            boolean showControls = configurator.showControls = clock.getViewConfiguration().showControls;
            if (Debug.enabled) {
                int width = configurator.width;
                int height = configurator.height;
                boolean isBig = configurator.big;
                MpLoggerKt.p("ClockSmallViewConfigurator",
                        StringUtil.builderOf("configure: w=", width, ", h=", height, ", big=").append(isBig).append(", ctrl=").append(showControls)
                        .toString());
            }

            ClockTextMetrics metrics = new ClockTextMetrics(application);
            String digit = configurator.numberFormat.getZeroDigit();
            // Sample time text built from the number format's zero digit, for example "00:00", or
            // "00:00AM" when AM/PM is shown; it is used to size the time text for the available
            // width.
            String timeSample = digit + digit + ":" + digit + digit;
            if (content.showAmPm) {
                timeSample = timeSample.concat("AM");
            }
            // Defaults in pixels: widget heights of 40 to 71 dp map to time text of 16 to 20 dp,
            // with 1 dp padding. When the height is unknown (zero or less), the text stays at 16
            // dp.
            int minHeight = ViewBridge.dpToPx(application, 40);
            int maxHeight = ViewBridge.dpToPx(application, 71);
            int padding = ViewBridge.dpToPx(application, 1);
            int minTextSize = ViewBridge.dpToPx(application, 16);
            int maxTextSize = ViewBridge.dpToPx(application, 20);
            // Example at 1 px per dp: height 55 gives (20 - 16) * 15 / 31 = 1.93, which is cut to
            // 1, so the text is 17. The ratio is not clamped, so height 102 gives 24. In big mode
            // both limits are equal, the float ratio becomes infinite or NaN, and times zero that
            // is NaN, which the int cast turns into 0, so the text keeps 37 dp.
            if (configurator.height > 0) {
                if (configurator.big) {
                    minHeight = ViewBridge.dpToPx(application, 72);
                    maxHeight = ViewBridge.dpToPx(application, 72);
                    minTextSize = ViewBridge.dpToPx(application, 37);
                    maxTextSize = ViewBridge.dpToPx(application, 37);
                    padding = ViewBridge.dpToPx(application, 5);
                }
                // Interpolate the text size between the limits by the widget height
                minTextSize += (int) ((maxTextSize - minTextSize) * ((float) (configurator.height - minHeight) / (maxHeight - minHeight)));
            }
            int doublePadding = padding * 2;
            // Height of the time text box: the text size plus padding above and below.
            int timeHeight = minTextSize + doublePadding;
            // Both sizes come from ClockTextMetrics.measure. The AM/PM box is measured with width
            // 0 and a height of a third of the time text size plus padding, so time text of 36
            // gives 12 plus padding.
            ClockTextSize timeSize = content.timeSize = metrics.measure(configurator.getAvailableWidth(), timeHeight, padding, timeSample);
            if (content.showAmPm) {
                content.amPmSize = metrics.measure(0, timeSize.textSize / 3 + doublePadding, padding, "AM");
            }
            ClockTextSize measuredTimeSize = content.timeSize;
            if (measuredTimeSize != null) {
                // Width correction runs only when the width is known. "99:99", plus "AM" when
                // present, is measured at the computed sizes, and if the result is wider than the
                // available width, the sizes shrink by the ratio.
                if (configurator.width > 0) {
                    ClockTextSize amPmSize = content.amPmSize;
                    TextView measureView = configurator.measureView;
                    measureView.setPadding(0, measuredTimeSize.paddingTop, 0, measuredTimeSize.paddingBottom);
                    measureView.setText("99:99");
                    measureView.setTextSize(0, measuredTimeSize.textSize);
                    measureView.measure(0, 0);
                    int measuredWidth = measureView.getMeasuredWidth();
                    if (amPmSize != null) {
                        measureView.setPadding(0, amPmSize.paddingTop, 0, amPmSize.paddingBottom);
                        measureView.setText("AM");
                        measureView.setTextSize(0, amPmSize.textSize);
                        measureView.measure(0, 0);
                        measuredWidth = measureView.getMeasuredWidth() + measuredWidth;
                    }
                    int availableWidth = configurator.getAvailableWidth();
                    float widthFactor;
                    if (availableWidth >= measuredWidth) {
                        widthFactor = 1.0F;
                    } else {
                        widthFactor = (float) availableWidth / measuredWidth;
                    }
                    if (Debug.enabled) {
                        MpLoggerKt.p("ClockTextSizeCalculator", "configure: width correction " + widthFactor + " factor");
                    }
                    if (widthFactor < 1.0F) {
                        // Example: available width 150 and measured width 200 give a factor of
                        // 0.75. Text of 40 becomes 30, and the padding grows by half the lost
                        // size, (40 - 30) / 2 + 1 = 6, so timeHeight stays the same while both
                        // parts are measured again.
                        int correctedTextSize = MathUtils.roundToInt(widthFactor * measuredTimeSize.textSize);
                        int correctedPadding = (measuredTimeSize.textSize - correctedTextSize) / 2 + padding;
                        ClockTextSize correctedTimeSize = metrics.measure(0, timeHeight, correctedPadding, "99:99");
                        content.amPmSize = metrics.measure(0, correctedTimeSize.textSize / 3 + correctedPadding * 2, correctedPadding, "AM");
                        content.timeSize = correctedTimeSize;
                    }
                }

                // The temperature box shares the time box height and uses an eighth of it as
                // padding. It gets the width left after the time height and the left margin, or
                // width 0 when the widget width is unknown.
                int temperatureMargin = application.getResources()
                        .getDimensionPixelSize(R.dimen.small_clock_widget_temperature_left_margin);
                (content.temperatureSize = metrics.measure(configurator.width > 0 ? configurator.getAvailableWidth() - timeHeight - temperatureMargin : 0,
                        timeHeight, timeHeight / 8, "+00")).marginLeft = temperatureMargin;
                float timeZone = moment.timeZone;
                // A location outside the device time zone gets the local GMT correction added in
                // hours before formatting; for example, zone 3.0 with 30 correction minutes
                // becomes 3.5.
                if (!moment.deviceTimeZone) {
                    timeZone += Clock2.timezoneOffsetMinutes / 60.0F;
                }
                MpLoggerKt.p("ClockSmallViewController, gmtString=" + (content.gmtText = TimeFormatUtils.formatGmtOffset(timeZone)) + ", timeZone=" + timeZone
                        + ", isDeviceTimeZone=" + moment.deviceTimeZone + ", localGmtCorrectionMinutes=" + Clock2.timezoneOffsetMinutes);
                // Locale-specific date pattern for weekday, month name and day of month.
                content.datePattern = "" + DateFormat.getBestDateTimePattern(Locale.getDefault(), "EE MMMM dd");
                LocationInfo info = LocationInfoCache.get(yo.lib.mp.model.YoModel.INSTANCE.getLocationManager().resolveId(locationId));
                // Without cached info for the resolved location, the content becomes null; that
                // null is still passed on as clockContent, and the rest of the views are built.
                if (info == null) {
                    MpLoggerKt.severe("WidgetController.updateRemoteViews(), info is null, locationId=" + locationId + ", skipped");
                    content = null;
                } else {
                    content.locationName = info.getName();
                    WeatherInfo2 weather = model.weather;
                    content.temperatureText = WeatherUtils.getTemperatureText(weather);
                    int iconVisibility;
                    // 0 and 4 are the Android View VISIBLE and INVISIBLE values; the icon is shown
                    // only when the weather has data and ready is false.
                    if (weather.hasData && !weather.ready) {
                        iconVisibility = 0;
                    } else {
                        iconVisibility = 4;
                    }
                    content.iconVisible = iconVisibility == 0;
                    content.showWeather = clock.getViewConfiguration().showWeather;
                    if (iconVisibility == 0) {
                        content.iconId = WeatherIconPicker.iconIndexForState(weather, model.getIconVariant()) + 2131231623;
                    }
                    content.showControls = clock.getViewConfiguration().showControls;
                    boolean preview = clock.preview;
                    // A preview is drawn at alpha 51 of 255, about 20 percent, and never gets
                    // click intents.
                    content.contentAlpha = preview ? 51 : 255;
                    // Each PendingIntent takes a fresh request code from the shared
                    // WidgetController.sPendingIntentCounter, so intents built by different calls
                    // never share a code and do not replace one another.
                    if (!preview && clock.interactionEnabled) {
                        int widgetId = clock.getViewConfiguration().widgetId;
                        String resolvedLocationId = yo.lib.mp.model.YoModel.INSTANCE.getLocationManager().resolveId(location.locationId);
                        // Broadcast back to NanoWidgetProvider as a widget update for this widget
                        // id and resolved location; FLAG_UPDATE_CURRENT refreshes the extras when
                        // a matching PendingIntent already exists.
                        Intent updateIntent = new Intent(application, NanoWidgetProvider.class);
                        updateIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                        updateIntent.putExtra("appWidgetId", widgetId);
                        updateIntent.putExtra("locationId", resolvedLocationId);
                        updateIntent.putExtra("date", (String) null);
                        updateIntent.putExtra("extra_target_id", 6);
                        content.updateIntent = AbstractState.getBroadcast(application, ++WidgetController.sPendingIntentCounter, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        int alarmsRequestCode = ++WidgetController.sPendingIntentCounter;
                        Intent alarmsIntent = new Intent("android.intent.action.SHOW_ALARMS");
                        alarmsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        content.alarmsIntent = AbstractState.getActivityPendingIntent(application, alarmsRequestCode, alarmsIntent, 0);
                        Intent calendarIntent = new Intent("android.intent.action.VIEW");
                        calendarIntent.setComponent(new ComponentName("com.google.android.gmtCalendar",
                                "com.android.gmtCalendar.LaunchActivity"));
                        // The calendar intent is added only when MemoryUtils.isActivityAvailable
                        // accepts it; otherwise calendarIntent stays unset.
                        if (MemoryUtils.isActivityAvailable(application, calendarIntent)) {
                            content.calendarIntent = AbstractState.getActivityPendingIntent(application, ++WidgetController.sPendingIntentCounter, calendarIntent, 0);
                        }
                        // Button intents are optional; they come from the clock helper's refresh
                        // and click callbacks when those are set.
                        WidgetCallback primaryButton = clock.refreshCallback;
                        if (primaryButton != null) {
                            content.primaryButtonIntent = primaryButton.createPendingIntent();
                        }
                        WidgetCallback secondaryButton = clock.clickCallback;
                        if (secondaryButton != null) {
                            content.secondaryButtonIntent = secondaryButton.createPendingIntent();
                        }
                    }
                }

                views.clockContent = content;
                int layoutId = R.layout.clock_small_extended_widget_layout;
                // In forecast mode, the day selection and extra providers are handed to the
                // forecast controller before its state is built, and the layout becomes the large
                // or small forecast variant.
                if (this.forecast) {
                    int selectedDay = this.selectedDay;
                    DebugLog.log(logTag, "setSelectedDay: %d", selectedDay);
                    forecastController.currentIndex = selectedDay;
                    forecastController.cellExtraProvider = this.forecastData;
                    PendingIntentFactory2 selectedDayForecast = this.selectedDayForecast;
                    forecastController.forecastTimeController.extraProvider = selectedDayForecast;
                    views.forecastView = forecastController.buildWidgetState();
                    layoutId = largeForecast ? R.layout.clock_small_extended_widget_forecast_layout
                            : R.layout.clock_small_extended_widget_small_forecast_layout;
                    // A large forecast needs the color scheme set above, and its colors replace
                    // the settings colors on the outer views; a missing scheme ends in
                    // ThrowHelpers.throwIllegalState.
                    if (largeForecast) {
                        ColorScheme forecastColors = clock.colorScheme;
                        if (forecastColors == null) {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return null;
                        }
                        views.textColor = forecastColors.textColor;
                        views.alpha = forecastColors.backgroundAlpha;
                    }
                }
                views.widgetWidth = layoutId;
                return views.createRemoteViews();
            }
            // Reached when measuring left timeSize null.
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
    }

    /**
     * forecast is reset on every call and set again only when the height holds the clock's big
     * minimum height, the 78 dp forecast minimum and the spasing dimension. Example with a clock
     * height of 100, a forecast minimum of 78 and spacing of 10 px: height 200 is at least 188, so
     * the clock gets 100 and the forecast gets 90, while height 150 leaves the clock the full 150.
     */
    public final void setSize(int width, int height, boolean sync) {
        Resources res = this.app.getResources();
        int clockLandscapeHeight = res.getDimensionPixelSize(R.dimen.small_clock_widget_min_big_height);
        this.forecast = false;
        if (height > clockLandscapeHeight) {
            // The clock is first sized to the full height. Below, this is replaced either by the
            // clock's share or, without a forecast, by the full height again.
            this.remoteViewsHelper.setSize(width, height, sync);
            ForecastWidgetController fc = this.extendedController;
            int forecastHeightMin = ViewBridge.dpToPx(fc.app, 78);
            int spasing = res.getDimensionPixelSize(2131165427);
            if (height >= forecastHeightMin + spasing + clockLandscapeHeight) {
                this.remoteViewsHelper.setSize(width, clockLandscapeHeight, sync);
                fc.setSize(width, height - clockLandscapeHeight - spasing);
                this.forecast = true;
            }
        }

        MpLoggerKt.p("ClockSmallExtendedViewController",
                StringUtil.builderOf("setSize: w=", width, ", h=", height, ", forecast=").append(this.forecast).toString());
        if (!this.forecast) {
            this.remoteViewsHelper.setSize(width, height, sync);
        }

    }
}
