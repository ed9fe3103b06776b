/*
 * Builds and refreshes a home-screen widget that shows weather for a location: name, temperature
 * fitted to the space, wind, pressure, humidity, dew point, update time, sunrise and sunset, plus
 * refresh and configuration buttons. createRemoteViews reads the widget's size options and, on API
 * 31 and above, builds one RemoteViews per reported size; updateViews pushes the result to
 * AppWidgetManager. The constructor registers configListener with AuthorLandscapeState.
 * onStartTasks adds the theme, time and ticker listeners, and onDisposeTasks removes those and
 * configListener, so the two calls must come in matching pairs.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SizeF;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import yo.app.R;
import yo.widget.inspector.InspectorWidgetConfigurationActivity;

public final class InspectorWidgetController extends WidgetController {
    /**
     * Each listener object is kept in a field so that the exact instance added in the constructor
     * or in onStartTasks can be removed again in onDisposeTasks.
     */
    public final OrientationListener configListener = new OrientationListener(this, 1);
    public final EventForwarder3 themeListener = new EventForwarder3(this, 0);
    public final EventForwarder3 timeListener = new EventForwarder3(this, 1);
    /**
     * Set to null by onDisposeTasks. buildViews dereferences it, so views must not be built after
     * disposal.
     */
    public TimeAlignedTicker dataObserver;

    public InspectorWidgetController(Context context, WidgetLocation location) {
        super(context, location, "InspectorWidgetController");
        this.dataObserver = new TimeAlignedTicker(this);
        AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
        AuthorLandscapeState.listeners.add(this.configListener);
    }

    @Override
    public final RemoteViews createRemoteViews() {
        RemoteViews remoteViews;
        Bundle widgetOptions = getWidgetOptions();
        // Widget option sizes are in dp and default to 0 when missing. A zero height makes
        // buildViews fall back to the base layout with no size-dependent tuning.
        int maxWidth = widgetOptions.getInt("appWidgetMaxWidth", 0);
        int minWidth = widgetOptions.getInt("appWidgetMinWidth", 0);
        int maxHeight = widgetOptions.getInt("appWidgetMaxHeight", 0);
        int minHeight = widgetOptions.getInt("appWidgetMinHeight", 0);
        ArrayList parcelableArrayList = null;
        // The list of exact sizes is only read on API 31 and above.
        if (Build.VERSION.SDK_INT >= 31) {
            parcelableArrayList = widgetOptions.getParcelableArrayList("appWidgetSizes");
        }
        // Portrait uses the narrow width and the tall height, landscape the opposite
        boolean portrait = this.context.getResources().getConfiguration().orientation == 1;
        // For example, with a min width of 110, max width of 250, min height of 80 and max height
        // of 180, portrait uses 110 × 180 dp and landscape uses 250 × 80 dp, both converted to
        // pixels.
        int widthDp = portrait ? minWidth : maxWidth;
        int heightPx = ViewBridge.dpToPx(this.context, portrait ? maxHeight : minHeight);
        int widthPx = ViewBridge.dpToPx(this.context, widthDp);
        Context context = this.context;
        // Without a usable size list, a single RemoteViews is built for the orientation-based
        // size.
        if (Build.VERSION.SDK_INT < 31 || parcelableArrayList == null || parcelableArrayList.isEmpty()) {
            return buildViews(widthPx, heightPx);
        }
        HashMap remoteViewsMap = new HashMap();
        Iterator it = parcelableArrayList.iterator();
        while (it.hasNext()) {
            SizeF sizeF = (SizeF) it.next();
            RemoteViews buildViews = buildViews(Math.round(ViewBridge.dpToPxFloat(context, sizeF.getWidth())), Math.round(ViewBridge.dpToPxFloat(context, sizeF.getHeight())));
            // For the device theme, each size's views are nested inside the empty_layout root.
            if (this.theme.theme == ThemeMode.THEME_DEVICE) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.empty_layout);
                remoteViews.addView(R.id.empty_layout_root, buildViews);
            } else {
                remoteViews = buildViews;
            }
            remoteViewsMap.put(sizeF, remoteViews);
        }
        // The size-to-views map, keyed by SizeF, is handed to AndroidApiWrapper.newRemoteViews.
        return AndroidApiWrapper.newRemoteViews(remoteViewsMap);
    }

    @Override
    public final void onDisposeTasks() {
        // The ticker's loader is detached from the timer's tick signal before the timer is stopped
        // and the ticker dropped. The remaining listeners are then removed from the same sources
        // they were added to in onStartTasks and the constructor.
        TimeAlignedTicker timeAlignedTicker = this.dataObserver;
        timeAlignedTicker.getClass();
        RsTimer gameTimer = timeAlignedTicker.timer;
        SignalDispatcher signalDispatcher = gameTimer.tickSignal;
        EventDispatcher2 eventDispatcher2 = timeAlignedTicker.loader;
        signalDispatcher.getClass();
        signalDispatcher.removeListener(eventDispatcher2);
        gameTimer.stop();
        this.dataObserver = null;
        LiveMomentModel liveMomentModel = (LiveMomentModel) this.presenterHolder.source;
        liveMomentModel.notifier.removeListener(this.themeListener);
        AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
        ((Signal) AuthorLandscapeState.getWidgetSelectionController().eventBus).removeListener(this.timeListener);
        AuthorLandscapeState.removeListener(this.configListener);
    }

    @Override
    public final void onStartTasks() {
        // An update is requested first, then the listeners are attached. This method does not
        // start the ticker's timer; buildViews calls scheduleNextMinute on each build.
        requestUpdate();
        LiveMomentModel liveMomentModel = (LiveMomentModel) this.presenterHolder.source;
        liveMomentModel.notifier.addListener(this.themeListener);
        AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
        ((Signal) AuthorLandscapeState.getWidgetSelectionController().eventBus).addListener(this.timeListener);
        TimeAlignedTicker timeAlignedTicker = this.dataObserver;
        RsTimer gameTimer = timeAlignedTicker.timer;
        SignalDispatcher signalDispatcher = gameTimer.tickSignal;
        EventDispatcher2 eventDispatcher2 = timeAlignedTicker.loader;
        signalDispatcher.addListener(eventDispatcher2);
    }

    @Override
    public final void updateViews() {
        RemoteViews createRemoteViews = createRemoteViews();
        // Each call rebuilds every view from scratch and replaces the widget's whole content.
        AppWidgetManager.getInstance(this.context).updateAppWidget(getWidgetId(), createRemoteViews);
    }

    @Override
    public final void onOptionsChanged(Bundle newOptions) {
        super.onOptionsChanged(newOptions);
        // Size options changed, so the layouts that depend on width and height are rebuilt.
        requestUpdate();
    }

    @Override
    public final void onIntent(Intent intent) {
        // The intent is ignored when there is no presenter, updates are disabled, or it carries no
        // "locationId" extra. That extra is only checked for presence; the activity is opened for
        // the target's home name instead.
        if (this.presenterHolder == null || !this.updatesEnabled || intent.getExtras().getString("locationId") == null) {
            return;
        }
        String homeName = ((LandscapeController2) this.presenterHolder.target).getHomeName();
        Context context = this.context;
        context.getClass();
        Intent createActivityIntent = Debug.createActivityIntent(context);
        createActivityIntent.setAction("open");
        createActivityIntent.putExtra("locationId", homeName);
        createActivityIntent.putExtra("date", (String) null);
        createActivityIntent.putExtra("time", (String) null);
        // The activity starts in a new task and clears any existing task. The date and time extras
        // are explicitly null.
        createActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(createActivityIntent);
    }

    public final RemoteViews buildViews(int width, int height) {
        RemoteViews remoteViews;
        float widthFactor;
        boolean showConfiguration;
        int sdkInt = Build.VERSION.SDK_INT;
        Context context = this.context;
        // On API 31 and above, the width loses the system widget background radius, and the same
        // radius later sets half-radius side margins and a quarter-radius top margin.
        if (sdkInt >= 31 && width > 0) {
            width -= context.getResources().getDimensionPixelSize(android.R.dimen.system_app_widget_background_radius);
        }
        int layoutId = R.layout.inspector_widget_layout;
        int heightDp = ViewBridge.pxToDp(context, height);
        // For example, a height of 150 dp is tall (at least 145) and gets the _145 layouts, while
        // 120 dp gets the short ones.
        boolean isTall = heightDp >= 145;
        if (height <= 0) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.inspector_widget_layout);
        } else {
            WidgetInfos theme = this.theme;
            // Later checks override earlier ones: the device theme wins over bold, and the tall
            // variants replace the short ones. For example, a bold, tall, device-theme widget ends
            // with inspector_widget_layout_145_device_theme.
            if (theme.boldFont) {
                layoutId = R.layout.inspector_widget_layout_bold;
            }
            if (theme.theme == ThemeMode.THEME_DEVICE) {
                layoutId = R.layout.inspector_widget_layout;
            }
            if (isTall) {
                layoutId = R.layout.inspector_widget_layout_145;
                if (theme.boldFont) {
                    layoutId = R.layout.inspector_widget_layout_145_bold;
                }
                if (theme.theme == ThemeMode.THEME_DEVICE) {
                    layoutId = R.layout.inspector_widget_layout_145_device_theme;
                }
            }
            remoteViews = new RemoteViews(context.getPackageName(), layoutId);
            if (sdkInt >= 31 && width > 0) {
                float radius = context.getResources().getDimensionPixelSize(android.R.dimen.system_app_widget_background_radius);
                float halfRadius = radius / 2.0f;
                RemoteViewsHelper.setMarginLeft(remoteViews, R.id.container, halfRadius);
                RemoteViewsHelper.setMarginRight(remoteViews, R.id.container, halfRadius);
                RemoteViewsHelper.setMarginLeft(remoteViews, R.id.buttons_container, halfRadius);
                RemoteViewsHelper.setMarginRight(remoteViews, R.id.buttons_container, halfRadius);
                RemoteViewsHelper.setMarginTop(remoteViews, R.id.buttons_container, radius / 4.0f);
            }
            // line4 needs more than 160 dp when tall and more than 125 dp when short. For example,
            // 150 dp (tall) hides it and 130 dp (short) shows it; visibility 0 is VISIBLE and 8 is
            // GONE.
            boolean showLine4 = heightDp > 160;
            if (!isTall) {
                showLine4 = heightDp > 125;
            }
            remoteViews.setViewVisibility(R.id.line4, showLine4 ? 0 : 8);
        }
        // The device theme supplies its own background, so the widget background is only applied
        // for other themes.
        if (this.theme.theme != ThemeMode.THEME_DEVICE) {
            WidgetRemoteViews.applyWidgetBackground(remoteViews, R.id.widget_background, this.theme, this.presenterHolder.isCurrentLocation());
        }
        LandscapeController2 landscapeController2 = (LandscapeController2) this.presenterHolder.target;
        LiveMomentModel liveMoment = (LiveMomentModel) this.presenterHolder.source;
        LocationInfo locationInfo = LocationInfoCache.getLocationInfo(landscapeController2.getCurrentName());
        WeatherInfo2 weatherInfo = liveMoment.weather;
        MomentWeather momentWeather = liveMoment.day;
        remoteViews.setTextViewText(R.id.location_name, locationInfo.getName());
        applyTextColor(remoteViews, R.id.location_name);
        String temperatureText = WeatherUtils.getTemperatureText(weatherInfo);
        remoteViews.setTextViewText(R.id.temperature, temperatureText);
        applyTextColor(remoteViews, R.id.temperature);
        if (height > 0) {
            TextFitter textFitter = new TextFitter(context);
            int maxTextHeight = ViewBridge.dpToPx(context, 56);
            int padding = Math.round(ViewBridge.dpToPxFloat(context, 7.5f));
            int margin = ViewBridge.dpToPx(context, 2);
            if (isTall) {
                padding = ViewBridge.dpToPx(context, 3);
                margin = ViewBridge.dpToPx(context, 4);
                widthFactor = 0.4f;
            } else {
                widthFactor = 0.33333334f;
            }
            // The temperature gets 0.4 of the width on tall layouts and a third otherwise, minus
            // the margin on both sides. For example, a width of 600 with a margin of 2 gives 200 -
            // 4 = 196; negative results clamp to 0.
            int availableWidth = Math.round(width * widthFactor) - (margin * 2);
            if (availableWidth < 0) {
                availableWidth = 0;
            }
            DirtyRect fitText = textFitter.fitText(availableWidth, maxTextHeight, padding, temperatureText);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the fitted size is applied in pixels
            // together with the fitter's top and bottom padding.
            remoteViews.setTextViewTextSize(R.id.temperature, 0, fitText.textSize);
            remoteViews.setViewPadding(R.id.temperature, 0, fitText.top, 0, fitText.bottom);
        }
        WidgetInfos currentTheme = this.theme;
        WidgetRemoteViews.bindWidgetIcon(remoteViews, R.id.weather_icon, currentTheme.iconSet, liveMoment);
        String windDescription = WeatherUtils.getWindDescription(weatherInfo);
        boolean debugLogged = AnalyticsAsserts.debugLogged;
        remoteViews.setTextViewText(R.id.wind_speed, windDescription);
        applyTextColor(remoteViews, R.id.wind_speed);
        WindState windValue = weatherInfo.wind;
        String str = "";
        // The wind direction is shown only when there is data, ready is false and the wind has no
        // error. A special direction shows the translated "Variable", and any other direction
        // shows its compass text; otherwise the text stays empty.
        if (weatherInfo.hasData && !weatherInfo.ready && windValue.error == null) {
            WindComponent detail = windValue.direction;
            if (detail.special) {
                str = LocaleManager.translate("Variable");
            } else {
                str = WeatherUtils.getCompassDirection(detail.value);
            }
        }
        remoteViews.setTextViewText(R.id.wind_direction, str);
        applyTextColor(remoteViews, R.id.wind_direction);
        remoteViews.setTextViewText(R.id.description, WeatherUtils.getDescriptionText(weatherInfo));
        applyTextColor(remoteViews, R.id.description);
        String pressurePrefix = LocaleManager.translate("Pressure").concat(" ");
        // The pressure shows "?" after the translated prefix when the pressure has an error or
        // there is no data.
        remoteViews.setTextViewText(R.id.pressure, (weatherInfo.pressure.error == null && weatherInfo.hasData) ? pressurePrefix.concat(WeatherUtils.getPressureText(weatherInfo)) : pressurePrefix.concat("?"));
        applyTextColor(remoteViews, R.id.pressure);
        String feelsLikeText = WeatherUtils.getFeelsLikeText(weatherInfo);
        remoteViews.setTextViewText(R.id.feels_like, feelsLikeText);
        applyTextColor(remoteViews, R.id.feels_like);
        remoteViews.setTextViewText(R.id.humidity, WeatherUtils.getHumidityText(weatherInfo));
        applyTextColor(remoteViews, R.id.humidity);
        remoteViews.setTextViewText(R.id.update_time, WeatherUtils.getUpdatedText(weatherInfo, liveMoment.timeSource.timeZone));
        applyTextColor(remoteViews, R.id.update_time);
        remoteViews.setTextViewText(R.id.dew_point, WeatherUtils.getDewPointText(weatherInfo));
        applyTextColor(remoteViews, R.id.dew_point);
        String sunriseText;
        long sunrise = momentWeather.getSunRiseSet().getSunrise();
        // A sunrise of 0 means absent and shows the lowercased translated "Absent". Locale.ROOT
        // keeps that lowercasing the same in every locale. The same rule applies to sunset, which
        // reuses str.
        if (sunrise != 0) {
            sunriseText = HourMinuteFormat.formatTime(FormatterProvider.getTimeFormat(), sunrise, true);
        } else {
            sunriseText = LocaleManager.translate("Absent").toLowerCase(Locale.ROOT);
        }
        remoteViews.setTextViewText(R.id.sunrise, LocaleManager.translate("Sunrise") + " " + sunriseText);
        applyTextColor(remoteViews, R.id.sunrise);
        long sunset = momentWeather.getSunRiseSet().getSunset();
        if (sunset != 0) {
            str = HourMinuteFormat.formatTime(FormatterProvider.getTimeFormat(), sunset, true);
        } else {
            str = LocaleManager.translate("Absent").toLowerCase(Locale.ROOT);
        }
        remoteViews.setTextViewText(R.id.sunset, LocaleManager.translate("Sunset") + " " + str);
        applyTextColor(remoteViews, R.id.sunset);
        WidgetLocation widgetLocation = this.theme.findById(getWidgetId());
        // When no widget location entry matches this widget id, the buttons' visibility stays as
        // the layout defines it.
        if (widgetLocation != null) {
            FlowBuilder.setVisible(remoteViews, R.id.buttons_container, widgetLocation.showControls);
        }
        WidgetRemoteViews.applyWidgetColors(remoteViews, this.theme, this.isPaused);
        // The in-widget configuration button is shown only below API 31.
        if (sdkInt < 31) {
            showConfiguration = true;
        } else {
            showConfiguration = false;
        }
        FlowBuilder.setVisible(remoteViews, R.id.configuration, showConfiguration);
        PendingIntent createUpdatePendingIntent = createUpdatePendingIntent();
        remoteViews.setOnClickPendingIntent(R.id.root, createUpdatePendingIntent);
        TimeAlignedTicker timeAlignedTicker = this.dataObserver;
        // The update time is read through the ticker's owner, which is cast to this controller.
        // The relative text replaces the update_time text set earlier, and scheduleNextMinute
        // arranges the next minute refresh.
        long updateTime = ((LiveMomentModel) ((InspectorWidgetController) timeAlignedTicker.owner).presenterHolder.source).weather.updateTime.duration;
        remoteViews.setTextViewText(R.id.update_time, WeatherUtils.formatRelativeTime(updateTime));
        timeAlignedTicker.scheduleNextMinute();
        // Each build increments the shared static counter, so every configuration PendingIntent
        // gets a distinct request code; FLAG_UPDATE_CURRENT refreshes the extras of a matching
        // one.
        PendingIntent configurationIntent = AbstractState.createActivityPendingIntent(context, ++WidgetController.sPendingIntentCounter, createWidgetIntent(InspectorWidgetConfigurationActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_configuration, configurationIntent);
        PendingIntent createRefreshPendingIntent = createRefreshPendingIntent();
        remoteViews.setOnClickPendingIntent(R.id.btn_refresh, createRefreshPendingIntent);
        return remoteViews;
    }

    /** The minute tick: the widget is redrawn with a fresh relative update time (its build restarts the ticker). */
    public final void cancel() {
        requestUpdate();
    }
}
