/*
 * Fills RemoteViews for an ongoing notification from the live weather moment held by the
 * BitmapBackupManager state. It sets the weather icon, precipitation chance, wind and landscape
 * name, feels-like or no-connection text, temperature, a settings button and a location permission
 * prompt. The constructor builds a WidgetViewBuilder from layout ids and palette colors chosen by
 * NotificationSettings.theme, and sizes it from the screen. updateViews reads the colorPalette
 * created there, and buildRemoteViews wraps the inner views it fills in an outer layout. Click
 * targets are PendingIntents with fixed request codes 30, 32 and 42.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import yo.app.R;
import yo.host.ui.options.NotificationSettingsActivity;
import yo.lib.mp.model.YoModel;

/**
* Builds the views of the ongoing weather notification.
*/
public final class WeatherNotificationBuilder {

    public final Context context;
    public final BitmapBackupManager state;
    public boolean isActive;
    public final WidgetViewBuilder notifier;
    /**
     * updateViews reads this below API 31 to show or hide the settings button; it stays false
     * until set.
     */
    public boolean showConfigure;
    /**
     * This palette is built for the theme at construction. host holds a theme name, holder the
     * background color, helper the top-line color and target the bottom-line color; each color is
     * applied only when it is non-null.
     */
    public final MultiPanelController colorPalette;

    public WeatherNotificationBuilder(Context context, BitmapBackupManager state) {
        this.context = context;
        this.state = state;
        // The palette is built once here, so a later change to NotificationSettings.theme reaches
        // updateViews only through a new builder.
        colorPalette = NotificationStyles.createPalette(NotificationSettings.theme);
        QuadRenderer builder = new QuadRenderer(this, 12);
        MultiCallback callbacks = new MultiCallback(this, 20);
        ItemSortKey styleBuilder = new ItemSortKey();
        styleBuilder.isPinned = true;
        styleBuilder.group = Color.TRANSPARENT;
        styleBuilder.rows = R.layout.forecast_notification_time_cell;
        styleBuilder.weight = R.layout.forecast_live_day_cell_layout;
        styleBuilder.columns = R.layout.forecast_day_cell_layout;
        // This overrides the true set above, so showLocationName below ends up false.
        styleBuilder.isPinned = false;
        styleBuilder.priority = R.layout.forecast_notification_layout;
        styleBuilder.isHidden = true;
        styleBuilder.position = 0xFFF7665E;
        styleBuilder.label = "color";
        String theme = NotificationSettings.theme;
        MultiPanelController colorPalette = NotificationStyles.createPalette(theme);
        // The palette's holder and target replace the transparent default and become the
        // background and text colors.
        styleBuilder.group = (Integer)colorPalette.holder;
        styleBuilder.rank = (Integer)colorPalette.target;
        // A null theme would make this String switch throw NullPointerException; only night
        // changes iconSet, to colorBright, and every other theme keeps color.
        switch (theme) {
            case "day":
            default:
                styleBuilder.sortIndex = 0xFF658AA4;
                break;
            case "night":
                styleBuilder.sortIndex = 0xFF658AA4;
                styleBuilder.label = "colorBright";
                break;
        }
        // The same values under the names the notification controller reads them by.
        styleBuilder.bigLayoutId = styleBuilder.priority;
        styleBuilder.timeCellLayoutId = styleBuilder.rows;
        styleBuilder.todayLayoutId = styleBuilder.weight;
        styleBuilder.dayLayoutId = styleBuilder.columns;
        styleBuilder.showLocationName = styleBuilder.isPinned;
        styleBuilder.showTodayDate = styleBuilder.isHidden;
        styleBuilder.backgroundColor = styleBuilder.group;
        styleBuilder.textColor = styleBuilder.rank;
        styleBuilder.currentTimeColor = styleBuilder.position;
        styleBuilder.iconSet = styleBuilder.label;
        notifier = new WidgetViewBuilder(
            context,
            state.controller,
            (LocationModel)state.timeState,
            styleBuilder,
            builder,
            callbacks);

        boolean licensed = YoModel.INSTANCE.getLicenseManager().isFree();
        notifier.isDirty = licensed;

        int statusBarHeight = CrashReporter.getScreenWidthDp(context);
        // For example, a getScreenWidthDp value of 400 on a large screen gives round(220.0) = 220
        // dp, and otherwise 400 dp. The value is then converted to px, and on API 31+ twice the px
        // of 48 dp is subtracted.
        int notificationHeight = context.getResources().getBoolean(R.bool.large_screen) ? Math.round(statusBarHeight * 0.55f) : statusBarHeight;
        notificationHeight = ViewBridge.dpToPx(context, notificationHeight);
        if (Build.VERSION.SDK_INT >= 31) notificationHeight -= ViewBridge.dpToPx(context, 48) * 2;
        int minHeight = notificationHeight;
        notifier.endColorIndex = minHeight;
        notifier.styler.availableWidth = minHeight;
        notifier.maxLines = 8;
    }

    /**
     * Returns null when the speed is NaN; otherwise it joins speed, optional gusts, the unit
     * postfix and the direction, all with their signs dropped by abs.
     */
    public static String formatWind(WeatherInfo2 info) {
        WindState wind = info.wind;
        float windSpeed = wind.speed.value;
        if (Float.isNaN(windSpeed)) return null;
        String windSpeedText = TemperatureFormatter.formatValue("wind_speed", Math.abs(windSpeed), false,null);
        float windGust = wind.gusts.value;
        String s = windSpeedText;
        // Gusts show only when they differ from the speed by more than 0.01; for example, speed 4
        // and gusts 9 give the speed text, "-" and the gust text.
        if (!Float.isNaN(windGust) && Math.abs(Math.abs(windSpeed) - Math.abs(windGust)) > 0.01) {
            String windGustText = TemperatureFormatter.formatValue("wind_speed", Math.abs(windGust), false,null);
            s = windSpeedText + "-" + windGustText;
        }

        String speedUnit = TemperatureFormatter.getCurrentUnits().getUnit("wind_speed");
        s += " " + UnitPostfixes.getPostfix(speedUnit);

        WindComponent windExtra = wind.direction;
        // A variable direction ends the text with the translated word and skips the compass point.
        if (windExtra.special) {
            s += " " + LocaleManager.translate("Variable");
            return s;
        }

        float direction = windExtra.value;
        // A NaN direction adds nothing; otherwise the compass word from getCompassDirection is
        // appended in brackets.
        if (!Float.isNaN(direction)) {
            String directionWord = WeatherUtils.getCompassDirection(direction);
            s += " (" + directionWord + ")";
        }

        return s;
    }

    /**
     * Request code 32 is also used for the plain launch intent in updateViews; PendingIntent
     * matching compares actions, so the action set here keeps the two apart.
     */
    public final PendingIntent createLocationPermissionIntent() {
        Context context = this.context;
        Intent intent = DebugFlags3.createLaunchIntent(context);
        intent.setAction("yo.activity.ACTION_ONGOING_NOTIFICATION_LOCATION_PERMISSION");
        int requestCode = 32;
        PendingIntent pendingIntent = AbstractState.getActivityPendingIntent(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Each call inflates fresh outer and inner layouts; clearing the container before adding
     * leaves the filled inner layout as its only child.
     */
    public final RemoteViews buildRemoteViews() {
        Context context = this.context;
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.standard_notification_layout);
        RemoteViews state = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
        updateViews(state);
        remoteView.removeAllViews(R.id.notification_container);
        remoteView.addView(R.id.notification_container, state);
        return remoteView;
    }

    /**
     * Converts the moment's temperature from the temperature unit of the unit system with id cwf
     * into the user's current temperature unit.
     */
    public final Float getTemperature() {
        LiveMomentModel momentModel = this.state.momentModel;
        float temperature = momentModel.weather.temperature.value;
        UnitSystem units = TemperatureFormatter.getUnitsById("cwf");
        String temperatureUnits = TemperatureFormatter.getCurrentUnits().getUnit("temperature");
        Float value = ResultUtils.convert(units.getUnit("temperature"), temperatureUnits, temperature);
        return value;
    }

    /**
     * Whether the home location is shown while background location access is not granted.
     */
    public final boolean isBackgroundLocationMissing() {
        AuthorLandscapeState authorState = AuthorLandscapeState.INSTANCE;
        LocationManager2 model = (LocationManager2) AuthorLandscapeState.getModel().locationManager;
        String currentLandscapeId = this.state.controller.getHomeName();
        // All four conditions must hold: API 30+, ACCESS_BACKGROUND_LOCATION not granted, a home
        // name of exactly "#home", and a location manager that is rejected or disabled; below API
        // 30 the result is always false.
        return Build.VERSION.SDK_INT >= 30
                && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") != PackageManager.PERMISSION_GRANTED
                && "#home".equals(currentLandscapeId)
                && (model.isPermissionRejected() || !model.isEnabled());
    }

    public final void updateViews(RemoteViews views) {
        BitmapBackupManager state = this.state;
        LiveMomentModel moment = state.momentModel;
        WeatherInfo2 momentWeather = moment.weather;
        AuthorLandscapeState authorState = AuthorLandscapeState.INSTANCE;
        AuthorLandscapeState.getModel();
        int weatherIcon = WeatherIconPicker.iconIndexForState(momentWeather, moment.isNight());
        // Index -1 falls back to a fixed drawable name; getIdentifier returns 0 when a name has no
        // drawable.
        String resourceId = weatherIcon != -1 ? "weather_icons_color_large_" + FlowBuilder.padTwoDigits(weatherIcon) : "ic_yowindow";
        // INVISIBLE rather than GONE keeps the icon's space in the layout for NO_ICON or -1.
        boolean displayWeatherIcon = !(weatherIcon == WeatherIconCodes.NO_ICON || weatherIcon == -1);
        Context context = this.context;
        int drawableId = context.getResources().getIdentifier(resourceId, "drawable", context.getPackageName());
        views.setImageViewResource(R.id.weather_icon, drawableId);
        views.setViewVisibility(R.id.weather_icon, displayWeatherIcon ? View.VISIBLE : View.INVISIBLE);
        views.setViewVisibility(R.id.weather_icon_background, displayWeatherIcon ? View.VISIBLE : View.INVISIBLE);
        Precipitation precipitation = momentWeather.sky.precipitation;
        float precipitationValue = precipitation.probability;
        // The chance appears only for wet precipitation with a non-NaN probability; otherwise the
        // view is GONE.
        boolean hasWetPrecipitation = precipitation.hasWetPrecipitation() && (!Float.isNaN(precipitationValue));
        views.setViewVisibility(R.id.precipitation_chance, hasWetPrecipitation ? View.VISIBLE : View.GONE);
        MultiPanelController colorPalette = this.colorPalette;
        if (hasWetPrecipitation) {
            // For example, probability 0.374 gives round(37.4) = 37, shown as "37%".
            int precipitationPercent = Math.round(precipitationValue * 100f);
            views.setTextViewText(R.id.precipitation_chance, precipitationPercent + "%");
            //noinspection ConstantConditions
            if (colorPalette.helper != null) {
                int secondaryTextColor = (Integer) colorPalette.helper;
                views.setTextColor(R.id.precipitation_chance, secondaryTextColor);
            }
        }
        LandscapeController2 controller = state.controller;
        String currentLandscapeId = controller.getHomeName();
        // With no home name, the label falls back to "?" without reading the current landscape.
        String currentLandscapeName = currentLandscapeId != null ? controller.getCurrentLandscape().getName() : "?";
        int color;
        if (((String)colorPalette.host).equals("day")) {
            color = 0xCC000000;
        }
        else if (((String)colorPalette.host).equals("default")) {
            Resources res = context.getResources();
            res.getBoolean(R.bool.large_screen);
            color = AbstractState.resolveStyleAttributes(AppContextHolder.getContext(), R.style.NotificationText, new int[]{ android.R.attr.textColor }).color;
            if (color == 0) color = 0xCCFFFFFF;
        }
        else {
            color = 0xCCFFFFFF;
        }
        Color.alpha(color);
        // The arrow needs data with ready false and a provided, non-variable direction; otherwise
        // it is GONE.
        boolean hasWind = momentWeather.hasData && !momentWeather.ready && momentWeather.wind.direction.isProvided() && !momentWeather.wind.direction.special;
        if (hasWind) {
            // This splits 360 degrees into 16 sectors: 100 gives (int)(1600 / 360) = 4, so the
            // drawable is narrow_4, and directions in [0, 360) map to 0..15.
            int windArrowIndex = (int)(momentWeather.wind.direction.value  * 16 / 360);
            int resId = context.getResources().getIdentifier("narrow_" + windArrowIndex, "drawable", context.getPackageName());
            views.setImageViewResource(R.id.wind_arrow, resId);
        }
        views.setViewVisibility(R.id.wind_arrow, hasWind ? View.VISIBLE : View.GONE);
        // Wind text uses the same data condition; a null from formatWind, as for a NaN speed,
        // becomes empty.
        String currentWeatherText = momentWeather.hasData && !momentWeather.ready ? formatWind(momentWeather) : null;
        if (currentWeatherText == null) {
            currentWeatherText = "";
        }
        // Two spaces separate the wind from the landscape name, so wind W and name Home give "W
        // Home"; with no wind the name stands alone.
        if (!TextUtils.isEmpty(currentWeatherText)) {
            currentWeatherText += "  ";
        }

        currentWeatherText += currentLandscapeName;
        // The bottom line is feels-like text under the same data condition and empty otherwise;
        // with no data and no network it becomes the translated "No connection".
        String locationPermissionText1 = momentWeather.hasData && !momentWeather.ready ? WeatherUtils.getFeelsLikeText(momentWeather) : "";
        if (!momentWeather.hasData) {
            // Without the scene instance the method logs and stops here, before the texts,
            // temperature and click targets are set.
            if (Scene.instance == null) {
                DebugLog.logSevere("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                return;
            }
            if (!NetworkConnectivity.isNetworkAvailable()) {
                locationPermissionText1 = LocaleManager.translate("No connection");
            }
        }
        views.setTextViewText(R.id.top, currentWeatherText);
        if (colorPalette.helper != null) {
            views.setTextColor(R.id.top, (Integer) colorPalette.helper);
        }
        views.setTextViewText(R.id.bottom, locationPermissionText1);
        if (colorPalette.target != null) {
            views.setTextColor(R.id.bottom, (Integer) colorPalette.target);
        }
        String weatherNowTemperature = WeatherUtils.formatTemperatureValue(momentWeather, momentWeather.temperature, false, true);
        // The bare "?" placeholder is padded to " ? ".
        if ("?".equals(weatherNowTemperature)) {
            weatherNowTemperature = " ? ";
        }
        views.setTextViewText(R.id.temperature, weatherNowTemperature);
        // Below API 31 only, the settings button follows showConfigure, gets a tinted icon and
        // opens NotificationSettingsActivity with request code 30. NEW_TASK lets the activity
        // start from outside an activity, and SINGLE_TOP reuses the instance already on top.
        if (Build.VERSION.SDK_INT < 31) {
            views.setViewVisibility(R.id.configure, this.showConfigure ? View.VISIBLE : View.GONE);
            FlowBuilder.setRemoteColorFilter(views, R.id.configure_iv, androidx.core.content.ContextCompat.getColor(context, R.color.weather_notification_lock_color));
            Intent intentTmp = new Intent(context, NotificationSettingsActivity.class);
            intentTmp.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            int requestCode = 30;
            PendingIntent pendingIntentTmp = AbstractState.getActivityPendingIntent(
                context,
                requestCode,
                intentTmp,
                PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.configure, pendingIntentTmp);
        }
        //noinspection ConstantConditions
        if (colorPalette.holder != null) {
            views.setInt(R.id.notification_layout, "setBackgroundColor", (Integer) colorPalette.holder);
        }
        boolean noGeoLocationAccess = isBackgroundLocationMissing();
        views.setViewVisibility(R.id.no_geo_location_access, noGeoLocationAccess ? View.VISIBLE : View.GONE);
        if (Build.VERSION.SDK_INT >= 31) {
            // On API 31+ the current weather block is pushed down by the medium padding only while
            // the location prompt shows; 0 restores it.
            int currentWeatherMarginTop = noGeoLocationAccess ? context.getResources().getDimensionPixelSize(R.dimen.notification_medium_padding) : 0;
            RemoteViewsHelper.setMarginTop(views, R.id.current_weather, currentWeatherMarginTop);
        }
        if (noGeoLocationAccess) {
            // isReady chooses the control: when not ready, a translated Change button opens the
            // permission intent, below API 31 only; when ready, a refresh image sends an update
            // broadcast.
            boolean isReady = AuthorLandscapeState.isReady;
            if (Build.VERSION.SDK_INT < 31) {
                views.setViewVisibility(R.id.enable_button, isReady ? View.GONE : View.VISIBLE);
                if (!isReady) {
                    views.setTextViewText(R.id.enable_button, LocaleManager.translate("Change"));
                    views.setOnClickPendingIntent(R.id.enable_button, createLocationPermissionIntent());
                }
            }
            views.setViewVisibility(R.id.refresh_image, isReady ? View.VISIBLE : View.GONE);
            if (isReady) {
                Intent intent = new Intent("yo.notification.UPDATE");
                // setPackage makes the broadcast explicit, so only receivers in this package get
                // it.
                intent.setPackage(context.getPackageName());
                int requestCodeTmp = 42;
                PendingIntent pendingIntent = AbstractState.getBroadcastPendingIntent(
                    context,
                    requestCodeTmp,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
                views.setOnClickPendingIntent(R.id.refresh_image, pendingIntent);
                FlowBuilder.setRemoteColorFilter(views, R.id.refresh_image, 0xFF117EB1);
            }
            // Tapping anywhere on the prompt opens the location permission intent; its two texts
            // take the palette's top and bottom colors like the main lines.
            views.setOnClickPendingIntent(R.id.no_geo_location_access, createLocationPermissionIntent());
            views.setTextViewText(R.id.geo_location_error_txt, LocaleManager.translate("Location permission required"));
            views.setTextViewText(R.id.geo_location_setup_text, LocaleManager.translate("Tap to setup"));
            if (colorPalette.helper != null) {
                views.setTextColor(R.id.geo_location_error_txt, (Integer)colorPalette.helper);
            }
            if (colorPalette.target != null) {
                views.setTextColor(R.id.geo_location_setup_text, (Integer)colorPalette.target);
            }
        }
        // Tapping the weather block opens the createLaunchIntent intent with request code 32, the
        // same code the permission intent uses with its own action.
        Intent intent = DebugFlags3.createLaunchIntent(context);
        PendingIntent pendingIntent = AbstractState.getActivityPendingIntent(
            context,
            32,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.current_weather, pendingIntent);
    }

}
