/*
 * Builds and pushes the RemoteViews for a home-screen forecast widget, with one
 * ForecastWidgetController for each rendered size. onStartTasks subscribes listeners to the
 * weather model, the moment model, the widget selection event bus and the remote config, and
 * starts a cached forecast load. onDisposeTasks removes those same subscriptions, so the two must
 * stay paired. updateViews calls createRemoteViews, which drops the previous per-size controllers
 * and works out the widget size from stored or freshly read options, falling back to a computed
 * width in portrait when the reported width is implausible. Intents arriving through onIntent go
 * to the first per-size controller only.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.SizeF;
import android.util.SparseIntArray;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.widget.forecast.ForecastWidgetProvider;

public final class ForecastWidgetController2 extends WidgetController implements Parcelable {
    public static final ForecastWidgetControllerCreator CREATOR = new ForecastWidgetControllerCreator();
    public final OrientationListener onChangeObserver = new OrientationListener(this, 1);
    public final EventDispatcher remoteConfigListener = new EventDispatcher(this, 2);
    /**
     * Both factories are handed to every per-size controller in createWidgetView:
     * interactionListener as the cell extra provider, and selectionListener as the time
     * controller's extra provider.
     */
    public final WidgetPendingIntentFactory interactionListener = new WidgetPendingIntentFactory(this);
    public final WidgetPendingIntentFactory selectionListener = new WidgetPendingIntentFactory(this);
    /**
     * Holds the controllers from the latest createRemoteViews call. It is emptied, and each
     * stateFlag disposed, at the start of every build and on dispose, so it never mixes
     * controllers from two builds.
     */
    public final ArrayList<ForecastWidgetController> widgetControllers = new ArrayList<>();
    public final ForecastEventObserver dayChangeListener;
    public final ForecastEventObserver locationListener;
    public final EventDispatcher2 updateListener;

    public ForecastWidgetController2(Context context, WidgetLocation widgetInfo) {
        super(context, widgetInfo, "ForecastWidgetController");
        // Registered on a static observer list, so onDisposeTasks must remove it through
        // removeChangeObserver or the list keeps a reference to this controller.
        AuthorLandscapeState.changeObservers.add(onChangeObserver);
        isLocked = true;
        dayChangeListener = new ForecastEventObserver(this, 0);
        locationListener = new ForecastEventObserver(this, 1);
        updateListener = new EventDispatcher2(this, 26);
    }

    /**
     * With launchApp set, returns the app launch intent with action "open" and ignores
     * requestedDayIndex. Otherwise it returns an APPWIDGET_UPDATE broadcast to
     * ForecastWidgetProvider that carries the day index under "extra_item_id".
     */
    public final Intent createIntent(int requestedDayIndex, boolean launchApp) {
        Context context = this.context;
        if (launchApp) {
            Intent intent = Debug.createLaunchIntent(context);
            intent.setAction("open");
            return intent;
        }
        Intent intent2 = new Intent(context, ForecastWidgetProvider.class);
        intent2.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent2.putExtra("extra_item_id", requestedDayIndex);
        return intent2;
    }

    @Override
    public final RemoteViews createRemoteViews() {
        // Once disposed this returns null, and updateViews then pushes nothing.
        if (disposed) {
            return null;
        }
        long startTiming = System.currentTimeMillis();
        // Clearing first keeps onIntent from forwarding to a controller left over from an older
        // build.
        clearWidgetViews();

        Context context2 = context;
        int orientation = context2.getResources().getConfiguration().orientation;
        // Configuration.ORIENTATION_PORTRAIT is 1.
        boolean portrait = orientation == 1;
        WidgetOptions options = widgetOptions;
        // Options set through setWidgetOptions are used as they are. Without them the options are
        // read again from getWidgetOptions and their width is checked against the screen.
        if (options == null) {

            WidgetOptions options2 = new WidgetOptions(getWidgetOptions());
            DisplayMetrics metrics = context2.getResources().getDisplayMetrics();
            int minWidthPx = ViewBridge.dpToPx(context2, options2.minWidth);
            boolean isSuspicious = false;
            // A minWidth wider than the screen's short side, or not positive, is suspicious. For
            // example, 400 dp at density 2.75 is 1100 px, which is more than 1080 px.
            int deviceMinWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
            boolean isPortrait = context2.getResources().getConfiguration().orientation == 1;
            if (minWidthPx <= deviceMinWidth) {
                if (minWidthPx <= 0) {
                    isSuspicious = true;
                }
            } else {
                isSuspicious = true;
            }
            options = new WidgetOptions();
            options.minWidth = options2.minWidth;
            options.minHeight = options2.minHeight;
            options.maxHeight = options2.maxHeight;
            options.maxWidth = options2.maxWidth;
            options.sizes = options2.sizes;
            // The fallback applies only in portrait. It replaces minWidth and fills a zero
            // maxWidth, minHeight or maxHeight.
            if (isSuspicious && isPortrait) {
                WidgetController.logDebug(
                        getLogTag(),
                        "checkProblemWidgetSize: isSuspiciousDevice=%b, isPortrait=%b",
                        isSuspicious,
                        isPortrait
                );
                WidgetController.logDebug(
                        getLogTag(),
                        "checkProblemWidgetSize: %s",
                        options2
                );
                int dimensionPixelSize = context2.getResources().getDimensionPixelSize(R.dimen.forecast_cell_width);
                // Worked in float and then truncated to dp. With a width of 1080 px, a cell of 165
                // px and density 2.75: 915 / 2.75 = 332.7, giving 332.
                int customMinWidth = (int) ((metrics.widthPixels - dimensionPixelSize) / metrics.density);
                options.minWidth = customMinWidth;
                if (options.maxWidth == 0) {
                    options.maxWidth = customMinWidth;
                }
                int minHeight = options.minHeight;
                if (minHeight == 0) {
                    // A missing minHeight defaults to 124 dp, and a zero maxHeight then copies
                    // minHeight.
                    minHeight = 124;
                    options.minHeight = 124;
                }
                if (options.maxHeight == 0) {
                    options.maxHeight = minHeight;
                }
                WidgetController.logDebug(
                        getLogTag(),
                        "checkProblemWidgetSize: display:w=%d,h=%d,den=%f, customMinWidth=%d",
                        metrics.widthPixels,
                        metrics.heightPixels,
                        metrics.density,
                        customMinWidth
                );
            }

            if (isPortrait) {
                // Applies in portrait whether or not the fallback ran. It takes maxHeight as
                // reported in options2, not the value the fallback may have filled in.
                options.minHeight = options2.maxHeight;
            }
        }

        List list = options.sizes;
        RemoteViews remoteViews;
        // On API 31 and above, with a size list, one layout is built per reported SizeF. Each size
        // is converted from dp to px with rounding, and the launcher picks among the layouts.
        if (Build.VERSION.SDK_INT >= 31 && list != null && !list.isEmpty()) {
            HashMap<SizeF, RemoteViews> map = new HashMap<>();
            for (SizeF sizeF2 : (List<SizeF>) list) {
                int widthPx = Math.round(ViewBridge.dpToPxFloat(context2, sizeF2.getWidth()));
                int heightPx = Math.round(ViewBridge.dpToPxFloat(context2, sizeF2.getHeight()));
                ForecastWidgetController forecastWidgetController = createWidgetView(widthPx, heightPx);
                widgetControllers.add(forecastWidgetController);
                map.put(sizeF2, forecastWidgetController.buildWidgetState().createRemoteViews());
            }

            boolean doWorkaround = false;
            // The workaround runs only when all three hold: exactly two sizes, a suspended
            // controller, and DeviceQuirks.remoteViewsPairBug. In that case the two layouts go
            // through the landscape/portrait RemoteViews constructor instead of the size map.
            if (list.size() == 2) {
                if (this.isSuspended) {
                    if (DeviceQuirks.remoteViewsPairBug) {
                        doWorkaround = true;
                    }
                }
            }
            if (!doWorkaround) {
                remoteViews = AndroidApiWrapper.newRemoteViews(map);
            } else {
                SizeF sizeF3 = (SizeF) list.get(0);
                SizeF sizeF4 = (SizeF) list.get(1);
                SizeF first;
                SizeF second;
                // The wider size becomes the landscape layout. For 300×110 and 250×180, the
                // 300-wide layout is landscape. On equal widths the else branch makes the second
                // list entry landscape.
                if (sizeF3.getWidth() > sizeF4.getWidth()) {
                    first = sizeF3;
                    second = sizeF4;
                } else {
                    first = sizeF4;
                    second = sizeF3;
                }
                remoteViews = new RemoteViews(map.get(first), map.get(second));
            }

            MpLoggerKt.log(getLogTag(), "createView: finished in " + (System.currentTimeMillis() - startTiming) + " ms");
            return remoteViews;
        }

        int width;
        int height;
        // Without a size list a single layout is built: minWidth × maxHeight in portrait and
        // maxWidth × minHeight in landscape, both converted from dp to px.
        if (portrait) {
            width = options.minWidth;
        } else {
            width = options.maxWidth;
        }

        width = ViewBridge.dpToPx(context2, width);

        if (portrait) {
            height = options.maxHeight;
        } else {
            height = options.minHeight;
        }

        height = ViewBridge.dpToPx(context2, height);
        ForecastWidgetController forecastWidgetController2 = createWidgetView(width, height);
        widgetControllers.add(forecastWidgetController2);
        remoteViews = forecastWidgetController2.buildWidgetState().createRemoteViews();
        MpLoggerKt.log(getLogTag(), "createView: finished in " + (System.currentTimeMillis() - startTiming) + " ms");
        return remoteViews;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void onDisposeTasks() {
        // Undoes onStartTasks.
        Scene presenterHolder = this.presenterHolder;
        Signal signal = ((WeatherModel) presenterHolder.target).changeEvents;
        ForecastEventObserver dayChangeListener = this.dayChangeListener;
        // Guarded because onStartTasks adds this listener only when a home name is set.
        if (signal.has(dayChangeListener)) {
            signal.remove(dayChangeListener);
        }
        ((LiveMomentModel) presenterHolder.source).momentChange.removeListener(this.locationListener);
        ((Signal) AuthorLandscapeState.getWidgetSelectionController().eventBus).removeListener(this.updateListener);
        AuthorLandscapeState.removeChangeObserver(this.onChangeObserver);
        // Drops any queued updates so none run after dispose.
        this.updateQueue.removeAll();
        YoModel.INSTANCE.getRemoteConfig().onChange.removeListener(this.remoteConfigListener);
        clearWidgetViews();
    }

    @Override
    public final void onStartTasks() {
        Scene presenterHolder = this.presenterHolder;
        WeatherModel weatherModel = (WeatherModel) presenterHolder.target;
        // A home name is required. Without one, Checks.fail reports it and no listener is
        // subscribed.
        if (weatherModel.getHomeName() != null) {
            WeatherLocationLoader weatherLocationLoader = weatherModel.sunMoonHandler;
            weatherModel.changeEvents.add(this.dayChangeListener);

            boolean debugLogged = AnalyticsAsserts.debugLogged;
            AuthorLandscapeState.initialize();
            String requestTag = WeatherRequestCache.TAG;
            // Requests the "forecast" weather for the home location and starts a load task that
            // may be served from the cache.
            WeatherRequest weatherRequest = WeatherRequestCache.requestWeather(weatherModel.getHomeName(), "forecast");
            WeatherCacheLoadTask weatherCacheLoadTask = new WeatherCacheLoadTask(weatherRequest);
            weatherCacheLoadTask.useCache = true;
            weatherCacheLoadTask.start();

            WeatherForecast forecast = weatherLocationLoader.sourceLoader;
            Fetcher settings = forecast.getSettings();
            // The forecast fetcher is forced and retries with Fetcher.offlineDelays.
            settings.forced = true;
            settings.setRetryDelays(Fetcher.offlineDelays);
            YoModel model = YoModel.INSTANCE;
            // The forecast is active only while remote config allows aggressive background
            // downloads. remoteConfigListener is subscribed afterwards for later config changes.
            forecast.setActive(model.getRemoteConfig().isAggressiveBackgroundDownloadAllowed());
            model.getRemoteConfig().onChange.addListener(this.remoteConfigListener);
            // An update is requested before the moment and selection listeners are attached.
            requestUpdate();
            ((LiveMomentModel) presenterHolder.source).momentChange.add(this.locationListener);
            ((Signal) AuthorLandscapeState.getWidgetSelectionController().eventBus).addListener(this.updateListener);
            return;
        }
        Checks.fail("location.getId() is null");
    }

    @Override
    public final void updateViews() {
        // Pushes the freshly built views for this widget id. A null result, after dispose, leaves
        // the widget unchanged.
        WidgetController.logDebug(getLogTag(), "doUpdateRemoteViews");
        RemoteViews remoteViews = createRemoteViews();
        if (remoteViews == null) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.context);
        appWidgetManager.updateAppWidget(getWidgetId(), remoteViews);
    }

    @Override
    public final void onResume() {
        WeatherForecast weatherForecast = ((WeatherModel) this.presenterHolder.target).sunMoonHandler.sourceLoader;
        YoModel model = YoModel.INSTANCE;
        // Only for providers that remote config limits in the background, the forecast time offset
        // is taken from "limit_background_weather_delay_ms". onStop resets it.
        if (model.getRemoteConfig().isProviderLimitedInBackground(weatherForecast.getProvider())) {
            weatherForecast.setTimeOffset(model.getRemoteConfig().getLongParameter("limit_background_weather_delay_ms"));
        }
    }

    @Override
    public final void onStop() {
        WeatherForecast weatherForecast = ((WeatherModel) this.presenterHolder.target).sunMoonHandler.sourceLoader;
        // The offset is reset to zero for every provider. For limited providers a new load task is
        // then started.
        weatherForecast.setTimeOffset(0L);
        if (YoModel.INSTANCE.getRemoteConfig().isProviderLimitedInBackground(weatherForecast.getProvider())) {
            weatherForecast.createLoadTasks(300000L, true, false).start();
        }
    }

    @Override
    public final void onOptionsChanged(Bundle serialNames) {
        super.onOptionsChanged(serialNames);
        serialNames.getInt("appWidgetMaxWidth", 0);
        serialNames.getInt("appWidgetMinWidth", 0);
        serialNames.getInt("appWidgetMaxHeight", 0);
        serialNames.getInt("appWidgetMinHeight", 0);
        if (Build.VERSION.SDK_INT >= 31) {
            serialNames.getParcelableArrayList("appWidgetSizes");
        }
        // The superclass handles the new options bundle first. requestUpdate then schedules a
        // rebuild at the new size.
        this.requestUpdate();
    }

    @Override
    public final void onIntent(Intent intent) {
        WidgetController.logDebug(
                getLogTag(),
                "onReceive: widgetId=%d, intent=%s",
                ((WidgetLocation) this.presenterHolder.owner).id,
                intent
        );
        // Intents are ignored after disableUpdates. With no built controllers nothing happens, and
        // otherwise only the controller for the first size receives the intent.
        if (!this.updatesEnabled) {
            return;
        }
        boolean dynamicLinkDataDecorator = this.widgetControllers.isEmpty();
        if (!dynamicLinkDataDecorator) {
            ForecastWidgetController forecastWidgetController = this.widgetControllers.get(0);
            forecastWidgetController.onReceive(intent);
        }
    }

    @Override
    public final void setWidgetOptions(WidgetOptions options) {
        // Non-null options skip the size check in createRemoteViews.
        this.widgetOptions = options;
    }

    @Override
    public final void disableUpdates() {
        // Also makes later createWidgetView calls use day 0, and turns off showExtras on each
        // controller already built.
        this.updatesEnabled = false;
        for (ForecastWidgetController controller : this.widgetControllers) {
            controller.showExtras = false;
            DebugLog.logFormat(controller.logTag, "setInteractionEnabled: %b", new Object[]{Boolean.FALSE});
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Creates one per-size controller bound to the live moment model. Its stateFlag callback is
     * detached again in clearWidgetViews. It is styled from the theme and the widget location,
     * sized in px, and wired to the shared extra providers, with this controller as footer and
     * frame.
     */
    public final ForecastWidgetController createWidgetView(int width, int height) {
        WidgetInfos widgetInfos = this.theme;
        Scene presenterHolder = this.presenterHolder;
        LiveMomentModel liveMomentModel = (LiveMomentModel) presenterHolder.source;

        ForecastWidgetController forecastWidgetController = new ForecastWidgetController(liveMomentModel);
        ContinuationDispatcher callback = new ContinuationDispatcher(this, 23);
        forecastWidgetController.stateFlag.attach(callback);

        WidgetLocation widgetLocation = (WidgetLocation) presenterHolder.owner;
        SystemSettingsSnapshot widgetStyle = SystemSettingsSnapshot.fromSources(widgetInfos, widgetLocation);

        int id = widgetLocation.id;
        forecastWidgetController.widgetStyle = widgetStyle;

        forecastWidgetController.setSize(width, height);

        forecastWidgetController.cellExtraProvider = interactionListener;

        ForecastTimeViewController timeController = forecastWidgetController.forecastTimeController;
        timeController.extraProvider = selectionListener;
        forecastWidgetController.footerInfo = this;
        timeController.frame = this;

        // When no entry is found for the widget id, the control-button flags keep their defaults.
        WidgetLocation infos = widgetInfos.findById(getWidgetId());

        int selectedDay;
        if (updatesEnabled) {
            // The selected day is read by widget location id and defaults to 0 when no entry
            // exists.
            selectedDay = ((SparseIntArray) AuthorLandscapeState.getWidgetSelectionController().listenerSlot).get(id, 0);
        } else {
            selectedDay = 0;
        }
        WidgetController.logDebug(getLogTag(), "createView: id=%d, selectedDay=%d", id, selectedDay);

        DebugLog.logFormat(forecastWidgetController.logTag, "setSelectedDay: %d", new Object[]{selectedDay});
        forecastWidgetController.currentIndex = selectedDay;
        forecastWidgetController.widgetStyle = SystemSettingsSnapshot.fromSources(widgetInfos, widgetLocation);

        if (infos != null) {
            // The time controller and the widget controller both take showControls.
            timeController.hasConfigButton = forecastWidgetController.hasTouchButton = infos.showControls;
        }

        return forecastWidgetController;
    }

    public final void clearWidgetViews() {
        // Each stateFlag is disposed before the list is cleared, so the callbacks attached in
        // createWidgetView stop firing.
        for (ForecastWidgetController widgetController : this.widgetControllers) {
            widgetController.stateFlag.dispose();
        }
        this.widgetControllers.clear();
    }
}
