/*
 * Keeps an ongoing status-bar notification that shows the current temperature, an optional
 * day-by-day forecast row and an hourly time bar. start() builds a private model (time state, a
 * landscape controller for the home location and a live moment model), hooks the receiver,
 * listeners and two timers, creates the channel and posts the first notification.
 * updateNotification() and buildNotification() rebuild the whole notification from that model and
 * from static NotificationSettings, then post it under the static notificationId. stop() cancels
 * that id, disposes the model and removes every hook that start() added, so it only has work to do
 * after a start() that built a model.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;

import yo.app.R;
import yo.host.service.OngoingNotificationService;
import yo.lib.mp.model.YoModel;

public final class OngoingNotificationController {
    /**
     * Read and set only by the static initializer, where it lets the id message be logged once and
     * is then set back to false.
     */
    public static boolean idLogged;
    /**
     * Chosen once per process by the static initializer. start() posts under this id and stop()
     * cancels it, so both reach the same notification.
     */
    public static final int notificationId;
    /**
     * Set to true after each post in buildNotification() and back to false when stop() cancels the
     * notification.
     */
    public static boolean notificationShown;
    public static final String TAG = "OngoingNotificationController";
    /**
     * The last notification that was built successfully. A failed rebuild leaves the previous one
     * here, and stop() clears it.
     */
    public Notification notification;
    /**
     * Holds the channel after createChannel() has made it. This is what keeps later calls from
     * creating it again.
     */
    public NotificationChannel channel;
    /**
     * Created by start() and set to null by stop(). buildNotification() reads it without a null
     * check, so it must only run while this is set.
     */
    public BitmapBackupManager model;
    public RsTimer slowTimer;
    public RsTimer fastTimer;
    public final Context context = AppContextHolder.get();
    /**
     * A boxed flag that start() sets before doing any work and stop() clears. It is what makes
     * repeated start() calls return early.
     */
    public Boolean started = Boolean.FALSE;
    /**
     * Index of the selected forecast day cell. buildNotification() copies it into the forecast
     * row, where the matching cell shows the selector.
     */
    public int selectedIndex = 0;
    public long lastUpdateTime = 0L;
    /**
     * The second constructor argument tells instances of the same handler class apart. This one is
     * attached to fastTimer, the next one to the options change event.
     */
    public final NotificationEventHandler timerListener = new NotificationEventHandler(this, 0);
    public final NotificationEventHandler optionsListener = new NotificationEventHandler(this, 1);
    public final ConfigChangeEventListener remoteConfigListener = new ConfigChangeEventListener(this, 0);
    public final MomentListener modelListener = new MomentListener(this, 0);
    public final MomentListener slowTimerListener = new MomentListener(this, 1);
    /**
     * Registered in start() for the selection, update and block-state actions, and unregistered in
     * stop().
     */
    public final AppBroadcastReceiver settingsReceiver = new AppBroadcastReceiver(this, 3);
    public final ConfigChangeEventListener dayChangeListener = new ConfigChangeEventListener(this, 1);
    public final ConfigChangeEventListener locationListener = new ConfigChangeEventListener(this, 2);
    public final ConfigChangeEventListener timeChangeListener = new ConfigChangeEventListener(this, 3);

    static {
        // The notification id depends on the store the app was built for.
        int id;
        // Play Store builds use 2430, Samsung Apps and Xiaomi builds use 2530, and every other
        // store uses 2330.
        if (StoreFeatures.storeType == StoreType.PLAY_STORE) {
            id = 2430;
        } else if (StoreFeatures.storeType != StoreType.SAMSUNG_APPS && StoreFeatures.storeType != StoreType.XIAOMI) {
            id = 2330;
        } else {
            id = 2530;
        }
        // idLogged starts false, so the message is logged when the class initializes. The flag is
        // then reset below.
        if (!idLogged) {
            DebugLog.logFormatted(OngoingNotificationController.TAG, "buildNotificationId: BASE=%d, nid=%d", 2300L, id);
            idLogged = true;
        }
        notificationId = id;
        idLogged = false;
        notificationShown = false;
    }

    /**
     * On API 26 and later, creates the "prima" channel once, at importance 3 (IMPORTANCE_DEFAULT),
     * with no badge, sound or vibration. The channel has to exist before buildNotification() posts
     * on these versions, which is why start() calls this first.
     */
    public final void createChannel() {
        if (Build.VERSION.SDK_INT >= 26 && channel == null) {
            Context context = this.context;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            String channelName = context.getResources().getString(R.string.temperature_in_status_bar);
            NotificationChannel notificationChannel = new NotificationChannel("prima", channelName, 3);
            notificationChannel.setShowBadge(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
            channel = notificationChannel;
        }
    }

    /**
     * This is idempotent. A second call returns the notification built by the first call, or null
     * if that call built none. started is set before the load-error check, so when the app's
     * resources failed to load (Scene.loadError), this call and every later one build nothing.
     */
    public final Notification start() {
        // Once started is true this returns the stored notification, even after a load error left
        // it null.
        if (this.started) {
            return this.notification;
        }
        this.started = Boolean.TRUE;
        if (OngoingNotificationService.debug) {
            DebugLog.log(TAG, "start()");
        }
        // No model is built and nothing is registered here, so stop() later finds model null and
        // leaves started set.
        if (Scene.loadError != null) {
            return null;
        }
        // This branch only runs with a null model. If a model is still present while started is
        // false, the method logs and returns null at the end.
        if (this.model == null) {
            BitmapBackupManager newModel = new BitmapBackupManager(26, false);
            TimeState timeState = new TimeState();
            newModel.timeState = timeState;
            Object controllerState = LandscapeController2.delegates;
            AuthorLandscapeState landscapeState = AuthorLandscapeState.INSTANCE;
            LocationManager2 landscapeContext = YoModel.INSTANCE.getLocationManager();
            LandscapeController2 controller = new WeatherModel(landscapeContext, "notification");
            newModel.controller = controller;
            WeatherLocationLoader handler = controller.sunMoonHandler;
            // Both the location handler and its weather loader are switched to background mode,
            // because this model serves a notification and not a visible screen.
            handler.backgroundMode = true;
            handler.weatherLoader.backgroundMode = true;
            LiveMomentModel momentModel = new LiveMomentModel(controller, "Notification moment model");
            newModel.momentModel = momentModel;
            momentModel.init();
            // Binds the time state to the moment model's moment. buildNotification() later reads
            // the time bar's day time from this time state.
            timeState.bind(newModel.momentModel.moment);
            this.model = newModel;
            LandscapeController2 modelController = newModel.controller;
            WeatherLocationLoader modelHandler = modelController.sunMoonHandler;
            CurrentWeatherRepository weatherLoader = modelHandler.weatherLoader;
            WeatherForecast sourceLoader = modelHandler.sourceLoader;
            LiveMomentModel liveModel = newModel.momentModel;
            // These four actions are all the receiver hears. stop() unregisters it, so the two
            // must stay paired.
            IntentFilter filter = new IntentFilter("yo.notification.ACTION_FORECAST_ITEM_SELECTED");
            filter.addAction("yo.notification.UPDATE");
            filter.addAction("android.app.action.APP_BLOCK_STATE_CHANGED");
            filter.addAction("android.app.action.NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED");
            AppBroadcastReceiver receiver = this.settingsReceiver;
            // Flag 2 is ContextCompat.RECEIVER_EXPORTED.
            androidx.core.content.ContextCompat.registerReceiver(this.context, receiver, filter, 2);
            AuthorLandscapeState.onDayChange.addListener(dayChangeListener);
            AuthorLandscapeState.onTimeChange.addListener(timeChangeListener);
            AuthorLandscapeState.onLocationChange.addListener(this.locationListener);
            // Opens the home landscape and then clears any change it queued, before the moment
            // model is initialised and observed.
            modelController.openLandscape("#home");
            modelController.clearPendingChange();
            liveModel.init();
            liveModel.notifier.add(modelListener);
            // When this remote flag is on, the current and forecast weather for the location are
            // each requested once as forced-refresh load tasks.
            boolean scheduleDownloads = YoModel.remoteConfig.getBoolean("schedule_downloads_when_foreground_service_2");
            boolean debugLogged = AnalyticsAsserts.debugLogged;
            if (scheduleDownloads) {
                String schedulerTag = WeatherRequestCache.debugRequestId;
                WeatherRequest currentRequest = WeatherRequestCache.createRequest(modelController.getLocationId(), "current");
                WeatherLoadTask currentJob = new WeatherLoadTask(currentRequest);
                currentRequest.forceRefresh = true;
                currentJob.start();
                WeatherRequest forecastRequest = WeatherRequestCache.createRequest(modelController.getLocationId(), "forecast");
                WeatherLoadTask forecastJob = new WeatherLoadTask(forecastRequest);
                forecastRequest.forceRefresh = true;
                forecastJob.start();
            }
            // Downloads are disabled only when the scheduling flag is on and aggressive background
            // downloading is not allowed. For example, flag on and not allowed gives false; flag
            // off gives true, whatever the allowance.
            boolean downloadsEnabled;
            if (!YoModel.remoteConfig.isAggressiveBackgroundDownloadAllowed()
                    && YoModel.remoteConfig.getBoolean("schedule_downloads_when_foreground_service_2")) {
                downloadsEnabled = false;
            } else {
                downloadsEnabled = true;
            }
            // Both fetchers are forced. The current-weather fetcher retries with the slow delays
            // and the forecast fetcher with the offline delays.
            Fetcher currentFetcher = weatherLoader.fetcher;
            currentFetcher.setRetryDelays(Fetcher.slowDelays);
            currentFetcher.forced = true;
            weatherLoader.setEnabled(downloadsEnabled);
            Fetcher forecastFetcher = sourceLoader.getSettings();
            forecastFetcher.forced = true;
            forecastFetcher.setRetryDelays(Fetcher.offlineDelays);
            // The forecast loader also needs the forecast setting, because only the forecast view
            // of the notification uses its data.
            sourceLoader.setActive(downloadsEnabled && NotificationSettings.forecastEnabled);
            // The channel must exist before the first build posts on API 26 and later.
            createChannel();
            updateNotification();
            (this.slowTimer = new RsTimer(300000L, 1)).onTick.add(this.slowTimerListener);
            YoModel.INSTANCE.getOptions().onChange.add(optionsListener);
            YoModel.remoteConfig.onChange.addListener(remoteConfigListener);
            (fastTimer = new RsTimer(60000L, 0)).onTick.add(timerListener);
            fastTimer.start();
            return this.notification;
        }
        DebugLog.info("OngoingNotificationController already started");
        return null;
    }

    /**
     * Undoes start() in reverse: it cancels the posted notification, detaches and disables the
     * loaders, disposes the model, then removes the receiver, the listeners and both timers.
     */
    public final void stop() {
        String tag = OngoingNotificationController.TAG;
        DebugLog.log(tag, "stop()");
        // A null model means start() built nothing, so nothing was registered and unregistering
        // now would fail. started is left as it was.
        if (this.model == null) {
            DebugLog.logWarning("model=null");
            return;
        }
        if (!started) {
            return;
        }
        started = Boolean.FALSE;
        if (OngoingNotificationService.debug) {
            DebugLog.log(tag, "cancelNotification()");
        }
        Context context = this.context;
        ((NotificationManager) context.getSystemService("notification")).cancel(notificationId);
        notificationShown = false;
        notification = null;
        BitmapBackupManager currentModel = this.model;
        WeatherLocationLoader handler = currentModel.controller.sunMoonHandler;
        CurrentWeatherRepository weatherLoader = handler.weatherLoader;
        WeatherForecast sourceLoader = handler.sourceLoader;
        // The model listener is detached and both loaders are disabled before disposal, so no
        // update reaches a model that is being torn down.
        currentModel.momentModel.notifier.removeListener(modelListener);
        weatherLoader.setEnabled(false);
        sourceLoader.setActive(false);
        BitmapBackupManager disposedModel = this.model;
        disposedModel.momentModel.dispose();
        disposedModel.momentModel = null;
        disposedModel.controller.dispose();
        disposedModel.controller = null;
        this.model = null;
        // This is safe only because a non-null model means start() registered the receiver.
        // Android throws if the receiver is not registered.
        context.unregisterReceiver(this.settingsReceiver);
        AuthorLandscapeState.onDayChange.removeListener(dayChangeListener);
        AuthorLandscapeState.onTimeChange.removeListener(timeChangeListener);
        AuthorLandscapeState.onLocationChange.removeListener(locationListener);
        YoModel.INSTANCE.getOptions().onChange.removeListener(optionsListener);
        YoModel.remoteConfig.onChange.removeListener(remoteConfigListener);
        // Each timer has its listener removed, is stopped and set to null. A second stop() never
        // gets this far, because model is already null.
        this.slowTimer.onTick.removeListener(slowTimerListener);
        this.slowTimer.stop();
        this.slowTimer = null;
        fastTimer.onTick.removeListener(timerListener);
        fastTimer.stop();
        fastTimer = null;
    }

    /**
     * When build() fails, buildNotification() throws SkipException. It is only logged here, and
     * the field keeps the previous notification.
     */
    public final void updateNotification() {
        try {
            notification = buildNotification();
            return;
        } catch (SkipException e) {
            CrashlyticsReporter.logException(e);
            return;
        }
    }

    /**
     * Builds the whole notification from the current model, updates the system-blocked
     * bookkeeping, and posts it. It returns null without posting when the resources failed to load. The
     * model must be non-null.
     */
    public final Notification buildNotification() throws SkipException {
        if (Scene.loadError != null) {
            return null;
        }
        System.currentTimeMillis();
        Context context = this.context;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "prima");
        // Priority -2 (PRIORITY_MIN) when the temperature setting is off, otherwise 1
        // (PRIORITY_HIGH).
        builder.setPriority(!NotificationSettings.TEMPERATURE.enabled ? -2 : 1);
        builder.setCategory("status");
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26) {
            builder.setChannelId("prima");
        }
        builder.setVisibility(!NotificationSettings.enableOnLockScreen ? NotificationCompat.VISIBILITY_SECRET : NotificationCompat.VISIBILITY_PUBLIC);
        // When grouping is supported, this notification is the summary of the "ongoing" group.
        if (AppContainer.isGroupingSupported()) {
            builder.setGroup("ongoing");
            builder.setGroupSummary(true);
        }
        BitmapBackupManager currentModel;
        WeatherNotificationBuilder notificationBuilder = new WeatherNotificationBuilder(context, currentModel = this.model);
        notificationBuilder.isActive = NotificationSettings.forecastEnabled;
        // The selected day index becomes the forecast row's startColorIndex. The day loop below
        // compares it against each cell to set the selector.
        int selectedDay = this.selectedIndex;
        WidgetViewBuilder forecastRow = notificationBuilder.notifier;
        forecastRow.startColorIndex = selectedDay;
        // The install version code is read here and decides further down whether title, text and
        // tap intent are set.
        int versionCode = AppSettings.getInstallVersionCode();
        builder.setContent(notificationBuilder.buildRemoteViews());
        LiveMomentModel momentModel = currentModel.momentModel;
        WeatherInfo2 weather = momentModel.weather;
        float temperature = notificationBuilder.getTemperature();
        // A set ready flag is logged as expired weather. The temperature becomes NaN, so the small
        // icon falls back to the transparent one.
        if (weather.ready) {
            DebugLog.warn("OngoingNotification.weather.isExpired, temperature hidden. updateTime.local="
                    + Clock2.formatDateTime(Clock2.applyTimeOffset(weather.updateTime.duration, momentModel.controller.getLocation().getTimeZone())));
            temperature = Float.NaN;
        }
        // The small icon shows the temperature, clamped to the drawable range.
        String iconName;
        // Values are clamped to the range -60 to 130 and rounded. For example, 23.6 gives "t24",
        // -7.4 gives "t_7", 150 gives "t130" and -80 gives "t_60".
        if (!Float.isNaN(temperature)) {
            int rounded;
            if (temperature >= 0.0F) {
                if (temperature > 130.0F) {
                    rounded = 130;
                } else {
                    rounded = Math.round(temperature);
                }
            } else if (temperature < -60.0F) {
                rounded = -60;
            } else {
                rounded = Math.round(temperature);
            }
            iconName = rounded >= 0 ? "t" + Integer.toString(rounded) : "t_" + Integer.toString(Math.abs(rounded));
        } else {
            iconName = "ic_yowindow_transparent";
        }
        // getIdentifier returns 0 when no drawable has that name.
        builder.setSmallIcon(context.getResources().getIdentifier(iconName, "drawable", context.getPackageName()));
        boolean active = notificationBuilder.isActive;
        String text = "";
        String title = "?";
        // The forecast view builds a big layout with three parts: the day row, the hourly time bar
        // and the current-weather section.
        if (active) {
            ItemSortKey style = forecastRow.colorSource;
            System.currentTimeMillis();
            Context rowContext;
            RemoteViews bigViews = new RemoteViews((rowContext = forecastRow.context).getPackageName(), style.bigLayoutId);
            bigViews.removeAllViews(R.id.forecast_row1);
            int cellCount;
            // Without a known width the row uses maxLines cells. Otherwise the cell count is
            // (width - live cell width) / cell width, capped at 10, plus 1. For example, width
            // 1000, live 200 and cell 150 give 800/150 = 5, so 6 cells.
            if (forecastRow.endColorIndex <= 0) {
                cellCount = forecastRow.maxLines;
            } else {
                int cellWidth = rowContext.getResources().getDimensionPixelSize(R.dimen.forecast_cell_width);
                int liveCellWidth = rowContext.getResources().getDimensionPixelSize(R.dimen.forecast_live_cell_width);
                cellCount = Math.min((forecastRow.endColorIndex - liveCellWidth) / cellWidth, 10) + 1;
            }
            forecastRow.currentIndex = cellCount;
            forecastRow.entries = new ArrayList<>(forecastRow.currentIndex);
            for (int day = 0; day < forecastRow.currentIndex; day++) {
                LandscapeController2 rowController = forecastRow.config;
                Checks.checkNotNull(rowController.getLocationInfo());
                LocationModel rowTimeState = forecastRow.resources;
                long localTime = rowTimeState.getLocalTime();
                long dayTime = Clock2.getCurrentTime();
                boolean selected;
                if (day == forecastRow.startColorIndex) {
                    selected = true;
                } else {
                    selected = false;
                }
                int isToday;
                // Cell 0 is always today and uses the today layout. Every later cell is a forecast
                // day.
                if (day == 0) {
                    isToday = 1;
                } else {
                    isToday = 0;
                }
                RemoteViews cell = new RemoteViews(rowContext.getPackageName(), isToday != 0 ? style.todayLayoutId : style.dayLayoutId);
                if (isToday != 0) {
                    cell.setViewVisibility(R.id.today_name, 0);
                    // Visibility values are View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE.
                    cell.setViewVisibility(R.id.location_name, style.showLocationName ? 0 : 8);
                    cell.setViewVisibility(R.id.today_date, style.showTodayDate ? 0 : 8);
                    if (style.showTodayDate) {
                        String todayLabel = LocaleManager.translate("Today");
                        cell.setTextViewText(R.id.today_date, todayLabel);
                        long todayTime = rowTimeState.getLocalTime();
                        String todayName = DateFormats.formatDayName(todayTime, LocaleManager.getLocale(LocaleManager.locale));
                        forecastRow.applyTextColor(cell, R.id.today_name, todayTime);
                        cell.setTextViewText(R.id.today_name, todayName);
                    }
                    Integer textColor = style.textColor;
                    if (textColor != null) {
                        cell.setTextColor(R.id.today_date, textColor.intValue());
                        cell.setTextColor(R.id.today_name, style.textColor.intValue());
                    }
                } else {
                    // 54000000 ms is 15 hours, so dayTime is 15:00 after the start of the local
                    // day, plus whole days. Day 2 is the day start + 2 × 86400000 + 54000000.
                    dayTime = day * 86400000L + (Clock2.getStartOfDay(localTime) + 54000000L);
                    String dayName = DateFormats.formatDayName(dayTime, LocaleManager.getLocale(LocaleManager.locale));
                    forecastRow.applyTextColor(cell, R.id.day_name, dayTime);
                    cell.setTextViewText(R.id.day_name, dayName);
                    float timeOffset = rowController.getLocation().getTimeZone();
                    WeatherForecast forecast = rowController.sunMoonHandler.sourceLoader;
                    // Sample the forecast at 15:00 local time of that day.
                    long sampleTime = Clock2.getStartOfDay(dayTime) + (long) ((15.0F - timeOffset) * 3.6E06F);
                    ForecastEntry interval = forecast.getIntervalAt(sampleTime);
                    if (interval != null) {
                        WeatherInfo2 intervalWeather = interval.weather;
                        float dayTemperature = intervalWeather.temperature.value;
                        ForecastEntry next = interval.next;
                        if (next != null) {
                            long start = interval.startTime;
                            // The fraction gives where sampleTime falls inside the interval. For
                            // an interval from 12:00 to 15:00 sampled at 13:30, it is 0.5. The
                            // blend uses the next interval's value only when both temperatures are
                            // real numbers.
                            float fraction = (float) (sampleTime - start) / (interval.endTime - start);
                            float nextTemperature = next.weather.temperature.value;
                            if (!Float.isNaN(dayTemperature) && !Float.isNaN(nextTemperature)) {
                                dayTemperature = MathUtil.blend(nextTemperature, dayTemperature, fraction, dayTemperature);
                            }
                        }
                        String temperatureText;
                        // A ready interval shows "?". Otherwise the formatted temperature is
                        // shown, with a degree sign added for units other than Celsius.
                        if (!intervalWeather.ready) {
                            temperatureText = TemperatureFormatter.format("temperature", dayTemperature, false, null);
                            if (!TemperatureFormatter.getUnit().isCelsius()) {
                                temperatureText = temperatureText.concat("\u00b0");
                            }
                        } else {
                            temperatureText = "?";
                        }
                        // A dirty row keeps the text set but hides it (GONE). Its icons are
                        // replaced by index 22.
                        int temperatureVisibility = forecastRow.isDirty ? 8 : 0;
                        cell.setTextViewText(R.id.day_temperature, temperatureText);
                        Integer textColor = style.textColor;
                        if (textColor != null) {
                            cell.setTextColor(R.id.day_temperature, textColor.intValue());
                        }
                        cell.setViewVisibility(R.id.day_temperature, temperatureVisibility);
                        int iconVisibility;
                        // The icon shows only when the interval has data and is not ready.
                        // INVISIBLE keeps the space so the cells stay aligned.
                        if (intervalWeather.hasData && !intervalWeather.ready) {
                            iconVisibility = 0;
                        } else {
                            iconVisibility = 4;
                        }
                        cell.setViewVisibility(R.id.day_weather_icon, iconVisibility);
                        if (iconVisibility == 0) {
                            int iconIndex = WeatherIconPicker.iconIndexForState(intervalWeather, false);
                            if (forecastRow.isDirty) {
                                iconIndex = 22;
                            }
                            String iconSet = style.iconSet;
                            // The drawable is a fixed base value plus iconIndex. The time bar
                            // below uses the same base value.
                            EasingBase.setIcon(cell, R.id.day_weather_icon, iconSet, 2131231623 + iconIndex);
                        }
                    }
                }
                PendingIntentFactory intentFactory = forecastRow.settings;
                PendingIntent dayIntent;
                // Today's intent is given time 0. Other days are given their 15:00 dayTime.
                if (isToday != 0) {
                    dayIntent = intentFactory.createIntent(day, 0L, selected);
                } else {
                    dayIntent = intentFactory.createIntent(day, dayTime, selected);
                }
                cell.setViewVisibility(R.id.selector, selected ? 0 : 4);
                // On Android 12 and later with this option, the selector and divider take system
                // colours. Otherwise they use the style's text colour, or the NotificationText
                // style's text colour when the style sets none.
                if (forecastRow.isAndroid12Plus && Build.VERSION.SDK_INT >= 31) {
                    AndroidApiWrapper.setAccentColorFilter(cell, R.id.selector);
                    RemoteViewsHelper.setBackgroundColorPrimary(cell, R.id.divider);
                } else if (style.textColor != null) {
                    RemoteViewsUtils.setBackgroundTint(cell, R.id.selector, -16745040);
                    cell.setInt(R.id.divider, "setBackgroundColor", style.textColor);
                } else {
                    int dividerColor = AbstractState.resolveStyleAttributes(rowContext, R.style.NotificationText, new int[]{android.R.attr.textColor}).color;
                    RemoteViewsUtils.setBackgroundTint(cell, R.id.selector, -16745040);
                    cell.setInt(R.id.divider, "setBackgroundColor", dividerColor);
                }
                if (style.backgroundColor != null) {
                    cell.setInt(R.id.day_container, "setBackgroundColor", style.backgroundColor);
                }
                cell.setOnClickPendingIntent(R.id.day_container, dayIntent);
                bigViews.addView(R.id.forecast_row1, cell);
                forecastRow.entries.add(cell);
            }
            // The cells are already added to bigViews, so the list is cleared once the row is
            // done.
            forecastRow.entries.size();
            forecastRow.entries.clear();
            bigViews.setViewVisibility(R.id.timeBar_row, 0);
            bigViews.removeAllViews(R.id.timeBar_row);
            ForecastTimeline timeBar = forecastRow.styler;
            Context barContext = timeBar.context;
            timeBar.isDirty = forecastRow.isDirty;
            ItemSortKey barStyle = timeBar.host;
            // This value is the base that each cell's icon index is added to further down. It is
            // the same base as the day icons.
            timeBar.cellHeight = 2131231623;
            TimeState barTimeState = (TimeState) timeBar.sunInfo;
            timeBar.startTime = barTimeState.getDayTime();
            System.currentTimeMillis();
            bigViews.removeAllViews(R.id.timeBar_row);
            timeBar.buildCells();
            if (barTimeState.selectedTime == null && !barTimeState.paused) {
                int cellTotal = timeBar.cells.length;
            }
            // Set when the time bar has a current cell, meaning currentCell is not negative.
            // Together with isDirty, it decides whether icons, temperatures or the offer are
            // shown.
            timeBar.hasNightSpan = timeBar.currentCell >= 0;
            if (Build.VERSION.SDK_INT >= 31) {
                // On API 31 and later, the device accent colour is resolved here. It later colours
                // the current-time dot.
                timeBar.themeColors = AbstractState.resolveStyleAttributes(barContext, android.R.style.Theme_DeviceDefault_DayNight, new int[]{android.R.attr.colorAccent});
            }
            int index = 0;
            while (true) {
                RemoteViewsHolder[] cells = timeBar.cells;
                if (index >= cells.length) {
                    break;
                }
                RemoteViewsHolder timeCell = cells[index];
                RemoteViews cellViews = new RemoteViews(barContext.getPackageName(), barStyle.timeCellLayoutId);
                LandscapeController2 barController = timeBar.landscapeContext;
                int currentIndex = timeBar.currentCell;
                int isCurrent = index == currentIndex ? 1 : 0;
                // Icons are only worked out for the current cell and the cells after it. Earlier
                // cells keep whatever layoutId they already had.
                if (index >= currentIndex) {
                    LocationInfo location = timeBar.landscapeContext.getLocation();
                    SunPositionCalculator sunCalculator = timeBar.scaleModel;
                    sunCalculator.setTime(timeBar.getCellTime(index));
                    boolean isNight;
                    // A sun elevation below zero at the cell's time picks the night variant of the
                    // icon.
                    if (sunCalculator.computePosition(location.getEarthPosition()).sun.elevation < 0.0) {
                        isNight = true;
                    } else {
                        isNight = false;
                    }
                    RemoteViewsHolder currentCell = timeBar.cells[index];
                    iconBlock: {
                        WeatherInfo2 cellWeather;
                        String cellIconName;
                        // The live current cell shows observed weather. The other cells use the
                        // forecast interval picked for them, and the last cell uses the interval
                        // at its own time with its hour forced to 24.
                        if (barTimeState.isLive() && isCurrent != 0) {
                            cellWeather = barController.sunMoonHandler.weatherLoader.weather;
                            cellIconName = WeatherIcons.iconKey(cellWeather);
                        } else {
                            WeatherForecast forecast = barController.sunMoonHandler.sourceLoader;
                            long cellTime = ((Timestamp) timeBar.cellTimes.get(index)).millis;
                            ForecastEntry interval = timeBar.dayInfo.pickWeatherForInterval(index, timeBar.cellTimes);
                            int isLast;
                            if (index == timeBar.cells.length - 1) {
                                isLast = 1;
                            } else {
                                isLast = 0;
                            }
                            if (isLast != 0) {
                                interval = forecast.getIntervalAt(cellTime);
                                currentCell.startX = 24.0F;
                            }
                            // With no forecast interval the cell gets no icon, and its layoutId
                            // stays as built.
                            if (interval == null) {
                                break iconBlock;
                            }
                            cellWeather = interval.weather;
                            cellWeather.sky.precipitation.validate();
                            cellIconName = WeatherIcons.iconKey(cellWeather);
                            int hasPrecipitation = !cellWeather.sky.precipitation.isRain() && !cellWeather.sky.precipitation.isSnow() ? 0 : 1;
                            long intervalStart = interval.startTime;
                            // When rain or snow starts after the cell's time, the cell's hour
                            // label moves to the hour the interval starts, in location time.
                            if (isLast == 0 && hasPrecipitation != 0 && intervalStart > cellTime) {
                                currentCell.startX = Clock2.getHour(Clock2.applyTimeOffset(intervalStart, barController.getLocation().getTimeZone()));
                            }
                        }
                        if (cellIconName != null) {
                            boolean precipitationIcon = IconCodes.isPrecipitation(WeatherIcons.iconIndexOf(cellIconName, isNight));
                            float iconAlpha = 1.0F;
                            // Only precipitation icons are faded. mapRange gets the density with
                            // the ranges 0.35 to 0.8 and 0.5 to 1.0, and the result is stored as
                            // the cell's alpha. The second pass scales it by 255.
                            if (precipitationIcon) {
                                float intensity = cellWeather.sky.precipitation.getDensity();
                                if (!Float.isNaN(intensity)) {
                                    iconAlpha = AnalyticsHolder.mapRange(intensity, 0.35F, 0.8F, 0.5F, 1.0F);
                                }
                            }
                            int iconIndex = WeatherIcons.iconIndexOf(cellIconName, isNight);
                            currentCell.layoutId = timeBar.cellHeight + iconIndex;
                            currentCell.startY = iconAlpha;
                        }
                    }
                }
                float hour = timeBar.cells[index].startX;
                HourMinuteFormat timeFormatter = FormatterProvider.getTimeFormat();
                long now = Clock2.getCurrentTime();
                String timeText;
                long labelTime;
                // An hour that rounds up to 24 is labelled as midnight. For example, 23.5 rounds
                // up to 24 and shows "24:00" in 24-hour format, or the start of the next day
                // formatted in 12-hour format.
                if (Math.round(Math.ceil(hour)) == 24L) {
                    if (timeFormatter.is24HourFormat()) {
                        timeText = "24:00";
                    } else {
                        labelTime = Clock2.getStartOfDay(now) + 86400000L;
                        timeText = timeFormatter.formatHourMinute(labelTime);
                    }
                } else {
                    labelTime = Clock2.addHoursToDate(now, hour);
                    timeText = timeFormatter.formatHourMinute(labelTime);
                }
                int current = timeBar.currentCell;
                // Past cells lose their label, except the first one.
                if (index < current && index > 0) {
                    timeText = "";
                }
                if (index >= current || !barTimeState.isLive()) {
                    Integer timeColor = barStyle.textColor;
                    if (timeColor == null) {
                        timeColor = null;
                    }
                    int dynamicColors;
                    if (Build.VERSION.SDK_INT >= 31) {
                        dynamicColors = 1;
                    } else {
                        dynamicColors = 0;
                    }
                    // The current cell shows a dot instead of a time, in the current-time colour,
                    // or in the accent colour on API 31 and later.
                    if (index == timeBar.currentCell) {
                        timeColor = barStyle.currentTimeColor;
                        timeText = "\u25cf";
                        if (dynamicColors != 0) {
                            timeColor = timeBar.themeColors.color;
                        }
                    }
                    cellViews.setViewVisibility(R.id.time, !"".equals(timeText) ? 0 : 8);
                    cellViews.setTextViewText(R.id.time, timeText);
                    if (timeColor != null) {
                        // The top byte replaces the colour's alpha: fully opaque with dynamic
                        // colours, otherwise 128 (half). On older versions 0xFF336699 becomes
                        // 0x80336699.
                        int alphaByte = dynamicColors != 0 ? 255 : 128;
                        cellViews.setTextColor(R.id.time, alphaByte << 24 | timeColor.intValue() & 0xffffff);
                    }
                }
                float cellTemperature;
                // The live current cell uses observed temperature, hidden when ready. Future
                // cells, and every cell when not live, use the forecast at the cell's time. Past
                // live cells show none.
                if (barTimeState.isLive() && index == timeBar.currentCell) {
                    WeatherInfo2 liveWeather = barController.sunMoonHandler.weatherLoader.weather;
                    cellTemperature = liveWeather.temperature.value;
                    if (liveWeather.ready) {
                        cellTemperature = Float.NaN;
                    }
                } else if (!barTimeState.isLive() || index >= timeBar.currentCell) {
                    cellTemperature = barController.sunMoonHandler.sourceLoader.getTemperatureAt(timeBar.getCellTime(index));
                } else {
                    cellTemperature = Float.NaN;
                }
                boolean showTemperature = !Float.isNaN(cellTemperature);
                // A dirty bar with no current cell shows no temperatures. The offer is shown in
                // its place.
                if (timeBar.isDirty && !timeBar.hasNightSpan) {
                    showTemperature = false;
                }
                if (showTemperature) {
                    String temperatureText = TemperatureFormatter.format("temperature", cellTemperature, false, null);
                    if (!TemperatureFormatter.getUnit().isCelsius()) {
                        temperatureText = temperatureText.concat("\u00b0");
                    }
                    cellViews.setTextViewText(R.id.t, temperatureText);
                    Integer textColor = barStyle.textColor;
                    if (textColor != null) {
                        cellViews.setTextColor(R.id.t, textColor.intValue());
                    }
                    cellViews.setViewVisibility(R.id.t, 0);
                } else {
                    cellViews.setViewVisibility(R.id.t, 4);
                }
                Integer cellBackground = barStyle.backgroundColor;
                if (cellBackground != null) {
                    cellViews.setInt(R.id.cell, "setBackgroundColor", cellBackground);
                }
                int currentCellIndex = timeBar.currentCell;
                // Only the current cell and later cells are clickable. The current cell passes
                // time 0, and later cells pass the day start plus the cell's hour in milliseconds.
                if (index >= currentCellIndex) {
                    long clickTime;
                    if (index > currentCellIndex) {
                        long dayStart = Clock2.getStartOfDay(timeBar.startTime);
                        RemoteViewsHolder[] allCells = timeBar.cells;
                        float cellHour = allCells[index].startX;
                        if (index == allCells.length - 1) {
                            // One minute before midnight for the last cell.
                            cellHour -= 0.016666668F;
                        }
                        clickTime = dayStart + (long) (cellHour * 3.6E06F);
                    } else {
                        clickTime = 0L;
                    }
                    PendingIntent cellIntent = timeBar.renderer.createPendingIntent(index, false, barController.getLocation(), clickTime);
                    cellViews.setOnClickPendingIntent(R.id.cell, cellIntent);
                }
                timeBar.cells[index].remoteViews = cellViews;
                bigViews.addView(R.id.timeBar_row, cellViews);
                index++;
            }
            // Icons go in during a second pass over the finished cell views. A layoutId of -1
            // means the cell has no icon.
            if (!timeBar.isDirty || timeBar.hasNightSpan) {
                String iconSet = barStyle.iconSet;
                int cellIndex = 0;
                while (true) {
                    RemoteViewsHolder[] barCells = timeBar.cells;
                    if (cellIndex >= barCells.length) {
                        break;
                    }
                    RemoteViewsHolder barCell = barCells[cellIndex];
                    int icon = barCell.layoutId;
                    int hasIcon = icon != -1 ? 1 : 0;
                    RemoteViews barCellViews = barCell.remoteViews;
                    if (barCellViews != null && hasIcon != 0) {
                        barCellViews.setViewVisibility(R.id.i, 0);
                        EasingBase.setIcon(barCellViews, R.id.i, iconSet, icon);
                        barCellViews.setInt(R.id.i, "setImageAlpha", (int) (barCell.startY * 255.0F));
                    }
                    cellIndex++;
                }
            }
            int showOffer;
            // The offer appears exactly when the temperatures and icons above were suppressed. The
            // time bar row is then made INVISIBLE so that it keeps its space.
            if (timeBar.isDirty && !timeBar.hasNightSpan) {
                showOffer = 1;
            } else {
                showOffer = 0;
            }
            bigViews.setViewVisibility(R.id.offer, showOffer != 0 ? 0 : 8);
            if (showOffer != 0) {
                bigViews.setTextViewText(R.id.text, LocaleManager.translate("Available in Full Version"));
                // Request code 31 with flag 134217728 (PendingIntent.FLAG_UPDATE_CURRENT). The
                // purchase button below uses the same intent.
                bigViews.setOnClickPendingIntent(R.id.text, AbstractState.activityPendingIntent(barContext, 31, CrashReporter.createPurchaseIntent(barContext, 2), 134217728));
                Integer offerTextColor = barStyle.textColor;
                if (offerTextColor != null) {
                    bigViews.setTextColor(R.id.text, offerTextColor.intValue());
                }
                Integer offerBackground = barStyle.backgroundColor;
                if (offerBackground != null) {
                    bigViews.setInt(R.id.offer_background, "setBackgroundColor", offerBackground);
                }
                FlowBuilder.setVisible(bigViews, R.id.purchase_text, true);
                bigViews.setTextViewText(R.id.purchase_text, LocaleManager.translate("Buy now!"));
                bigViews.setOnClickPendingIntent(R.id.purchase_text, AbstractState.activityPendingIntent(barContext, 31, CrashReporter.createPurchaseIntent(barContext, 2), 134217728));
                String theme = NotificationSettings.theme;
                // Any theme other than "default" gives the purchase text a fixed colour. The
                // "night" theme uses a second colour.
                if (!theme.equals("default")) {
                    int color = androidx.core.content.ContextCompat.getColor(barContext, 2131100519);
                    int purchaseColor = theme.equals("night") ? androidx.core.content.ContextCompat.getColor(barContext, 2131100520) : color;
                    bigViews.setTextColor(R.id.purchase_text, purchaseColor);
                }
            }
            int timeBarVisibility = showOffer != 0 ? 4 : 0;
            bigViews.setViewVisibility(R.id.timeBar_row, timeBarVisibility);
            timeBar.buildCells();
            if (Build.VERSION.SDK_INT >= 31) {
                RemoteViewsHelper.setMarginTopDimen(bigViews, R.id.forecast_row1);
            }
            // The current-weather views are built with showConfigure on and nested in the big
            // layout. The flag is only on while these views are filled.
            RemoteViews currentViews = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
            notificationBuilder.showConfigure = true;
            notificationBuilder.updateViews(currentViews);
            bigViews.removeAllViews(R.id.current_weather_section);
            bigViews.addView(R.id.current_weather_section, currentViews);
            notificationBuilder.showConfigure = false;
            builder.setCustomBigContentView(bigViews);
        } else if (sdkInt >= 24) {
            builder.setCustomBigContentView(notificationBuilder.buildRemoteViews());
        }
        WeatherInfo2 modelWeather = currentModel.momentModel.weather;
        LandscapeController2 modelController = currentModel.controller;
        // The text starts as the location name, or stays empty when there is no location id.
        if (modelController.getLocationId() != null) {
            text = modelController.getLocation().getName();
        }
        // Weather details are put in front of the location name, then "Wind <value>" in front of
        // that. The text reads wind, then details, then location.
        if (modelWeather.hasData && !modelWeather.ready) {
            String wind = WeatherNotificationBuilder.formatWind(modelWeather);
            if (modelWeather.details.isVisible()) {
                text = TextJoin.concat(WeatherText.formatDetails(modelWeather), " ", text);
            }
            if (wind != null) {
                text = Diagnostics.appendAllReturn(new StringBuilder(LocaleManager.translate("Wind")), " ", wind, " ", text);
            }
        }
        if (modelWeather.hasData && !modelWeather.ready) {
            title = kotlin.text.StringsKt.capitalize((String) modelWeather.sky.description.value);
        }
        Context builderContext = notificationBuilder.context;
        PendingIntent contentIntent = AbstractState.activityPendingIntent(builderContext, 32, DebugFlags3.createExtras(builderContext), PendingIntent.FLAG_UPDATE_CURRENT);
        // A missing background location permission replaces the title, the text and the tap target
        // with a prompt to set it up.
        if (notificationBuilder.isBackgroundLocationMissing()) {
            title = LocaleManager.translate("Tap to setup");
            text = LocaleManager.translate("Location permission required");
            contentIntent = notificationBuilder.createLocationPermissionIntent();
        }
        // Title, text and tap intent are only set from install version 783, and never on Huawei
        // builds.
        if (versionCode >= 783 && StoreFeatures.storeType != StoreType.HUAWEI) {
            builder.setContentTitle(title);
            builder.setContentText(text);
            builder.setContentIntent(contentIntent);
        }
        builder.setAutoCancel(false);
        // The notification is ongoing and not auto-cancelled, and it alerts only on its first
        // post, so the regular rebuilds stay silent.
        builder.setOnlyAlertOnce(true);
        builder.setOngoing(true);
        Notification notification;
        try {
            notification = builder.build();
        } catch (NullPointerException e) {
            throw new SkipException();
        }
        if (DeviceProfile.isXiaomi) {
            // MIUI: let the system keep the custom small icon.
            try {
                // Any failure of this reflection is ignored, and the notification is still posted.
                Field extraField = notification.getClass().getDeclaredField("extraNotification");
                Class<?> miuiNotificationClass = Class.forName("android.app.MiuiNotification");
                Class[] parameterTypes = new Class[1];
                parameterTypes[0] = boolean.class;
                miuiNotificationClass.getMethod("setCustomizedIcon", parameterTypes).invoke(extraField.get(notification), Boolean.TRUE);
            } catch (Exception ignored) {}
        }
        boolean notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        boolean channelEnabled = AppContainer.areChannelEnabled(context, "prima");
        boolean blocked;
        // The notification counts as blocked when app notifications are off or the "prima" channel
        // is disabled.
        if (notificationsEnabled && channelEnabled) {
            blocked = false;
        } else {
            blocked = true;
        }
        // This only acts when the state changes. Becoming blocked updates the
        // "temperatureNotificationMissing" offer stats and sets its next show time to 0.
        // Recovering logs an analytics event. Either way, the setting is told the old and new
        // value before it is stored.
        if (NotificationSettings.systemBlocked != blocked) {
            if (blocked) {
                SettingsStore store = AppSettings.store;
                AppSettings.getOfferStats("temperatureNotificationMissing").endUs = 2L;
                store.invalidate();
                AppSettings.setOfferNextShowTime(0L, "temperatureNotificationMissing");
            } else {
                RsFirebaseAnalytics tracker = AnalyticsHolder.analytics;
                if (tracker != null) {
                    tracker.logEvent("temperature_notification_recovered", null);
                }
            }
            NotificationSettings.NOTIFICATION.invalidateOnChange(Boolean.valueOf(NotificationSettings.systemBlocked), Boolean.valueOf(blocked));
            NotificationSettings.systemBlocked = blocked;
        }
        System.currentTimeMillis();
        String postedMessage = "notification posted, temperature=\"" + notificationBuilder.getTemperature() + "\"";
        DebugLog.log(TAG, postedMessage);
        AppContainer.logDebug("Disabled!", NotificationSettings.enabled);
        // With the setting off, the notification is still posted below, and an exception is
        // logged.
        if (!NotificationSettings.enabled) {
            RuntimeException disabledError = new RuntimeException("Notification is disabled in settings");
            CrashlyticsReporter.logException(disabledError);
        }
        // Posting under the shared id replaces any earlier notification from this controller
        // instead of adding a second one.
        notificationManager.notify(OngoingNotificationController.notificationId, notification);
        notificationShown = true;
        return notification;
    }
}
