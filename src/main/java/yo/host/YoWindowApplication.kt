/*
 * Sets up the app's process-wide state when the app starts and keeps it current when the device
 * configuration changes. onCreate does all of its work only in the main process, and the full
 * setup is skipped for a secondary process whose name carries the metrics suffix. That setup fills
 * shared holders such as AuthorLandscapeState, DeviceProfile, StoreFeatures, ResultUtils and
 * Services, then wires listeners, checks bundled resources and installs the image loader.
 * onConfigurationChanged depends on that setup having run: it does nothing until the isInitialized
 * flag is set. It then compares the stored orientation and uiMode with the new configuration.
 */
package yo.host

import android.app.ActivityManager
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

import androidx.multidex.MultiDex

import com.squareup.picasso.Picasso
import com.vk.id.VKID

import java.util.Arrays

import rs.core.MpLogger
import rs.core.p

import unnamed.ActionDispatcher
import unnamed.ActionTask3
import unnamed.TaggedDispatcher
import unnamed.ActivityStateTracker
import unnamed.AlarmController
import unnamed.AlarmNotifications
import unnamed.AnalyticsAsserts
import unnamed.AnalyticsHolder
import unnamed.AndroidPermissions
import unnamed.AppContainer
import unnamed.AppContextHolder
import unnamed.AuthorLandscapeState
import unnamed.BillingServiceFactory
import unnamed.ConfigCallback
import unnamed.ConfigStore
import unnamed.WeatherDownloadScheduler
import unnamed.CrashReporter
import unnamed.Registry
import unnamed.CrashlyticsReporter
import unnamed.DebugFlags3
import unnamed.DebugLog
import unnamed.DeviceProfile
import unnamed.DeviceQuirks
import androidx.core.content.ContextCompat
import unnamed.ErrorReporter
import unnamed.HostCallback
import unnamed.DispatchFunction2 as HostSignalListener
import unnamed.JsonLoadPhase
import unnamed.JsonUtils
import unnamed.LicenseType
import unnamed.LocaleManager
import unnamed.LocalizationLoader
import unnamed.LocationTracker
import unnamed.Logger2
import unnamed.MainFragment
import unnamed.ObjectEventHandler
import unnamed.OkHttpUtil
import unnamed.OngoingNotificationController
import unnamed.OrientationChecker
import unnamed.ProviderRegistry
import unnamed.Providers
import unnamed.RemoteConfigHolder
import unnamed.ResultUtils
import unnamed.RsSystemContext
import unnamed.RsFirebaseAnalytics
import unnamed.Scene
import unnamed.SceneChildrenSetup
import unnamed.Services
import unnamed.SpriteBrush
import unnamed.StoreFeatures
import unnamed.StoreType
import unnamed.Holder
import unnamed.WallpaperController
import unnamed.WeatherRequestCache
import unnamed.YoWindowApp

import yo.activity.MainActivity
import yo.alarm.lib.AlarmService
import yo.alarm.lib.AlarmStateManager
import yo.app.R
import yo.host.service.OngoingNotificationService
import yo.lib.mp.model.Version
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.YoRemoteConfig
import yo.lib.mp.model.landscapeStorage
import yo.lib.mp.model.landscape.AndroidRandomLandscapeController
import yo.lib.mp.model.landscape.LoadShowcaseTask
import yo.lib.mp.model.landscape.author.LandscapeStorageNotifier
import yo.lib.mp.model.landscape.saf.LandscapeStorage
import yo.lib.mp.model.storage.YoStorage

class YoWindowApplication : Application() {
    /**
     * Installs the extra dex files before any other code runs, so classes outside the primary dex
     * can load by the time onCreate starts.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    @Suppress("DEPRECATION")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // isInitialized is set only by the full setup in onCreate, so in a secondary process, or
        // before setup has run, every configuration change is ignored.
        if (!AuthorLandscapeState.isInitialized) return
        p("Host", "onConfigurationChanged")
        val newLocaleObj = newConfig.locale
        // The language and country are normalized so they can be compared with
        // LocaleManager.deviceLocale. When the two are equal, no reload starts.
        val newLocale = LocaleManager.normalizeLocale(newLocaleObj.language, newLocaleObj.country)
        if (LocaleManager.deviceLocale != newLocale) {
            val localeHolder = Holder()
            localeHolder.value = newLocale
            val locale = LocaleManager.getLanguageCode(newLocale)
            // Any language code outside LocaleManager.supportedLocales falls back to "en". For
            // example, a new locale whose code is missing from that list is loaded as "en", while
            // the raw locale is still what gets compared above.
            val supportedLocales = ArrayList(Arrays.asList(*LocaleManager.supportedLocales))
            if (supportedLocales.indexOf(locale) == -1) {
                localeHolder.value = "en"
            }
            // The reload runs asynchronously, and the holder with the chosen locale reaches the
            // finish callback only when the loader completes.
            val task = LocalizationLoader(null)
            task.setOnFinishCallbackFun(ConfigCallback(localeHolder, 0))
            task.start()
        }
        val newOrientation = newConfig.orientation
        // subCount holds the last seen orientation, and onCreate seeds it from the startup
        // configuration. Listeners are told only on a real change and receive true for portrait,
        // false for landscape or any other value.
        if (newOrientation != AuthorLandscapeState.subCount) {
            AuthorLandscapeState.subCount = newOrientation
            for (yz in AuthorLandscapeState.listeners) {
                yz.onStateChanged(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            }
        }
        // Only the night bit of uiMode is compared. For example, if the stored mode has
        // UI_MODE_NIGHT_NO and the new one has UI_MODE_NIGHT_YES, nightModeActive is false and the
        // new value is true, so the branch logs true, stores the new uiMode, disposes the UI state
        // and notifies the night-mode observer.
        val nightModeActive = AuthorLandscapeState.mainCount and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        if (nightModeActive != (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)) {
            DebugLog.logValue("nightModeChanged: ", "Host", !nightModeActive)
            AuthorLandscapeState.mainCount = newConfig.uiMode
            AuthorLandscapeState.getUiState().onContextDispose()
            AuthorLandscapeState.nightModeObserver.onNightModeChanged()
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate() {
        super.onCreate()
        // This flag is set in every process, before the main-process check.
        Scene.initialized = true
        p("YoWindowApplication.onCreate(), isMainProcess=${AppContainer.isMainProcess(this)}")
        if (AppContainer.isMainProcess(this)) {
            setTheme(R.style.AppBaseTheme)
            val pid = android.os.Process.myPid()
            // The current process name is found by matching this pid against the running
            // processes. If the list is null or has no match, the name stays null and the process
            // is treated as the main one.
            val mngr = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val runningApps = mngr.runningAppProcesses
            var processName: String? = null
            if (runningApps != null) {
                for (app in runningApps) {
                    if (app.pid == pid) {
                        processName = app.processName
                        break
                    }
                }
            }
            // The whole setup below runs only when the process name is unknown or lacks that
            // suffix.
            if (processName == null || !processName.contains(":Metrica")) {
                AppContextHolder.application = this
                AppContextHolder.context = this
                AuthorLandscapeState.isInitialized = true
                AuthorLandscapeState.current = AuthorLandscapeState.INSTANCE
                AuthorLandscapeState.application = this
                AnalyticsAsserts.strictMode = false
                val firebaseAnalytics = RsFirebaseAnalytics()
                AuthorLandscapeState.analytics = firebaseAnalytics
                AnalyticsHolder.analytics = firebaseAnalytics
                // The same reporter is shared through Registry, so both holders refer to one crash
                // reporter.
                AuthorLandscapeState.crashlytics = CrashlyticsReporter(6)
                Registry.sharedInstance = AuthorLandscapeState.crashlytics

                // If a Scene already exists, a severe message is logged and device profiling is
                // skipped, so the first profile is kept.
                if (Scene.instance != null) {
                    DebugFlags3.severe("RsSystemContext() called for the second time")
                } else {
                    Scene.instance = Scene(this)
                    val hasLeanback = packageManager.hasSystemFeature("android.software.leanback")
                    DebugFlags3.logFormatted(
                        "DeviceProfile", "init: hasLeanback=%b, isTelevision=%b", hasLeanback,
                        resources.getBoolean(2131034123)
                    )
                    // isTelevision is set before isLargeScreen is computed, and isLargeScreen
                    // reads it directly. DeviceProfile.isTv is assigned a few lines later from
                    // isTelevision.
                    DeviceQuirks.isTelevision = AppContainer.isTvDevice(this) || hasLeanback
                    // A TV is never counted as a large screen, even when the resource flag says
                    // large.
                    DeviceQuirks.isLargeScreen = resources.getBoolean(2131034122) && !DeviceQuirks.isTelevision
                    val defaultDisplay = (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
                    DeviceProfile.screenWidth = DeviceQuirks.getScreenWidth()
                    DeviceProfile.screenHeight = DeviceQuirks.getScreenHeight()
                    // Lower-cases both sides and does a substring search, so any manufacturer
                    // string that contains that name matches, whatever its case.
                    DeviceProfile.isXiaomi = Build.MANUFACTURER.toLowerCase().indexOf("Xiaomi".toLowerCase()) != -1
                    resources.configuration.screenLayout
                    DeviceProfile.isTv = DeviceQuirks.isTelevision
                    (getSystemService(UI_MODE_SERVICE) as UiModeManager).currentModeType
                    resources.displayMetrics
                    // Both points start at the current screen size. getCurrentSizeRange then
                    // overwrites them with the smallest and largest sizes the display reports
                    // across rotations.
                    DeviceProfile.smallestSize = Point(DeviceProfile.screenWidth, DeviceProfile.screenHeight)
                    DeviceProfile.largestSize = Point(DeviceProfile.screenWidth, DeviceProfile.screenHeight)
                    defaultDisplay.getCurrentSizeRange(DeviceProfile.smallestSize, DeviceProfile.largestSize)
                    DeviceQuirks.updateDisplayInfo()
                    DeviceQuirks.logProfile()
                }
                StoreFeatures.label = "androidProcess"

                StoreFeatures.licenseType = LicenseType.UNLIMITED

                Version.RELEASE = true
                StoreFeatures.storeType = StoreType.PLAY_STORE
                // The second assignment wins, so storeType is FIREBASE from here on, and the
                // test-store check below depends on that.
                StoreFeatures.storeType = StoreType.FIREBASE

                val model = YoModel.INSTANCE
                val landscapeManager = model.landscapeManager
                landscapeManager.setRandomController(AndroidRandomLandscapeController(model.landscapeManager))
                AuthorLandscapeState.startTime = System.currentTimeMillis()
                // native float test
                val error = if (!java.lang.Float.isNaN(Float.NaN)) RuntimeException("NaN test failed") else null
                AuthorLandscapeState.lastError = error
                if (error == null) {
                    val httpClient = OkHttpUtil.newClientBuilder(false)
                        .build()
                    JsonUtils.client = httpClient
                    // The orientation defaults to 1 and is replaced by the real orientation and
                    // uiMode only when resources and configuration are present. These seed the
                    // comparisons in onConfigurationChanged.
                    AuthorLandscapeState.subCount = 1
                    val resources = AuthorLandscapeState.application.resources
                    if (resources != null) {
                        val configuration = resources.configuration
                        if (configuration != null) {
                            AuthorLandscapeState.subCount = configuration.orientation
                            AuthorLandscapeState.mainCount = resources.configuration.uiMode
                        } else {
                            DebugLog.logMessage("myApplication.getResources().getConfiguration() is null")
                        }
                    } else {
                        DebugLog.logMessage("myApplication.getResources() is null")
                    }

                    AnalyticsAsserts.debugLogged = !Version.RELEASE
                    // With RELEASE true, debugLogged is false. Because storeType is FIREBASE,
                    // testStore is true, so assertsEnabled comes out true.
                    val testStore = StoreFeatures.storeType == StoreType.BETA || StoreFeatures.storeType === StoreType.FIREBASE
                    AnalyticsAsserts.assertsEnabled = testStore || !Version.RELEASE

                    MainFragment.debugLogging = true
                    YoWindowApp.logEnabled = MpLogger.INSTANCE.rd
                    WallpaperController.debug = true
                    CrashReporter.enabled = true
                    // This is overwritten at line 253 once debugLogged and MpLogger.INSTANCE.rd are known.
                    Logger2.enabled = true
                    // With debugLogged false, this block is skipped in the current setup.
                    if (AnalyticsAsserts.debugLogged) {
                        YoRemoteConfig.DEBUG_NO_CACHE = false
                        DebugFlags3.isEnabled = false
                    }
                    if (AnalyticsAsserts.assertsEnabled) {
                        MpLogger.logToString = true
                    }
                    ResultUtils.providers = Providers()
                    ResultUtils.fallbackProviders = Providers()
                    ResultUtils.fileProviderAuthority = "yo.app.fileprovider"
                    // The map screens' maps (the stations map checks that a factory is set).
                    ResultUtils.mapFactory = { activity: android.app.Activity -> yo.host.map.YoGoogleMap(activity) }
                    if (AnalyticsAsserts.assertsEnabled) {
                        DebugLog.logValue("init: using scoped storage ", "Host", YoStorage.isSafAvailable())
                    }
                    ProviderRegistry.providers = Providers()
                    YoStorage.landscapeStorageAccess = LandscapeStorage()
                    val application = AuthorLandscapeState.application
                    Services.primaryService = OrientationChecker(application)
                    Services.secondaryService = AndroidPermissions(application)
                    val landscapeStorage = YoStorage.INSTANCE.landscapeStorage
                    Services.storage = landscapeStorage
                    // This is the final value: logging stays on only when debug logging or
                    // MpLogger's rd flag is set.
                    Logger2.enabled = AnalyticsAsserts.debugLogged || MpLogger.INSTANCE.rd
                    if (AnalyticsAsserts.assertsEnabled) {
                        WeatherRequestCache.debugRequestId = "notification"
                        OngoingNotificationService.debug = true
                        LocationTracker.isEnabled = true
                    }
                    OngoingNotificationService.debug = true
                    // Fixed version code stored for the showcase task.
                    LoadShowcaseTask.ourShowcaseIntroductionVersionCode = 644
                    DebugFlags3.brush = SpriteBrush()
                    val instance = SceneChildrenSetup()
                    StoreFeatures.sharedInstance = instance
                    val loadPhase = JsonLoadPhase(4)
                    // The load phase is attached to the shared SceneChildrenSetup, and its finish
                    // signal goes to the host listener created with argument 27.
                    loadPhase.onFinishSignal.add(HostSignalListener(27))
                    instance.loadOperation = loadPhase

                    LandscapeStorageNotifier.INSTANCE.onMajorChange.connect(HostSignalListener(28))
                    val manufacturer = Build.MANUFACTURER
                    val deviceModel = Build.MODEL
                    val sdkInt = Build.VERSION.SDK_INT
                    // Dividing bytes by 1048576 gives whole megabytes, rounded down. For example,
                    // 268435456 bytes becomes 256.
                    val maxMemoryMb = Runtime.getRuntime().maxMemory() / 1048576L
                    val totalMemoryMb = Runtime.getRuntime().totalMemory() / 1048576L
                    val deviceInfo = "Host.onCreate(), manufacturer=$manufacturer, model=$deviceModel, Android: $sdkInt" +
                        ", total memory: ${maxMemoryMb}MB, memory consumed: ${totalMemoryMb}MB, flavor: unlimitedFirebase"
                    // The device line is printed only when MpLogger's rd flag is off.
                    if (!MpLogger.INSTANCE.rd) {
                        val arch = System.getProperty("os.arch")
                        p("$deviceInfo, arch: $arch")
                    }
                    ResultUtils.callback = HostCallback(26)
                    model.remoteConfig = YoRemoteConfig(RemoteConfigHolder())
                    val c96Holder = ActivityStateTracker()
                    c96Holder.listener = ActionDispatcher(false)
                    // The tracker is stored in both AuthorLandscapeState and RsSystemContext
                    // before it is registered, so activity lifecycle events reach it from the
                    // first activity on.
                    c96Holder.state = 3
                    AuthorLandscapeState.activityStateTracker = c96Holder
                    RsSystemContext.instance.appState = c96Holder
                    application.registerActivityLifecycleCallbacks(c96Holder)
                    // The ongoing-notification controller and ConfigStore are created only when
                    // this store check passes. In that case, one ConfigStore serves as the result
                    // store, the config store and the ongoing-notifications source.
                    if (StoreFeatures.isNonSberFlagged()) {
                        AuthorLandscapeState.ongoingNotificationController = OngoingNotificationController()
                        val configStore = ConfigStore(1)
                        ResultUtils.configStore = configStore
                        AuthorLandscapeState.configStore = configStore
                        AuthorLandscapeState.ongoingNotifications = configStore
                        AuthorLandscapeState.notificationStarter = AuthorLandscapeState.ongoingNotificationController
                    }
                    AuthorLandscapeState.weatherDownloadWorksController = WeatherDownloadScheduler()
                    val task3Holder = TaggedDispatcher(14, false)
                    val taskListener = ActionTask3(task3Holder, 0)
                    val l56 = ObjectEventHandler()
                    task3Holder.payload = ActionDispatcher(false)
                    // The tagged task listener hears the activity tracker's dispatcher events, so
                    // it reacts to activity state changes.
                    AuthorLandscapeState.activityStateTracker.listener.addListener(taskListener)
                    val configStore = AuthorLandscapeState.configStore
                    // The event handler subscribes to the config store only when one was set in
                    // the branch above.
                    if (configStore != null) {
                        configStore.delegate.subscribe(l56)
                    }
                    AuthorLandscapeState.actionTask = task3Holder
                    val applicationContext = application.applicationContext
                    AuthorLandscapeState.isEnabled = AppContainer.checkEnabled(applicationContext)
                    // The screen on/off receiver is registered only when DeviceQuirks enables it.
                    if (DeviceQuirks.screenReceiverEnabled) {
                        val filter = IntentFilter()
                        filter.addAction(Intent.ACTION_SCREEN_ON)
                        filter.addAction(Intent.ACTION_SCREEN_OFF)
                        ContextCompat.registerReceiver(AuthorLandscapeState.application, AuthorLandscapeState.connectivityReceiver, filter, 2)
                    }
                    /// alarm
                    AlarmService.debugMode = AnalyticsAsserts.debugLogged
                    AlarmStateManager.debugMode = AnalyticsAsserts.debugLogged
                    // Alarm errors go to the reporter created with argument 24. Alarm
                    // notifications open MainActivity.
                    AlarmStateManager.reporter = ErrorReporter(24)
                    AlarmNotifications.alarmReceiverClass = MainActivity::class.java
                    AuthorLandscapeState.alarmController = AlarmController()

                    /// load resources
                    var failedToLoadResources: String? = null
                    try {
                        if (ContextCompat.getDrawable(AuthorLandscapeState.application, R.drawable.ic_settings_grey600_24dp) == null) {
                            failedToLoadResources = "settings"
                        }
                    }
                    catch (e: Exception) {
                        failedToLoadResources = "settings"
                    }
                    if (failedToLoadResources == null) try {
                        if (ContextCompat.getDrawable(AuthorLandscapeState.application, R.drawable.authorIcon) == null) {
                            failedToLoadResources = "ic_yowindow"
                        }
                    }
                    catch (e: Exception) {
                        failedToLoadResources = "ic_yowindow"
                    }
                    if (failedToLoadResources == null) try {
                        if (ContextCompat.getDrawable(AuthorLandscapeState.application, 2131231624) == null) {
                            failedToLoadResources = "weatherIcon"
                        }
                    }
                    catch (e: Exception) {
                        failedToLoadResources = "weatherIcon"
                    }
                    if (failedToLoadResources == null) try {
                        if (ContextCompat.getDrawable(AuthorLandscapeState.application, R.drawable.t0) == null) {
                            failedToLoadResources = "temperatureIcon"
                        }
                    }
                    catch (e: Exception) {
                        failedToLoadResources = "temperatureIcon"
                    }
                    if (failedToLoadResources == null) {
                        // uiAtlas:
                        if (AuthorLandscapeState.getContext().resources.getIdentifier("xhdpi_ui_bin", "raw", AuthorLandscapeState.getContext().packageName) == 0) {
                            failedToLoadResources = "uiAtlas"
                        }
                    }
                    // A failed resource is only recorded in Scene.loadError and logged. Setup
                    // carries on.
                    if (failedToLoadResources != null) {
                        Scene.loadError = failedToLoadResources
                        p("Host", "init: failedToLoadResources!")
                    }

                    val builder = Picasso.Builder(application)
                    try {
                        // Only these two error types are caught and reported. Any other exception
                        // from build or setSingletonInstance propagates out of onCreate.
                        Picasso.setSingletonInstance(builder.build())
                    }
                    catch (error: ExceptionInInitializerError) {
                        CrashReporter.report(error)
                    }
                    catch (exception: NullPointerException) {
                        CrashReporter.report(exception)
                    }

                    // Logs the time elapsed since startTime was taken, before the float check.
                    p("Host.init(), ms=" + (System.currentTimeMillis() - AuthorLandscapeState.startTime))
                }
            }
            // The billing factory is set in every main process, including the one whose setup was
            // skipped by the name check.
            YoModel.billingServiceFactory = BillingServiceFactory()
            // The VK ID SDK is initialized only on API levels above Marshmallow.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                VKID.init(this)
            }
        }
    }
}
