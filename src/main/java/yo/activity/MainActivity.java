/*
 * Hosts a fragment-based screen. Before creation it sets up the window and system bars, and when
 * it is not the task root it relaunches itself as a new task and finishes. Otherwise
 * createFragment picks the root fragment: a ToggleController, a MainFragment, or the first step of
 * a location-onboarding flow driven by LocationOnboardingController. Configuration, key and
 * pause/resume events are re-broadcast through public Signal fields, and new-intent, post-resume
 * and focus events go to the active BaseFragment3. An alarm launch turns the screen on and takes a
 * counted wake lock through FullWakeLockHolder, which destruction releases and checks against the
 * static instanceCounter.
 */
package yo.activity;

import unnamed.Threads;

import unnamed.CrashlyticsReporter;

import unnamed.StringConcat;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import java.util.Iterator;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import unnamed.WallpaperColorsFactory;
import unnamed.MultiPanelController;
import unnamed.LoadingFragment;
import unnamed.LocationManager2;
import unnamed.AuthorLandscapeState;
import unnamed.MultiTaskEventHandler;
import unnamed.ConfigurationHolder;
import unnamed.GarbageMonitor;
import unnamed.AnalyticsHolder;
import unnamed.LocationInfoCache;
import unnamed.ClickHandler;
import androidx.core.view.WindowCompat;
import unnamed.DeviceQuirks;
import unnamed.CommonUtils;
import unnamed.CrashReporter;
import unnamed.ThrowHelpers;
import unnamed.ListUtils;
import unnamed.Task4;
import unnamed.MathUtils;
import unnamed.LocationOnboardingController;
import unnamed.LocationInfoLoadTask;
import unnamed.LocationPermissionExplanationFragment;
import unnamed.DisplayState;
import unnamed.StoreFeatures;
import unnamed.MainFragment;
import unnamed.AnalyticsAsserts;
import unnamed.Signal;
import unnamed.WindowAttributesHelper;
import unnamed.BaseFragment;
import unnamed.KeyguardHelper;
import unnamed.ToggleController;
import unnamed.DebugFlags3;
import unnamed.LocationConfirmationFragment;
import unnamed.TaskEntry;
import unnamed.AppContextHolder;
import unnamed.BaseFragment3;
import unnamed.FullWakeLockHolder;
import unnamed.MemoryUtils;
import unnamed.DebugLog;
import unnamed.RsFirebaseAnalytics;
import unnamed.RsKeyEventMessage;
import unnamed.BaseActivity;

import yo.app.R;
import yo.lib.mp.model.YoModel;

public final class MainActivity extends BaseActivity {
    /**
     * Count of live instances: onActivityReady increments it after logging and onBeforeDestroy
     * decrements it, so after two creations and one destruction it reads 1 and the
     * leaked-wake-lock check is skipped.
     */
    public static int instanceCounter = 0;

    /**
     * Dispatches a ConfigurationHolder tagged "configurationChange" after each configuration
     * change.
     */
    public final Signal configurationSignal = new Signal(false);
    /**
     * Dispatched with a null payload from onPause, after paused is set.
     */
    public final Signal pauseSignal = new Signal(false);
    /**
     * Dispatched only when onResume moves the activity from paused to resumed, so repeated resumes
     * without a pause in between notify listeners once.
     */
    public final Signal resumeSignal = new Signal(false);
    /**
     * Receives an RsKeyEventMessage for each key-down; listeners cannot consume the key because
     * onKeyDown always returns the superclass result.
     */
    public final Signal keyEventSignal;
    /**
     * Starts true so the first onResume counts as a transition and fires resumeSignal;
     * handleExitBack also reads it to choose between finishing and normal back handling.
     */
    public boolean paused;
    /**
     * Set in onPreCreate when this instance is not the task root; createFragment then returns null
     * so no content fragment is built for it.
     */
    public boolean redirecting;
    /**
     * Non-null only while an onboarding flow started by createFragment is alive; onBackPressed
     * routes back presses to it and onBeforeDestroy tears it down and clears it.
     */
    public LocationOnboardingController locationOnboardingController;
    /**
     * Set in onBeforeDestroy so getActiveFragment returns null from then on.
     */
    public boolean destroyed;
    /**
     * The shared holder instance; its wake-lock state is reached through static members, so every
     * MainActivity sees the same lock and hold count.
     */
    public final FullWakeLockHolder wakeLockHolder;
    /**
     * Receives permission results whose request code it has a pending callback for; see
     * onRequestPermissionsResult.
     */
    public final MultiPanelController permissionHelper;

    public MainActivity() {
        // Passes the task queue and the dock container id to the base activity, which hosts the
        // fragment from createFragment.
        super(AuthorLandscapeState.taskQueue, R.id.dock);
        this.keyEventSignal = new Signal(false);
        this.paused = true;
        this.wakeLockHolder = FullWakeLockHolder.INSTANCE;
        this.permissionHelper = new MultiPanelController(this);
        // Runs on each construction, before onPreCreate and createFragment read
        // DisplayState.currentFlag.
        DisplayState.setDisplayFlag(false);
    }

    @Override
    public final void onPreCreate() {
        // The theme is applied here, before the base class creates the content, so it takes effect
        // for this window.
        if (DisplayState.currentFlag) {
            this.setTheme(R.style.YoTvTheme);
        }

        this.getIntent();
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        // Below API 30 edge-to-edge layout is requested with legacy system UI visibility flags;
        // the immersive bit is OR-ed into the current value so the flags already set are kept.
        if (Build.VERSION.SDK_INT < 30) {
            this.getWindow().getDecorView().setSystemUiVisibility(1280);
            if (StoreFeatures.useImmersiveMode()) {
                int systemUiVisibility = this.getWindow().getDecorView().getSystemUiVisibility();
                systemUiVisibility |= 2048;
                this.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            }
        }
        // A color of 0 is fully transparent, letting content draw behind the status bar after the
        // decor stopped fitting system windows.
        this.getWindow().setStatusBarColor(0);
        if (Build.VERSION.SDK_INT >= 28) {
            WindowAttributesHelper.setCutoutMode(this.getWindow().getAttributes());
        }
        final boolean taskRoot = this.isTaskRoot();
        // An alarm launch is recognised only by this exact action string.
        final boolean equals = "com.trigg.alarmclock.ACTION_ALARM_TRIGGERED".equals(this.getIntent().getAction());
        if (!taskRoot) {
            // Set before the alarm check so that even an alarm launch outside the task root skips
            // fragment creation; that case returns here with no relaunch and no wake lock.
            this.redirecting = true;

            if (equals) {
                return;
            }

            MpLoggerKt.p("MainActivity.doBeforeCreate(): + " + this.getIntent());
            MpLoggerKt.p("MainActivity.doBeforeCreate(): finishing ... ");

            Uri data = this.getIntent().getData();
            if (data != null) {
                try {
                    // A failure to grant access to the incoming data URI is logged and reported
                    // but does not stop the relaunch.
                    this.grantUriPermission(this.getPackageName(), data, 1);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                    CrashReporter.logException(ignored);
                }
            }

            // Not the task root: relaunch the same intent as a new task and finish this instance.
            this.finish();
            Intent newIntent = new Intent(this, MainActivity.class);
            // 32768 is FLAG_ACTIVITY_CLEAR_TASK, which only takes effect together with
            // FLAG_ACTIVITY_NEW_TASK. The action, extras, categories, type and data are
            // each copied only when present, because the setters would otherwise overwrite them
            // with null.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Intent oldIntent = this.getIntent();
            // Only dereferences the intent; a null intent would throw here before any field is
            // copied.
            oldIntent.getClass();

            if (oldIntent.getAction() != null) {
                newIntent.setAction(oldIntent.getAction());
            }
            if (oldIntent.getExtras() != null) {
                newIntent.putExtras(oldIntent);
            }
            if (oldIntent.getCategories() != null) {
                Object o;
                // Each category is added in the loop's update clause, right after the iterator
                // hands it out.
                for (Iterator<String> iterator = oldIntent.getCategories().iterator();
                     iterator.hasNext();
                     newIntent.addCategory((String) o)) {
                    o = iterator.next();
                }
            }
            if (oldIntent.getType() != null) {
                newIntent.setType(oldIntent.getType());
            }
            if (oldIntent.getData() != null) {
                newIntent.setData(oldIntent.getData());
            }
            this.startActivity(newIntent);

        } else if (equals) {
            this.acquireAlarmWakeLock();
        }
    }

    @Override
    public final void onActivityReady(Bundle bundle) {
        this.setContentView(R.layout.main_activity);
        // The counter is logged before it is incremented, so the first instance logs 0.
        DebugLog.log("MainActivity", StringConcat.appendInt(MainActivity.instanceCounter, "doCreate: ourInstanceCounter="));
        ++MainActivity.instanceCounter;
        // The debug extra is honoured only when the logger's rd flag is on; it then turns on
        // strict analytics asserts and DebugFlags3.
        if (MpLogger.INSTANCE.getRd()) {
            if (this.getIntent().getBooleanExtra("ALEX_DC_ENABLED", false)) {
                MpLoggerKt.p("MainActivity", "doCreate: ALEX_DC_ENABLED!");
                AnalyticsAsserts.strictMode = true;
                DebugFlags3.enabled = true;
            }
        }
    }

    @Override
    public final Fragment createFragment() {
        // A redirecting instance finishes in onPreCreate, so no fragment is built for it.
        if (this.redirecting) {
            return null;
        }

        Fragment fragment;
        if (DisplayState.currentFlag) {
            fragment = new ToggleController();
        } else {
            YoModel yoModel = YoModel.INSTANCE;
            LocationManager2 locationMan = yoModel.getLocationManager();
            boolean needOnboarding = false;
            // Onboarding is offered at most once: once the seen preference is true it is skipped,
            // and the onboarding branch below writes that preference.
            if (GarbageMonitor.getBoolean("pref_location_onboarding_seen", false)) {
                needOnboarding = false;
            } else {
                Context context = AppContextHolder.getContext();
                // Onboarding also needs missing location permission (on API 31+ both fine and
                // coarse missing, below 31 only fine checked), location support, the remote flag
                // "location_onboarding", and no geo location id yet.
                if (((Build.VERSION.SDK_INT >= 31) ? ((context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) && (context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0)) : context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) && DeviceQuirks.isLocationSupported() && yoModel.getRemoteConfig().getBoolean("location_onboarding")) {
                    locationMan.getClass();
                    LocationManager2.checkThread();
                    if (locationMan.geoLocationInfo.locationId == null) {
                        needOnboarding = true;
                    }
                }
            }
            // Independent of the onboarding choice: if geolocation is off and remote config has
            // been downloaded, an analytics event is logged when analytics is available.
            if (!locationMan.isGeoLocationEnabled()) {
                if (yoModel.getRemoteConfig().getWasDownloaded()) {
                    RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    if (analytics != null) {
                        analytics.logEvent("onboarding_perms_rcd", null);
                    }
                }
            }
            if (!needOnboarding) {
                fragment = new MainFragment();
            } else {
                LocationOnboardingController controller = new LocationOnboardingController(this);
                // checkFalse with "Already started" guards against reusing a controller that
                // already finished; a fresh one starts unfinished.
                MemoryUtils.checkFalse("Already started", controller.finished);
                // Registers a listener for the controller's finish signal, so the activity hears
                // when onboarding ends.
                ClickHandler disposable = new ClickHandler(this, 23);
                controller.finishSignal.add(disposable);
                fragment = new LocationPermissionExplanationFragment();
                this.locationOnboardingController = controller;
                GarbageMonitor policy = StoreFeatures.policy;
                policy.getClass();
                GarbageMonitor.putBoolean("pref_location_onboarding_seen", true);
                MpLoggerKt.p("LocationOnboardingController", "start");
                MemoryUtils.checkFalse("Already started", controller.ipDetectionStarted);
                ListUtils.checkThread();
                boolean hasLocationPermission;
                if (DeviceQuirks.isLocationSupported()) {
                    Context context = AppContextHolder.getContext();
                    // Permission counts as held on API 31+ when fine or coarse is granted, and
                    // below 31 only when fine is granted; for example coarse-only on API 33 gives
                    // true.
                    if ((Build.VERSION.SDK_INT >= 31) ? !((context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) && (context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0)) : context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
                        hasLocationPermission = true;
                    } else {
                        hasLocationPermission = false;
                    }
                    // With permission already held, geolocation is enabled and detection starts
                    // right away, alongside IP detection below.
                    if (hasLocationPermission) {
                        controller.locationService.setGeoLocationEnabled(true);
                        controller.startGeoLocationDetection();
                    }
                } else {
                    // Without location support only the IP-based result can be used, so the
                    // controller is marked as waiting for it.
                    controller.waitingForIp = true;
                }
                LocationManager2 locationManager2 = controller.locationService;
                locationManager2.getClass();
                LocationManager2.checkThread();

                TaskEntry taskEntry = locationManager2.ipLocation;
                // With no stored IP location entry, a load task is started and the controller is
                // notified once when it finishes; otherwise the cached LocationInfo for the stored
                // id is used directly.
                if (taskEntry == null) {
                    MpLoggerKt.p("LocationOnboardingController", "startIpLocationDetection");
                    LocationInfoLoadTask locationInfoLoadTask = controller.locationService.createIpLocationTask();
                    locationInfoLoadTask.onFinishSignal.addOnce(new MultiTaskEventHandler(15, controller, locationInfoLoadTask));
                    controller.ipLocationTask = locationInfoLoadTask;
                } else {
                    String str = taskEntry.locationId;
                    if (str != null) {
                        controller.ipLocation = LocationInfoCache.get(str);
                    } else {
                        // A stored IP entry without a location id is an illegal state; the helper
                        // throws it.
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return null;
                    }
                }

                // Set after both detection paths are started; onBackPressed uses it to decide
                // whether back presses belong to the onboarding flow.
                controller.ipDetectionStarted = true;
            }
        }

        MpLoggerKt.p("MainActivity", "doCreateFragment: " + fragment);
        return fragment;
    }

    @Override
    public final void onBeforeDestroy() {
        CommonUtils.logWithIndex(MainActivity.instanceCounter, "doDestroy: ourInstanceCounter=", "MainActivity");
        --MainActivity.instanceCounter;
        this.wakeLockHolder.getClass();
        // Any held wake lock is released on each destruction, whether or not this instance
        // acquired it.
        if (FullWakeLockHolder.isHeld()) {
            FullWakeLockHolder.releaseWakeLock();
        }
        // After the release, a lock still held by the last live instance is an error: it throws
        // when analytics asserts are enabled, and is otherwise only logged.
        if (MainActivity.instanceCounter == 0 && FullWakeLockHolder.isHeld()) {
            if (AnalyticsAsserts.assertsEnabled) {
                ThrowHelpers.throwIllegalState("Wake lock NOT released");
                return;
            } else {
                DebugLog.error("Wake lock NOT released");
            }
        }

        // Marked before teardown so getActiveFragment stops handing out the fragment.
        this.destroyed = true;
        LocationOnboardingController controller = this.locationOnboardingController;
        if (controller != null) {
            // Listeners are removed and pending IP and geo tasks are cancelled, so a task that
            // completes later reaches neither the controller nor this activity.
            controller.finishSignal.removeAll();
            Task4 ipLocationTask = controller.ipLocationTask;
            if (ipLocationTask != null) {
                ipLocationTask.cancel();
                ipLocationTask.onFinishSignal.removeAll();
            }
            Task4 geoTask = controller.geoTask;
            if (geoTask != null) {
                MpLoggerKt.p("LocationOnboardingController", "cancelGeoLocationTask");
                geoTask.cancel();
                geoTask.onFinishSignal.removeAll();
                controller.geoTask = null;
            }
        }

        this.locationOnboardingController = null;
    }

    public final void acquireAlarmWakeLock() {
        // On API 27+ the helper calls replace the deprecated window flags; older releases use the
        // flags directly, and the same split is undone in releaseAlarmWakeLock.
        if (Build.VERSION.SDK_INT >= 27) {
            WallpaperColorsFactory.turnScreenOn(this);
        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= 27) {
            WallpaperColorsFactory.showWhenLocked(this);
        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        // On API 26+ dismissal is requested through the KeyguardManager; older releases set the
        // dismiss-keyguard window flag.
        if (Build.VERSION.SDK_INT >= 26) {
            Object systemService = this.getSystemService("keyguard");
            systemService.getClass();
            KeyguardHelper.requestDismissKeyguard((KeyguardManager) systemService, this);
        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        this.wakeLockHolder.getClass();
        ListUtils.checkThread();
        // Reference-counted on the main thread: the first call (count 0 to 1) creates and acquires
        // the lock; a second call (1 to 2) only logs and keeps the existing lock.
        ++FullWakeLockHolder.holdCount;
        if (FullWakeLockHolder.holdCount > 1) {
            CommonUtils.logWithIndex(FullWakeLockHolder.holdCount, "requestWakeLock: already held. Counter=", "FullWakeLockHolder");
            return;
        }

        MpLoggerKt.p("FullWakeLockHolder", "requestWakeLock: creating lock");


        Context app = FullWakeLockHolder.app;
        Object systemService2 = app.getSystemService("power");
        systemService2.getClass();

        PowerManager pm = (PowerManager) systemService2;
        // The lock tag is the package name plus ":FullWakeLockHolder".
        String tag = app.getPackageName() + ":FullWakeLockHolder";
        PowerManager.WakeLock wakeLock = pm.newWakeLock(268435482, tag);
        wakeLock.acquire();
        // Stored statically so isHeld and releaseWakeLock in the holder can find it from any
        // instance.
        FullWakeLockHolder.wakeLock = wakeLock;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only logs the request code; result handling is left to the superclass and fragments.
        MathUtils.logIntSuffix(requestCode, "MainActivity.onActivityResult(), requestCode=");
    }

    public final BaseFragment3 getActiveFragment() {
        // Returns null after destruction even though restoredFragment may still be set; otherwise
        // it casts the hosted fragment to BaseFragment3.
        if (this.destroyed) {
            return null;
        }
        return (BaseFragment3) this.restoredFragment;
    }

    public final void handleExitBack() {
        // While paused the activity finishes outright instead of running the normal back handling.
        if (this.paused) {
            this.finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        LocationOnboardingController controller = this.locationOnboardingController;
        // During active onboarding (IP detection started, not finished) the back key answers the
        // current step instead of leaving the screen.
        if (controller != null && controller.ipDetectionStarted && !controller.finished) {
            Fragment fragment = controller.activity.restoredFragment;
            fragment.getClass();
            BaseFragment baseFragment = (BaseFragment) fragment;
            MathUtils.logWithTag("onBackPressed: ", baseFragment.tag, "LocationOnboardingController");
            if (baseFragment instanceof LocationPermissionExplanationFragment) {
                // Back on the explanation screen acts like pressing next.
                controller.onExplanationNext();
            } else if (baseFragment instanceof LocationConfirmationFragment) {
                MpLoggerKt.p("LocationOnboardingController", "onConfirmationNoK");
                // Back on the confirmation screen is treated as a decline and ends onboarding.
                controller.finish();
            } else if (baseFragment instanceof LoadingFragment) {
                // Back while loading continues with the IP location if one arrived, and otherwise
                // ends onboarding.
                if (controller.ipLocation != null) {
                    controller.continueWithIpLocation();
                } else {
                    controller.finish();
                }
            }
        } else {
            Fragment fragment = this.restoredFragment;
            if (fragment != null) {
                // A MainFragment gets the first chance to consume back through handleBackPressed;
                // when no fragment is hosted the press is ignored.
                if (fragment instanceof MainFragment) {
                    BaseFragment3 baseFragment3 = this.getActiveFragment();
                    if (baseFragment3 != null && baseFragment3.handleBackPressed()) {
                        return;
                    }
                }
                this.handleExitBack();
                return;
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        configuration.getClass();
        super.onConfigurationChanged(configuration);
        ConfigurationHolder holder = new ConfigurationHolder("configurationChange");
        holder.configuration = configuration;
        // Dispatched after the superclass has applied the change, so listeners see the updated
        // resources.
        this.configurationSignal.dispatch(holder);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        menu.getClass();
        // The menu resource id is used as given; returning true shows the menu.
        this.getMenuInflater().inflate(2131689477, menu);
        return true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        event.getClass();
        event.getDownTime();
        final RsKeyEventMessage message = new RsKeyEventMessage(event);
        // Listeners get the event before the superclass handles it.
        this.keyEventSignal.dispatch(message);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        Fragment fragment = this.restoredFragment;
        if (fragment != null && fragment instanceof BaseFragment3) {
            BaseFragment3 baseFragment3 = this.getActiveFragment();
            // The intent is forwarded only while the fragment is attached to an activity.
            if ((baseFragment3 != null ? baseFragment3.getActivity() : null) != null) {
                BaseFragment3 baseFragment3_2 = this.getActiveFragment();
                if (baseFragment3_2 != null) {
                    baseFragment3_2.handleNewIntent(intent);
                }
            }
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        this.paused = true;
        this.pauseSignal.dispatch(null);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        Fragment fragment = this.restoredFragment;
        BaseFragment3 baseFragment3;
        if (fragment != null) {
            // Post-resume is forwarded only when the hosted fragment is a BaseFragment3.
            baseFragment3 = (fragment instanceof BaseFragment3) ? (BaseFragment3)fragment : null;
            if (baseFragment3 != null) {
                BaseFragment3 baseFragment3_2 = this.getActiveFragment();
                if (baseFragment3_2 != null) {
                    baseFragment3_2.handlePostResume();
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissions.getClass();
        grantResults.getClass();
        final MultiPanelController helper = this.permissionHelper;
        // Results with a request code the helper is waiting for go to it; all others go to the
        // superclass and from there to fragments.
        if (helper.hasPendingCallback(requestCode)) {
            helper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        MpLoggerKt.p("MainActivity.onRestart()");
    }

    @Override
    public final void onResume() {
        // A NoSuchMethodError thrown while resuming is caught and logged as a breadcrumb, leaving
        // paused unchanged and resumeSignal not fired.
        try {
            super.onResume();
            if (!this.paused) {
                return;
            }

            this.paused = false;
            this.resumeSignal.dispatch((Object)null);
        } catch (NoSuchMethodError ignored) {
            CrashlyticsReporter.logBreadcrumb("Unexptected crash while auto-testing by Play Store");
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes reach the fragment only when it is a BaseFragment3 and the activity is not
        // destroyed.
        if (this.restoredFragment instanceof BaseFragment3) {
            BaseFragment3 baseFragment3 = this.getActiveFragment();
            if (baseFragment3 != null) {
                baseFragment3.handleWindowFocusChanged(hasFocus);
            }
        }
    }

    /**
     * Undoes acquireAlarmWakeLock's screen-on, keep-on and show-when-locked settings, clears the
     * keyguard window flags, and asks the holder to release the lock.
     */
    public final void releaseAlarmWakeLock() {
        MpLoggerKt.p(this + ".releaseAlarmWakeLock()");
        if (Build.VERSION.SDK_INT >= 27) {
            WallpaperColorsFactory.clearTurnScreenOn(this);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= 27) {
            WallpaperColorsFactory.clearShowWhenLocked(this);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        this.wakeLockHolder.getClass();
        FullWakeLockHolder.releaseWakeLock();
    }
}
