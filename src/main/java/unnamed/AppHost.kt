/*
 * Runs the startup work that follows a finished host load, and also acts as a small multi-role
 * object whose integer kind decides what several interface methods return. onFinish follows one
 * fixed path: version bookkeeping and analytics, options and location provider wiring,
 * YoModel.start, a purge of cached locations nothing references, restoring app widgets against
 * that cache, and starting the landscape, rain, temperature and alert notification controllers
 * before the host ready event. Most of the state it touches is shared through Host, YoModel,
 * LocationInfoCache and the widget model rather than held in the instance. The other methods are
 * independent helpers: size filtering, preference summaries, interpolation, two boolean options,
 * file locking with retry, a throttled descriptor count and sans-serif typeface selection. The
 * companion adds typeface, layout reset and path parsing helpers.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.SystemClock
import android.text.TextUtils

import androidx.core.app.NotificationManagerCompat
import androidx.datastore.core.CorruptionException
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessaging

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import rs.core.MpLogger
import rs.core.info as logInfo
import rs.core.severe

import yo.host.YoWindowApplication
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.YoRemoteConfig
import yo.lib.mp.model.landscape.LandscapeInfoCollection
import yo.lib.mp.model.landscape.ui.BooleanRepo
import yo.lib.mp.model.radar.RadarModel
import yo.lib.mp.model.ui.AndroidImages
import yo.radar.RadarActivity

import unnamed.AuthorLandscapeState as Host
import unnamed.WidgetInfos as WidgetModel
import unnamed.WidgetLocation as WidgetEntry
import unnamed.LocationIds as SizeDimension
import unnamed.DisplayState as TvStatus
import unnamed.DelegatingFunction2 as UnitMethodReference
import unnamed.ReceiverDispatchFunction as EventMethodReference
import unnamed.DelegatingFunction as AlertMethodReference
import unnamed.ReferenceDispatcher as NoArgMethodReference
import unnamed.LeapNotificationController as TemperatureLeapNotificationController
import unnamed.AlertNotificationController as AlertsNotificationController
import unnamed.WeatherModel as TrackedLocation
import unnamed.LocationProvider as AndroidLocationProvider
import unnamed.LocationUpdater as FusedLocationProvider
import unnamed.CoroutineTask as RadarShortcutTask
import unnamed.AppSettings as GeneralOptions
import unnamed.ImageSize as TargetSize
import unnamed.PixelSize as PixelDimension
import unnamed.FilePath as FsPath
import unnamed.Buffer2 as SegmentBuffer
import unnamed.PathUtil as PathParser
import unnamed.CounterLog as LogHelpers
import unnamed.LocationInfo
import unnamed.LocationInfo as QueryTarget
import androidx.compose.ui.text.font.FontWeight as TextWeight
import androidx.compose.ui.text.font.GenericFontFamily as FontFamilyName

/**
 * Each instance carries an integer kind that picks what several interface methods do. Kind 3 makes
 * evaluate work in Int and any other kind in Long. Kind 6 maps the boolean repo to the water
 * option and any other kind to the ice option. Kind 23 changes getDefaultSize and isSupported, and
 * kind 28 changes selectSansSerifTypeface. onFinish, matches, getSummary, lockWithRetry and
 * isActive do not read kind.
 */
class AppHost(@JvmField val kind: Int) : FinishListener, Interpolator2, BooleanRepo, ItemFilter2,
    PreferenceSummaryProvider, CorruptionRecovery, AvailabilityCheck {

    /**
     * Both arguments are ignored; the instance always gets kind 11.
     */
    constructor(first: Int, second: Int) : this(11)

    /**
     * The owner is ignored; the instance always gets kind 14.
     */
    constructor(owner: ComponentOwner) : this(14)

    /**
     * Returns no replacement value: the corruption exception propagates unchanged to whoever asked
     * for recovery.
     */
    override fun handleCorruption(exception: CorruptionException): Any {
        throw exception
    }

    /**
     * Startup sequence that runs when the host load task reports completion; the event's target
     * must be a HostLoadTask. The order matters: settings and the location provider are wired
     * before YoModel.start, cached locations are purged before widgets are restored against that
     * cache, and notification controllers start only after widgets are restored. Each early return
     * on a missing RsSystemContext or a missing home location info skips everything after it,
     * including the ready event at the end.
     */
    override fun onFinish(event: PendingResponse) {
        val host = Host.current
        val task = event.requireTarget() as HostLoadTask
        // A failed load ends startup here. It throws with the error text when no crash handler is
        // installed, and otherwise returns without running any later step.
        if (task.error != null) {
            if (RsSystemContext.crashHandler == null) throw IllegalStateException(
                task.error.toString()
            )
            return
        }
        logInfo(
            "Host.onLoad(), launchCount=" + GarbageMonitor.getLong("launchCount") + ", this=" + host
        )
        StartupHooks.runEarly()
        val currentTimeMillis = System.currentTimeMillis()
        // Applies the stored GMT correction to the shared clock before anything below reads the
        // time.
        Clock2.timezoneOffsetMinutes = GeneralOptions.gmtCorrectionMinutes
        val c: Context = AppContextHolder.getContext()
        val sharedPreferences = c.getSharedPreferences(null as String?, 0)
        val lastVersionCode = sharedPreferences.getInt("last_version_code", -1).toLong()
        val versionCode = BuildInfo.versionCode().toLong()
        val l = lastVersionCode
        // A stored value of -1 means no version has been recorded yet. Example: stored 120 and
        // current 121 stores 121, runs the upgrade hook and resets the remote config download
        // attempt timestamp. On a first run (stored -1) the new code is stored and the hook runs,
        // but the timestamp is left alone.
        if (versionCode != -1L && versionCode != l) {
            val sharedPreferences2 = c.getSharedPreferences(null as String?, 0)
            sharedPreferences2.edit().putInt("last_version_code", versionCode.toInt()).apply()
            UpgradeHandler.onVersionChanged()
            if (l != -1L) {
                YoRemoteConfig.resetLastDownloadAttemptTimestamp()
            }
        }
        val a2 = StoreFeatures.isNonSberEnabled()
        if (a2) {
            // Reading the late-initialized application fails early when it is not set yet
            Host.application
        }
        // Requests the push token for every store type except one; the listener gets the result
        // asynchronously when the token task completes.
        if (a2 && StoreFeatures.storeType !== StoreType.HUAWEI) {
            val instance = FirebaseMessaging.getInstance()
            val task2 = instance.token
            task2.addOnCompleteListener(PushTokenListener(25))
        }
        // A failure while reading the licence state or setting the analytics property is reported
        // and swallowed, so startup continues.
        try {
            val subscriptionPowered = TextFormat.ofBoolean(
                YoModel.licenseManager.isSubscriptionPowered
            )
            AnalyticsHolder.analytics?.analytics?.setUserProperty(
                "subscription_powered", subscriptionPowered
            )
        } catch (e: Exception) {
            CrashReporter.report(e)
        }
        logInfo("isNativeCrashDevice=false")
        // Overrides the cover image ids in the manifests of two bundled landscapes.
        val stationInfo = LandscapeInfoCollection.get("com.yowindow.station")
        val stationManifest = stationInfo.manifest
        stationManifest.coverId = "station_promo_512"
        val info2 = LandscapeInfoCollection.get("com.yowindow.ocean")
        val oceanManifest = info2.manifest
        oceanManifest.coverId = "ocean_promo_512"
        // The collector starts with an empty list and then receives every AppEvents event through
        // its listener.
        val collector = ItemCollector()
        val collectorListener = CollectorListener(collector, 19)
        collector.items = ArrayList()
        AppEvents.onEvent.subscribe(collectorListener)
        val hostModel = Host.getModel().locationManager as LocationManager
        Host.sessionTracker = SessionTracker()
        // The options change and save-finish listeners are attached before the save watcher
        // starts, so they are already in place for the first save it reports.
        YoModel.INSTANCE.options.onChange.subscribe(Host.optionsListener)
        val yoModel = YoModel.INSTANCE
        val saveFinishSignal = yoModel.saveWatcher.onOptionsSaveFinish
        saveFinishSignal.addListener(Host.optionsSaveListener)
        yoModel.saveWatcher.start()
        // A stored service id wins. Without one, the id defaults to one of two fused provider ids
        // chosen by store type. Only "pure_android" selects the platform provider; every other id,
        // including both defaults, gets the fused provider.
        val providerName = LocationSettings.serviceId
            ?: if (StoreFeatures.storeType !== StoreType.HUAWEI) "google_fused" else "huawei_fused"
        Host.geoLocationServiceId = providerName
        val application2 = Host.application
        val locationProvider =
            if (providerName == "pure_android") AndroidLocationProvider(application2) else FusedLocationProvider(application2)
        hostModel.locationDetector.setProvider(locationProvider)
        val notificationsDisplayed: Boolean
        // Counts temperature notifications as displayed only when both settings are on and the
        // system allows notifications for the app; the result is logged to analytics.
        if (NotificationSettings.enabled && NotificationSettings.TEMPERATURE.enabled) {
            val systemContext = RsSystemContext.instance
            // Without an initialized RsSystemContext, the rest of startup is abandoned after the
            // failure is reported.
            if (systemContext == null) {
                ErrorReporter.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()")
                return
            }
            val yoWindowApplication = systemContext.application as YoWindowApplication
            notificationsDisplayed = NotificationManagerCompat.from(yoWindowApplication).areNotificationsEnabled()
        } else {
            notificationsDisplayed = false
        }
        val map8 = HashMap<String, String>()
        map8.put("displayed", TextFormat.ofBoolean(notificationsDisplayed))
        AnalyticsHolder.analytics?.logEvent(
            "temperature_notification", map8
        )
        hostModel.selectLocation("#home", true)
        Host.homeWeatherWatcher = HomeWeatherWatcher()
        YoModel.start()
        // The billing model is attached only on platforms that support billing.
        if (Platform.supportsBilling()) {
            yoModel.licenseManager.billingModel = YoModel.billingModel
        }

        // Collect every location id that is still referenced, the rest of the cache gets purged
        val host2 = Host.getModel()
        // The keep set gathers, in order: the resolved home id, recent ids, the geo location id,
        // the pending location, every widget location except the "#home" alias, the fixed home id,
        // cached entries that carry a name, landscape id or station, ids the location detector
        // requests, and finally one level of parents.
        val linkedHashSet = HashSet<String>()
        val hostModel2 = host2.locationManager as LocationManager
        linkedHashSet.add(hostModel2.resolveHomeId())
        LocationManager.checkThread()
        linkedHashSet.addAll(hostModel2.recentIds)
        val geoLocationInfo = hostModel2.geoLocationInfo
        geoLocationInfo.checkThread()
        val geoLocationId = geoLocationInfo.locationId
        if (geoLocationId != null && !linkedHashSet.contains(geoLocationId)) {
            linkedHashSet.add(geoLocationId)
        }
        LocationManager.checkThread()
        val pendingLocation = hostModel2.pendingLocation
        // A pending location must carry an id here; a null id throws and aborts startup.
        if (pendingLocation != null) {
            val pendingId = pendingLocation.locationId
            if (pendingId == null) {
                throw IllegalStateException("Required value was null.")
            }
            val req = SizeDimension.normalizeId(pendingId)
            if (!linkedHashSet.contains(req)) {
                linkedHashSet.add(req)
            }
        }
        val widgets = host2.widgetInfos as WidgetModel
        val iterator = widgets.widgets.iterator()
        while (iterator.hasNext()) {
            val locationId = (iterator.next() as WidgetEntry).locationId
            // The "#home" alias is skipped because the resolved home id is already in the set.
            if (locationId != "#home") {
                linkedHashSet.add(locationId)
            }
        }
        LocationManager.checkThread()
        val fixedHomeId = hostModel2.fixedHomeId
        if (fixedHomeId != null) {
            linkedHashSet.add(SizeDimension.normalizeId(fixedHomeId))
        }
        LocationManager.checkThread()
        val pendingLocation2 = hostModel2.pendingLocation
        if (pendingLocation2 != null) {
            val pendingId2 = pendingLocation2.locationId
            if (pendingId2 != null) {
                linkedHashSet.add(SizeDimension.normalizeId(pendingId2))
            }
        }
        // A cache entry is kept by this loop when it has a name, a landscape id or a station.
        // Example: an entry with only a station is kept. An entry with all three null survives
        // only if another source above references it; otherwise it is purged below.
        val it = LocationInfoCache.cache.entries
        val iterator2 = it.iterator()
        while (iterator2.hasNext()) {
            val entry = iterator2.next()
            val key = entry.key as String
            val value = entry.value as LocationInfo
            val oxfordId = SizeDimension.idFromKey(key)
            value.assertThread()
            val extraId = value.landscapeId
            value.assertThread()
            if (value.name == null && extraId == null) {
                value.assertThread()
                if (value.station == null) {
                    continue
                }
            }
            if (!linkedHashSet.contains(oxfordId)) {
                linkedHashSet.add(oxfordId)
            }
        }
        val subscribedLocations = hostModel2.locationDetector.requestedIds
        linkedHashSet.addAll(subscribedLocations)
        val linkedHashSet2 = HashSet<String>()
        // Adds the normalized parent of each kept id, so a parent is not purged while its child
        // stays. Only direct parents of ids already in the set are added, and an id without cached
        // info is logged and skipped. Parents go into a second set because adding to a HashSet
        // while iterating it would break the iteration.
        for (next in linkedHashSet) {
            val oxfordId2 = next
            val info3 = LocationInfoCache.get(oxfordId2)
            if (info3 == null) {
                severe("info is null, locationId=" + oxfordId2 + ", fixedHomeId=" + fixedHomeId)
            } else {
                val parentId = info3.serverInfo().parentId
                if (parentId != null) {
                    linkedHashSet2.add(SizeDimension.normalizeId(parentId))
                }
            }
        }
        linkedHashSet.addAll(linkedHashSet2)
        // Collects every cache key whose id is neither kept nor equal, after normalization, to the
        // id 2640729. Removal happens afterwards, so the cache map is not changed while its keys
        // are iterated.
        val map5 = LocationInfoCache.cache
        val arrayList2 = ArrayList<String>()
        val it2 = map5.keys.iterator()
        while (it2.hasNext()) {
            val oxfordId3 = SizeDimension.idFromKey(it2.next() as String)
            if (!linkedHashSet.contains(oxfordId3) && SizeDimension.normalizeId("2640729") != SizeDimension.normalizeId(oxfordId3)) {
                arrayList2.add(oxfordId3)
            }
        }
        if (!arrayList2.isEmpty()) {
            logInfo("purgeLocations: unused ${arrayList2.size} of ${map5.size}")
            // Each removal throws if the info is the resolved home, detaches the cache's change
            // listener from the info, and dispatches onRemoved only when the map actually held the
            // key. The check for the "gn:2640729" server id runs after removal and throws.
            for (id in arrayList2) {
                val hId = SizeDimension.keyFromId(id)
                val locationInfo = map5[hId]
                val info = locationInfo as LocationInfo
                logInfo("location purged, id=" + hId)
                if (info.id == hostModel2.resolveHomeId()) throw IllegalStateException("Attempt to delete home")
                val id2 = SizeDimension.keyFromId(info.id)
                info.changeBus.remove(LocationInfoCache.changeListener)
                val result = LocationInfoCache.cache.remove(id2) != null
                logInfo("LocationInfoCache", "remove " + info.id + " success " + result)
                if (result) LocationInfoCache.onRemoved.dispatch(info)
                if (info.serverInfo().id == "gn:2640729") {
                    throw IllegalStateException("removing Oxford")
                }
            }
        }
        if (MpLogger.INSTANCE.rd) {
            val model = YoModel.INSTANCE
        }
        // The background monitor and the widget selection controller are created before widgets
        // are restored below.
        Host.applicationBackgroundMonitor = ApplicationBackgroundMonitor()
        val appWidgetHost = Host.getWidgetHost()
        // The widgets' shared moment (home, live), which every weather widget listens to.
        Host.widgetSelectionController = WeatherController(5)
        val systemContext2 = RsSystemContext.instance
        if (systemContext2 == null) {
            ErrorReporter.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()")
            return
        }
        (systemContext2.appState as ActivityStateTracker).updateState()
        val widgetModel = (Host.getModel().widgetInfos as WidgetModel)
        if (!Host.isHostModelLoaded()) {
            throw IllegalStateException("HostModel is not loaded yet")
        }
        val hostModel3 = Host.getModel().locationManager as LocationManager
        val locationWidgets = widgetModel.widgets
        if (WidgetLogging.enabled) {
            val sb = "Restoring widgets, size="
            LogHelpers.logCount(locationWidgets.size, sb)
        }
        // One map is reused for every analytics event below, and its "value" entry is overwritten
        // before each logEvent call. "widgets_have" gets whether any widget exists, and the icon
        // set is logged only when there is at least one widget.
        val map2 = HashMap<String, Any?>()
        val isEmpty = locationWidgets.isEmpty()
        val hasWidgets = !isEmpty
        map2.put("value", hasWidgets.toString())
        AnalyticsHolder.analytics?.logEvent("widgets_have", map2)
        if (!isEmpty) {
            map2.put("value", widgetModel.iconSet)
            AnalyticsHolder.analytics?.logEvent("widgets_icon_set", map2)
        }
        val arrayList = ArrayList<Int>()
        val widgetCount: Int = locationWidgets.size
        var log = 0
        // Restores each saved widget by index. When a widget's location info is missing, the
        // problem is reported and an info load is requested, but the widget stays saved. A widget
        // with providerId -1 is skipped. For any other widget the provider name is logged (indices
        // 0 to 6 from WidgetProviders.names, higher ones as "?"). An id the system no longer binds
        // is then queued for purge, and a bound id without a controller gets a new view and an
        // update request.
        while (log < widgetCount) {
            val widget = locationWidgets.get(log) as WidgetEntry
            val widgetLocationId = widget.locationId
            val providerId = widget.providerId
            val widgetId = widget.id
            val oxfordId4 = hostModel3.resolveId(widgetLocationId)
            if (LocationInfoCache.get(oxfordId4) == null) {
                CrashReporter.setKey("locationId", widget.locationId)
                CrashReporter.setKey("resolvedId", oxfordId4)
                CrashReporter.report(IllegalStateException("location info missing, skipped, loading info..."))
                if (oxfordId4 != null) {
                    LocationInfoLoader.requestLoad(oxfordId4, "WidgetHost")
                }
            } else if (providerId != -1) {
                val value = map2
                val providerLabel: Any = if (providerId < 7) WidgetProviders.names[providerId] else "?"
                value.put("value", providerLabel)
                AnalyticsHolder.analytics?.logEvent("widgets_provider", map2)
                // Binding is checked against the platform widget manager: getAppWidgetInfo returns
                // null for an id the system does not hold.
                val isBound = AppWidgetManager.getInstance(appWidgetHost.context)
                    .getAppWidgetInfo(widgetId) != null
                if (WidgetLogging.enabled) {
                    logInfo("restore widget, id=" + widgetId + ", bound=" + isBound + ", providerId=" + providerId)
                }
                if (!isBound) {
                    arrayList.add(widgetId)
                } else if (appWidgetHost.getWidgetController(widgetId) == null) {
                    val systemContext3 = RsSystemContext.instance
                    if (systemContext3 == null) {
                        ErrorReporter.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()")
                        return
                    }
                    val widgetView = appWidgetHost.onWidgetCreate(
                        systemContext3.application as YoWindowApplication, providerId, widgetId
                    )
                    widgetView?.requestUpdate()
                }
            }
            log++
        }
        // Queued widgets are removed after the loop, because removing inside it would shift the
        // indices the loop walks. Each removal clears the entry from both the list and the id map
        // and marks the model dirty; save runs once, and only if something was removed.
        repeat(arrayList.size) { i ->
            val purgedId: Int = arrayList.get(i)
            val purged = widgetModel.widgetsById.get(purgedId) as WidgetEntry
            widgetModel.widgets.remove(purged)
            widgetModel.widgetsById.remove(purgedId)
            widgetModel.isDirty = true
            logInfo("widget purged, id=$purgedId")
        }
        if (arrayList.isNotEmpty()) {
            widgetModel.save()
        }
        // The widget host is marked as restored only after stale widgets are dropped and live ones
        // are recreated.
        appWidgetHost.isRestored = true
        // A radar shortcut is offered only when radar covers the resolved home location. It is
        // built on a background dispatcher by RadarShortcutTask from the radar label, the icon and
        // a view intent for RadarActivity.
        val locationInfo2 = LocationInfoCache.require(yoModel.locationManager.resolveHomeId())
        val radarModel = RadarModel
        if (radarModel.isRadarAvailable(locationInfo2)) {
            val appContext: Context = AppContextHolder.getContext()
            val label = radarModel.findRadarLabel(locationInfo2)
            val iconId = radarModel.findRadarIconId(locationInfo2)
            val resolved = AndroidImages.INSTANCE.get(iconId)
            val radarIntent = Intent(appContext, RadarActivity::class.java)
            radarIntent.setAction("android.intent.action.VIEW")
            radarIntent.addFlags(0x4000000)
            CommonUtils.launchJob(
                ScopeFactory.create(DispatcherSet.background), null,
                RadarShortcutTask(appContext, label, resolved, radarIntent, null), 3
            )
        }
        val application3 = Host.application
        val info4 = LandscapeNotificationController(application3)
        // The landscape notification controller is always created, but it is wired only when
        // TvStatus.currentFlag is false and the platform supports notifications. It then listens
        // to location manager changes and to the change bus of the home location info.
        if (!TvStatus.currentFlag) {
            if (Platform.supportsNotifications()) {
                val hostModel4 = Host.getModel().locationManager as LocationManager
                val controller = hostModel4.onChange
                val observer = info4.locationManagerListener
                controller.subscribe(observer)
                val homeId2 = hostModel4.resolveHomeId()
                val locationInfo3 = LocationInfoCache.get(homeId2)
                info4.locationInfo = locationInfo3
                // A missing home info is recorded as crash keys (geo location, fixed home and home
                // ids), and then startup stops here, so the rain, temperature and alert
                // controllers are not started.
                if (locationInfo3 == null) {
                    val k = hostModel4.isGeoLocationEnabled()
                    CrashReporter.setFlag("isGeoLocationEnabled", k)
                    val homeGeoInfo = hostModel4.geoLocationInfo
                    homeGeoInfo.checkThread()
                    CrashReporter.setKey("geoLocationInfo.locationId", homeGeoInfo.locationId)
                    LocationManager.checkThread()
                    CrashReporter.setKey("fixedHomeId", hostModel4.fixedHomeId)
                    CrashReporter.setKey("homeLocationId", homeId2)
                    ErrorReporter.fail("LandscapeNotificationController.start(), locationInfo is null, homeLocationId=$homeId2")
                    return
                }
                locationInfo3.changeBus.subscribe(info4.locationInfoListener)
            }
        }
        Host.usageMonitor = UsageMonitor(0)
        val application4 = Host.application
        val rainModel = RainNotificationController(application4)
        // With TvStatus.currentFlag set, the "rain_check" unique work is cancelled and the
        // controller stays unstarted. Otherwise it is started and bound to TV status, options and
        // location manager changes, and its state is computed last, after every subscription is in
        // place.
        if (TvStatus.currentFlag) {
            val application5 = Host.application
            logInfo("RainCheckWeatherUpdateWorker", "cancel")
            val instance2 = WorkManager.getInstance(application5)
            instance2.cancelUniqueWork("rain_check")
        } else {
            logInfo("RainNotificationController", "start")
            rainModel.started = true
            if (DeviceQuirks.isRestricted) {
                throw IllegalStateException("Check failed.")
            }
            val tvSignal = TvStatus.changeSignal
            val funReference = UnitMethodReference(
                1, rainModel, RainNotificationController::class.java, "onTvStatusChange",
                "onTvStatusChange(Z)V", 0, 11
            )
            tvSignal.add(funReference)
            val optionsSignal = yoModel.options.onChange
            val funReference2 = UnitMethodReference(
                1,
                rainModel,
                RainNotificationController::class.java,
                "onOptionsChange",
                "onOptionsChange(Ljava/lang/Object;)V",
                0,
                12
            )
            optionsSignal.add(funReference2)
            val values = rainModel.locationManager
            LocationManager.checkThread()
            // The fixed home id is copied into the controller before it starts listening to
            // location manager changes.
            rainModel.fixedHomeId = values.fixedHomeId
            val locationSignal = values.onChange
            val funReference3 = UnitMethodReference(
                1, rainModel, RainNotificationController::class.java, "onLocationManagerChange",
                "onLocationManagerChange(Lrs/core/event/DeltaEvent;)V", 0, 13
            )
            locationSignal.add(funReference3)
            rainModel.updateControllerState()
        }
        // Stored on the host in both branches, whether or not the controller was started.
        Host.rainNotificationController = rainModel
        val application6 = Host.application
        val tempModel = TemperatureLeapNotificationController(application6)
        // Same pattern as rain: with TvStatus.currentFlag set, the "temperature_change_check" work
        // is cancelled; otherwise the controller is started, subscribed to TV status, options and
        // location manager changes, and given the current home id.
        if (TvStatus.currentFlag) {
            val application7 = Host.application
            val instance3 = WorkManager.getInstance(application7)
            instance3.cancelUniqueWork("temperature_change_check")
        } else {
            logInfo("TemperatureLeapNotificationController", "start")
            tempModel.started = true
            val tvSignal2 = TvStatus.changeSignal
            val funReference4 = EventMethodReference(
                1, tempModel, TemperatureLeapNotificationController::class.java, "onTvStatusChange",
                "onTvStatusChange(Ljava/lang/Boolean;)V", 0, 16
            )
            tvSignal2.add(funReference4)
            val optionsSignal2 = yoModel.options.onChange
            optionsSignal2.subscribe(tempModel.optionsListener)
            val hostModel5 = tempModel.locationManager
            LocationManager.checkThread()
            tempModel.homeId = hostModel5.homeLocationId
            val locationManager = hostModel5.onChange
            val funReference5 = EventMethodReference(
                1, tempModel, TemperatureLeapNotificationController::class.java, "onLocationManagerUpdate",
                "onLocationManagerUpdate(Lrs/core/event/Event;)V", 0, 17
            )
            locationManager.add(funReference5)
            val generalOptions = GeneralOptions.generalGroup
            val l2 = GeneralOptions.lastTemperatureLeapCheckGmt
            // A zero last-check time means no check has been recorded. It is set to the current
            // time, passed through invalidateOnChange before assignment, so later checks have a
            // starting timestamp.
            if (l2 == 0L) {
                val currentTimeMillis2 = System.currentTimeMillis()
                generalOptions.invalidateOnChange(GeneralOptions.lastTemperatureLeapCheckGmt, currentTimeMillis2)
                GeneralOptions.lastTemperatureLeapCheckGmt = currentTimeMillis2
            }
            tempModel.onControllerStateChanged()
        }
        Host.temperatureLeapNotificationController = tempModel
        val alertsController = AlertsNotificationController()
        // Alerts need a device that is not restricted and platform notification support. A tracked
        // location opened on "#home" sends home alert report changes to onHomeAlertReportChange,
        // and cache-wide alert info changes go to onAlertInfoChange. checkHomeAlerts runs once
        // right away.
        if (!DeviceQuirks.isRestricted) {
            if (Platform.supportsNotifications()) {
                if (DeviceQuirks.isRestricted) {
                    throw IllegalStateException("Check failed.")
                }
                val trackedLocation = TrackedLocation(yoModel.locationManager, "alertsNotification")
                alertsController.location = trackedLocation
                trackedLocation.openLandscape("#home")
                val location = alertsController.location
                val alertSignal = location.weather.onAlertReportChange
                val alertReference = AlertMethodReference(1, alertsController, AlertsNotificationController::class.java, "onHomeAlertReportChange",
                    "onHomeAlertReportChange(Lyo/core/weather/alert/WeatherAlertReport;)V", 0, 7)
                alertSignal.add(alertReference)
                val alertInfoSignal = WeatherRequestCache.alertInfosChangeSignal
                val infoReference = NoArgMethodReference(0, alertsController, AlertsNotificationController::class.java, "onAlertInfoChange", "onAlertInfoChange()V", 0, 0)
                alertInfoSignal.add(infoReference)
                alertsController.checkHomeAlerts()
            }
        }
        // Dispatched on the main engine only after every controller above has been created and
        // wired.
        EngineLocator.main().dispatchEvent(HostReadyTask())
        // The host's start (LazyValueSupplier kind 18): ongoing notifications, weather download works.
        EngineLocator.main().post(LazyValueSupplier(18))
        // Advertising is set up only where billing is supported; both branches end startup.
        if (Platform.supportsBilling()) {
            logInfo("initAdvertising()")
            YoModel.ad.setupAdvertising(StartupHooks(25))
            return
        }
        return
    }

    /**
     * Accepts a size only when both width and height exceed 100 pixels. A dimension that is not a
     * PixelDimension counts as Int.MAX_VALUE and so passes. Example: 150 by 120 passes, 150 by 100
     * fails, and 150 by a non-pixel height passes.
     */
    override fun matches(city: TargetSize): Boolean {
        val width = city.width
        var pixels: Int =
            if (width is PixelDimension) width.pixels else Int.MAX_VALUE
        if (pixels > 100) {
            val height = city.height
            pixels = if (height is PixelDimension) height.pixels else Int.MAX_VALUE
            if (pixels > 100) {
                return true
            }
            return false
        }
        return false
    }

    /**
     * The summary is the selected entry's text, or a fixed string resource when no entry is
     * selected or its text is empty.
     */
    override fun getSummary(preference: Preference): CharSequence {
        val summary = preference as ListPreference
        val context = summary.context
        if (TextUtils.isEmpty(summary.entry)) {
            return context.getString(0x7f1301df)
        }
        return summary.entry!!
    }

    /**
     * Linear interpolation start + (end - start) * frac, done in Int for kind 3 and in Long for
     * every other kind; the float result is truncated toward zero. Example: frac 0.25 from 10 to
     * 20 gives 12.5, returned as 12.
     */
    override fun evaluate(frac: Float, start: Number, end: Number): Any {
        return if (kind == 3) {
            val startInt = start.toInt()
            val value = (end.toInt() - startInt) * frac + startInt
            value.toInt()
        } else {
            val startLong = start.toLong()
            val value = (end.toLong() - startLong) * frac + startLong
            value.toLong()
        }
    }

    /**
     * Kind 6 reads the water-in-photo-landscapes option, and any other kind reads the ice option.
     */
    override fun getB(): Boolean {
            val kind = this.kind
            return if (kind == 6) {
                GeneralOptions.isShowWaterInPhotoLandscapes()
            } else {
                GeneralOptions.showIceInPhotoLandscapes
            }
    }
    /**
     * Kind 6 writes the water option and invalidates the general group only when the value
     * actually changes. Other kinds hand the old and new ice values to invalidateOnChange, then
     * write the ice option.
     */
    override fun setB(value: Boolean) {
            val kind = this.kind
            if (kind == 6) {
                if (GeneralOptions.isShowWaterInPhotoLandscapes() != value) {
                    GeneralOptions.showWaterInPhotoLandscapes = value
                    GeneralOptions.generalGroup.invalidate()
                }
            } else {
                GeneralOptions.generalGroup.invalidateOnChange(GeneralOptions.showIceInPhotoLandscapes, value)
                GeneralOptions.showIceInPhotoLandscapes = value
            }
    }

    // Retries while the lock reports a deadlock, doubling the wait each time
    suspend fun lockWithRetry(stream: FileOutputStream): FileLock {
        // Waits 10, 20, 40 and so on up to 40960 ms between attempts: thirteen retries, about 82 s
        // in total, because the loop ends once the delay doubles to 81920. Any other IOException,
        // or one without a message, is rethrown at once.
        var delayTime = 10L
        while (delayTime <= 60000L) {
            try {
                // Requests an exclusive lock over the whole file range; the call blocks until the
                // lock is granted or throws.
                return stream.channel.lock(0L, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                val message = e.message
                if (message == null || !message.contains("Resource deadlock would occur")) {
                    throw e
                }
                kotlinx.coroutines.delay(delayTime)
                delayTime *= 2L
            }
        }
        // Last attempt after the retries; any exception now propagates to the caller.
        return stream.channel.lock(0L, Long.MAX_VALUE, false)
    }

    /**
     * Kind 23 gives 16, and every other kind gives 8.
     */
    fun getDefaultSize(): Int {
        return when (kind) {
            23 -> {
                16
            }
            else -> {
                8
            }
        }
    }

    /**
     * Kind 23 accepts every location. Other kinds convert the location to a query, resolve it with
     * false as the second argument, and accept it when ResultChecks.isUsable accepts the result.
     */
    fun isSupported(locationInfo: QueryTarget): Boolean {
        return when (kind) {
            23 -> { true }
            else -> {
                val query = QueryConversions.toQuery(locationInfo)
                val resolved = QueryResolver.resolve(query, false)
                ResultChecks.isUsable(resolved)
            }
        }
    }

    /**
     * Returns the same throttled answer as isActive.
     */
    override fun isAvailable(): Boolean = isActive()

    /**
     * Throttled check of the descriptor directory, shared across all instances through
     * DescriptorCounter under its lock. The directory is listed again when the counter, compared
     * before its increment, already stood at 30 or more, or when more than 30 s of uptime have
     * passed since the last listing; otherwise the cached flag is returned. Capacity means fewer
     * than 800 entries, so 799 gives true and 800 gives false. A null listing counts as empty and
     * reports capacity.
     */
    override fun isActive(): Boolean {
        synchronized(DescriptorCounter.lock) {
            if (DescriptorCounter.checkCount++ >= 30 || SystemClock.uptimeMillis() > DescriptorCounter.lastCheckTime + 30000L) {
                DescriptorCounter.checkCount = 0
                DescriptorCounter.lastCheckTime = SystemClock.uptimeMillis()
                val names = DescriptorCounter.descriptorDir.list()
                val strArray: Array<String> = names ?: arrayOf<String>()
                DescriptorCounter.hasCapacity = strArray.size < 800
            }
            return DescriptorCounter.hasCapacity
        }
    }

    fun selectSansSerifTypeface(
        typeface: FontFamilyName,
        params: TextWeight,
        codePoint: Int
    ): Typeface? {
        // Kind 28 skips the weight mapping and uses plain "sans-serif" through createTypeface.
        val kind = this.kind
        if (kind == 28) {
            return createTypeface("sans-serif", params, codePoint)
        }
        // Weight is bucketed by hundreds: 0 and 1 give thin, 2 and 3 light, 4 plain sans-serif, 5
        // medium, and 8 to 10 black. Every other bucket, including 6 and 7, falls back to plain
        // sans-serif. Example: weight 300 gives bucket 3, "sans-serif-light"; weight 700 gives
        // bucket 7, plain "sans-serif".
        var l2 = params.weight / 0x64
        val fontFamily: String
        if (0 <= l2 && l2 < 2) {
            fontFamily = "sans-serif-thin"
        } else {
            if (2 <= l2 && l2 < 4) {
                fontFamily = "sans-serif-light"
            } else {
                if (l2 != 4) {
                    if (l2 == 5) {
                        fontFamily = "sans-serif-medium"
                    } else if (8 <= l2 && l2 < 11) {
                        fontFamily = "sans-serif-black"
                    } else {
                        fontFamily = "sans-serif"
                    }
                } else {
                    fontFamily = "sans-serif"
                }
            }
        }
        // The family typeface is dropped when it compares equal to the default typeface in the
        // same style, or to the unnamed typeface for the same weight and style. In either case the
        // generic "sans-serif" typeface is returned instead.
        val defFont = if (!fontFamily.isEmpty()) {
            val typeface2 = createTypefaceWithWeight(
                fontFamily,
                params,
                codePoint
            )
            typeface2.takeIf {
                it != Typeface.create(
                    Typeface.DEFAULT,
                    CommonUtils.typefaceStyle(params, codePoint)
                )
            }
                ?.takeIf {
                    it != createTypefaceWithWeight(
                        null, params,
                        codePoint
                    )
                }
        } else
            null
        return defFont
            ?: createTypefaceWithWeight("sans-serif", params, codePoint)
    }

    companion object {
        @JvmField
        var instance: AppHost? = null

        @JvmName(name = "createTypeface")
        @JvmStatic
        fun createTypeface(
            familyName: String?,
            params: TextWeight,
            codePoint: Int
        ): Typeface {
            // Shortcut: codePoint 0, normal weight and no family return Typeface.DEFAULT directly.
            if (codePoint == 0 && params == TextWeight.Normal && (familyName == null || familyName.isEmpty())) return Typeface.DEFAULT
            val typeface = if (familyName == null) Typeface.DEFAULT else Typeface.create(
                familyName,
                0x0
            )
            // Builds the family in regular style, then applies the exact numeric weight; a
            // codePoint of 1 asks for italic.
            return Typeface.create(
                typeface,
                params.weight,
                codePoint == 1
            )
        }

        @JvmName(name = "createTypefaceWithWeight")
        @JvmStatic
        fun createTypefaceWithWeight(
            familyName: String?,
            params: TextWeight,
            codePoint: Int
        ): Typeface {
            // Same shortcut as createTypeface for codePoint 0, normal weight and no family.
            if (codePoint == 0 && params == TextWeight.Normal && (familyName == null || familyName.isEmpty())) return Typeface.DEFAULT
            // Unlike createTypeface, weight and codePoint are folded into one style value by
            // CommonUtils.typefaceStyle, so only that style reaches the platform. A null or empty
            // family uses the default family in that style.
            val codePoint2: Int = CommonUtils.typefaceStyle(params, codePoint)
            return if (familyName != null && !familyName.isEmpty()) Typeface.create(
                familyName,
                codePoint2
            ) else Typeface.defaultFromStyle(codePoint2)
        }

        @JvmName(name = "resetLayoutTree")
        @JvmStatic
        fun resetLayoutTree(root: LayoutNode) {
            // Clears this node's cached size to NaN and its dirty flag, then recurses only into
            // children whose resolved size is NaN and that are still marked dirty; other children
            // and their subtrees are left as they are.
            root.cachedSize = Float.NaN
            root.sizeDirty = false
            val iterator = root.children.iterator()
            while (iterator.hasNext()) {
                val child = iterator.next() as LayoutNode
                if (java.lang.Float.isNaN(child.resolvedSize())) {
                    if (child.sizeDirty) {
                        resetLayoutTree(child)
                    }
                }
            }
        }

        @JvmName(name = "fromPath")
        @JvmStatic
        fun fromPath(pathString: String, shouldBuffer: Boolean): FsPath {
            // Writes the string into a fresh SegmentBuffer and lets PathParser.normalizePath parse
            // it, passing shouldBuffer through unchanged.
            val fileSystem = SegmentBuffer()
            fileSystem.writeUtf8(pathString)
            return PathParser.normalizePath(fileSystem, shouldBuffer)
        }

        @JvmName(name = "fromFile")
        @JvmStatic
        fun fromFile(file: File): FsPath {
            // Uses the File's toString path as given and parses it with shouldBuffer set to false.
            val canonicalPath = file.toString()
            return fromPath(canonicalPath, false)
        }
    }
}
