package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

import yo.activity.MainActivity;
import yo.app.R;
import yo.app.view.ads.ExitAdController;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.YoModelHelper;
import yo.lib.mp.model.billing.BillingModel;
import yo.lib.mp.model.ui.LandscapeOrganizerResult;
import yo.radar.RadarActivity;
import yo.ui.settings.WeatherSettingsActivity;
import yo.wallpaper.WallpaperSettingsActivity;
import yo.weather.ui.mp.CurrentWeatherSettingsActivity;
import yo.ui.view.ProgressView;

/**
 * The main window: the animated landscape with the current weather and the forecast. It owns the
 * window controller and the dialogs, menus and child screens opened from it. Every native window
 * or activity opened over the landscape is counted, so the landscape pauses while one is shown;
 * windows opened before the app is ready are counted here and handed to the window controller
 * once it is.
 */
public final class MainFragment extends BaseFragment3 {
    public static boolean debugLogging;
    public static boolean logEnabled;

    // Delay after the last touch before the system bars hide again.
    public static final long HIDE_SYSTEM_UI_DELAY_MS = 3000L;

    // Request codes of the activities started from the main window.
    public static final int REQUEST_SETTINGS = 19;
    public static final int REQUEST_LOCATION_PERMISSION_SETTINGS = 20;
    public static final int REQUEST_LOCATION_PROPERTIES = 21;
    public static final int REQUEST_PICK_PHOTO = 24;
    public static final int REQUEST_SKY_ERASER = 25;
    public static final int REQUEST_TAKE_PICTURE = 26;

    public AdsBannerDelegate windowController;
    public final LayoutObservers lifecycleState = new LayoutObservers();
    public final ActivityResultController activityResultController = new ActivityResultController(1, false);
    public MultiPanelController permissionUiController;
    public BackStackController backStackController;
    public LandscapeOrganizerController landscapeOrganizerController;
    public AlarmClockController alarmClockController;
    public HelpDialogController helpController;
    public ScreenshotSharer shareController;
    public TestRunner testController;
    public RateAppHelper fiveStarController;
    public OverflowMenuController overflowMenuController;
    public ExitAdController exitAdController;
    public UpdateScheduler appUpdateController;
    public SubscriptionController subscriptionController;
    public TickerDialogHost fpsViewController;
    public RsTimer hideSystemUiTimer;
    public ProgressView progressView;
    public Task4 ongoingNotificationTask;
    public Task4 pendingTimer;
    public PendingActivityResult pendingActivityResult;
    public AlarmStartEvent pendingAlarm;
    public Intent pendingIntent;
    public String lastTakePictureUri;
    public androidx.core.view.WindowInsetsCompat windowInsets;
    public Runnable editLandscapeSkyCallback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int childWindowCount;
    // -1: no settings result is waiting for onResume.
    public int pendingMenuAction = -1;
    public long lastLaunchTime;
    public int orientation;
    public boolean appReady;
    public boolean started;
    public boolean paused = true;
    public boolean resumed;
    public boolean isActive;
    public boolean isDisposed;
    /** Set when onboarding ends with No on its IP location: the start opens the search for home. */
    public boolean homeSearchPending;
    public boolean developmentMode;

    // Debug scenarios that run once the app is ready, only when MpLogger.rd is set.
    public boolean testingSale;
    public boolean testingSubscriptions;
    public boolean testingWidgets;
    public boolean testingLandscapeCard;
    public boolean testingWeatherSettings;
    public boolean testingWithTestController;
    public boolean testingOpenComment;
    public boolean testingAlarm;
    public boolean testingRadar;
    public boolean testingLocationSearch;
    public boolean testingLandscapeOrganizer;
    public boolean testingLandscapeOrganizerScroll;
    public boolean testingEditLandscape;

    // Listeners are made once so that the instances added are the ones removed in onDestroy.
    public final MainFragmentEventHandler touchListener = new MainFragmentEventHandler(this, 14);
    public final MainFragmentEventHandler landscapeListener = new MainFragmentEventHandler(this, 5);
    public final MainFragmentEventHandler updateListener = new MainFragmentEventHandler(this, 10);
    public final MainFragmentEventHandler billingListener = new MainFragmentEventHandler(this, 7);
    public final MainFragmentEventHandler taskStartListener = new MainFragmentEventHandler(this, 10);
    public final MainFragmentEventHandler taskFinishListener = new MainFragmentEventHandler(this, 10);
    public final MainFragmentEventHandler configurationListener = new MainFragmentEventHandler(this, 3);
    public final MainFragmentEventHandler hideSystemUiListener = new MainFragmentEventHandler(this, 13);
    public final MainFragmentEventHandler alarmStartListener = new MainFragmentEventHandler(this, 1);
    public final KeyEventRouter backPressState = new KeyEventRouter(this, 0);

    /**
     * Observers of the fragment's layout: told when the window insets or the layout change.
     */
    public static final class LayoutObservers {
        public final ArrayList<NoArgAction> observers = new ArrayList<>();

        public final void addObserver(NoArgAction observer) {
            if (!this.observers.contains(observer)) {
                this.observers.add(observer);
            }
        }

        public final void removeObserver(NoArgAction observer) {
            this.observers.remove(observer);
        }

        public final void notifyObservers() {
            // A copy, so an observer may remove itself while being told.
            for (NoArgAction observer : new ArrayList<>(this.observers)) {
                observer.invoke();
            }
        }
    }

    /**
     * An activity result that arrived before the app was ready; it is replayed afterAppReady.
     */
    public static final class PendingActivityResult {
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        public PendingActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    public final AdsBannerDelegate getWindowController() {
        AdsBannerDelegate controller = this.windowController;
        if (controller == null) {
            // The window exists only after onCreateView.
            Checks.throwUninitialized("windowController");
            throw null;
        }
        return controller;
    }

    /**
     * The window's native UI, the app host of this fragment (its AppController.getFragment() is
     * this fragment): the hosting activity and the navigation.
     */
    public final yo.app.AppHost getActivityHost() {
        return (yo.app.AppHost) this.getWindowController().getNativeUi();
    }

    /**
     * The fragment's model: the window's GL view (its HUD), with the location's moment
     * (model.momentController) and the landscape it shows (showLandscape).
     */
    public final GlView getModel() {
        return this.getWindowController().getGlView();
    }

    /** The fragment's controller: the window's app host, which handles an address (opens it). */
    public final yo.app.AppHost getController() {
        return this.getActivityHost();
    }

    /** The window's guide controller (the window's own getGuideController). */
    public final GuideController getGuideController() {
        return this.getWindowController().getGuideController();
    }

    /** The navigation of the hosting activity: the activity host, which opens addresses. */
    public final yo.app.AppHost getNavigator() {
        return this.getActivityHost().getNavigator();
    }

    public final ActivityResultController getActivityResultController() {
        return this.activityResultController;
    }

    /** The fragment's activity launcher (its result signal and launch): the activity result controller. */
    public final ActivityResultController getActivityLauncher() {
        return this.activityResultController;
    }

    public final MultiPanelController getPermissionUiController() {
        MultiPanelController controller = this.permissionUiController;
        if (controller == null) {
            Checks.throwUninitialized("permissionUiController");
            throw null;
        }
        return controller;
    }

    public final BackStackController getBackStackController() {
        BackStackController controller = this.backStackController;
        if (controller == null) {
            Checks.throwUninitialized("backStackController");
            throw null;
        }
        return controller;
    }

    public final LandscapeOrganizerController getLandscapeOrganizerController() {
        LandscapeOrganizerController controller = this.landscapeOrganizerController;
        if (controller == null) {
            Checks.throwUninitialized("landscapeOrganizerController");
            throw null;
        }
        return controller;
    }

    /** The app store, to open other apps' pages. */
    public final AppStore getStore() {
        return new AppStore(requireContext());
    }

    public final TestRunner getTestController() {
        TestRunner controller = this.testController;
        if (controller == null) {
            Checks.throwUninitialized("testController");
            throw null;
        }
        return controller;
    }

    public final RateAppHelper getFiveStarController() {
        RateAppHelper controller = this.fiveStarController;
        if (controller == null) {
            Checks.throwUninitialized("fiveStarController");
            throw null;
        }
        return controller;
    }

    /** The rate-the-app dialog, as the rate guide opens it. */
    public final RateAppHelper getRateController() {
        return getFiveStarController();
    }

    public final LocationSearchFragment getLocationSearchFragment() {
        if (!this.isAdded()) {
            return null;
        }
        return (LocationSearchFragment) this.getChildFragmentManager().findFragmentById(R.id.location_search_container);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (debugLogging) {
            MpLoggerKt.p("MainFragment.onCreate()");
        }
        FragmentActivity activity = this.requireActivity();
        this.permissionUiController = new MultiPanelController(this);
        this.landscapeOrganizerController = new LandscapeOrganizerController(this);
        this.helpController = new HelpDialogController(this);
        this.shareController = new ScreenshotSharer(this);
        this.testController = new TestRunner(this);
        this.fiveStarController = new RateAppHelper(this);
        this.overflowMenuController = new OverflowMenuController(this);
        this.exitAdController = new ExitAdController(this);
        this.alarmClockController = new AlarmClockController(this);
        AuthorLandscapeState.getAlarmController().onAlarmStart.add(this.alarmStartListener);
        if (StoreFeatures.supportsInAppUpdate()) {
            this.appUpdateController = new UpdateScheduler(activity);
        }
        this.hideSystemUiTimer = new RsTimer(HIDE_SYSTEM_UI_DELAY_MS, 1);
        this.hideSystemUiTimer.tickSignal.add(this.hideSystemUiListener);
        this.orientation = this.getResources().getConfiguration().orientation;

        ActivityResultController results = this.activityResultController;
        results.registerHandler(REQUEST_SETTINGS, new MainFragmentEventHandler(this, 9));
        results.registerHandler(REQUEST_LOCATION_PERMISSION_SETTINGS, new MainFragmentEventHandler(this, 2));
        results.registerHandler(REQUEST_LOCATION_PROPERTIES, new MainFragmentEventHandler(this, 6));
        results.registerHandler(REQUEST_PICK_PHOTO, new MainFragmentEventHandler(this, 4));
        results.registerHandler(REQUEST_SKY_ERASER, new MainFragmentEventHandler(this, 11));
        results.registerHandler(REQUEST_TAKE_PICTURE, new MainFragmentEventHandler(this, 8));

        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            // A fragment created while the activity is paused starts paused.
            this.paused = mainActivity.paused;
            mainActivity.configurationSignal.add(this.configurationListener);
        }
        this.pendingIntent = activity.getIntent();
        this.lastLaunchTime = System.currentTimeMillis();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.main_fragment, container, false);
        this.progressView = (ProgressView) root.findViewById(R.id.progress_view);
        FrameLayout content = (FrameLayout) root.findViewById(R.id.main_content);
        ActivityIntentParser intentParser = new ActivityIntentParser();
        try {
            intentParser.parse(this.requireActivity().getIntent());
        } catch (YoActivityInputException e) {
            // A bad intent only shows a toast; the window opens with what was parsed.
            Toast.makeText(this.getActivity(), LocaleManager.translate("Landscape load error"), Toast.LENGTH_SHORT).show();
        }
        AdsBannerDelegate window = new AdsBannerDelegate(this, root);
        window.container = content;
        window.intentParser = intentParser;
        this.windowController = window;
        this.backStackController = new BackStackController(window);
        if (intentParser.locationId != null) {
            this.backStackController.setLocationId(intentParser.locationId);
        }
        // The window calls onWindowReady (through AdsBannerDelegate) once the preload task has
        // opened it.
        window.createPreloadTask();
        PreloadTask preloadTask = window.preloadTaskStart;
        if (preloadTask == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        preloadTask.start();
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(root, new MultiCallback(this, 0));
        // Runs before onStart, while the radar caps may still be loaded on open.
        new RadarCapsLoadTask(this).run();
        return root;
    }

    /**
     * Called when the preload task has finished: the splash fades and the app-ready sequence runs.
     */
    public final void onWindowReady() {
        if (this.isDisposed) {
            return;
        }
        new MainFragmentTask(this, 5).invoke();
        new MainFragmentTask(this, 6).invoke();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.started = true;
        if (this.windowController == null) {
            return;
        }
        this.getWindowController().onStart();
        long timestamp = Clock2.getCurrentTime();
        String stopTimestamp = GarbageMonitor.getString("activity_stop_timestamp");
        long previous = Clock2.parseDateTime(stopTimestamp == null ? "" : stopTimestamp);
        // A new session starts on the first start, or when more than 10 minutes passed since the
        // last stop.
        if (previous == 0 || timestamp - previous > 600000L) {
            long count = SessionPrefs.getSessionCount() + 1;
            MpLoggerKt.p("New activity session, count=" + count);
            GarbageMonitor.setLong(count, "activity_session_count");
        }
        if (this.appReady) {
            this.onStartAfterAppReady();
        }
        if (this.homeSearchPending) {
            this.homeSearchPending = false;
            this.openLocationSearch(true);
        }
    }

    /**
     * Start work that needs the window to be ready: live time and the weather refresh on entrance.
     */
    public final void onStartAfterAppReady() {
        AdsBannerDelegate window = this.getWindowController();
        window.downloadWeatherOnEntrance();
        this.applySystemUiVisibility();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.started = false;
        Task4 task = this.ongoingNotificationTask;
        if (task != null) {
            this.ongoingNotificationTask = null;
            task.cancel();
        }
        if (this.windowController != null) {
            this.getWindowController().onStop();
        }
        SessionPrefs.setOrRemoveString("activity_stop_timestamp", Clock2.formatDateTime(Clock2.getCurrentTime()));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.isDisposed) {
            return;
        }
        this.resumed = true;
        this.paused = false;
        this.isActive = true;
        AuthorLandscapeState.getAlarmController().activityVisible = true;
        if (this.appReady) {
            // While a native window is open, the landscape stays paused.
            if (this.getWindowController().nativeWindowCounter == 0) {
                this.getWindowController().resume();
            }
            this.handlePendingPurchases();
        }
        int menuAction = this.pendingMenuAction;
        if (menuAction != -1) {
            this.pendingMenuAction = -1;
            this.handleSettingsResult(menuAction);
        }
        LandscapeOrganizerController organizerController = this.getLandscapeOrganizerController();
        LandscapeOrganizerResult organizerResult = organizerController.lastResult;
        if (organizerResult != null) {
            organizerController.onOrganizerResult(organizerResult);
        }
        this.applySystemUiVisibility();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.isDisposed) {
            return;
        }
        this.resumed = false;
        this.paused = true;
        this.isActive = false;
        AuthorLandscapeState.getAlarmController().activityVisible = false;
        if (this.appReady) {
            this.getWindowController().pause();
            SessionPrefs.setOrRemoveString("app_pause_timestamp", Clock2.formatDateTime(Clock2.getCurrentTime()));
        }
        RsTimer timer = this.hideSystemUiTimer;
        if (timer != null) {
            timer.stop();
        }
    }

    @Override
    public final void onActivityResume() {
        if (this.appReady) {
            this.applySystemUiVisibility();
        }
    }

    @Override
    public final void onDestroy() {
        // Set first, so that callbacks arriving during teardown return early.
        this.isDisposed = true;
        super.onDestroy();
        AuthorLandscapeState.getAlarmController().onAlarmStart.remove(this.alarmStartListener);
        if (debugLogging) {
            MpLoggerKt.p("MainFragment.onDestroy()");
        }
        FragmentActivity activity = this.getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).configurationSignal.remove(this.configurationListener);
        }
        RsTimer timer = this.hideSystemUiTimer;
        if (timer != null) {
            timer.stop();
            timer.tickSignal.remove(this.hideSystemUiListener);
        }
        Task4 task = this.pendingTimer;
        if (task != null && task.isRunning()) {
            task.cancel();
        }
        this.pendingTimer = null;
        task = this.ongoingNotificationTask;
        if (task != null) {
            task.cancel();
        }
        this.ongoingNotificationTask = null;
        MultiPanelController permissions = this.permissionUiController;
        if (permissions != null) {
            permissions.clearAll();
        }
        if (this.appReady) {
            YoModel.INSTANCE.getOptions().changeSignal.remove(this.billingListener);
        }
        if (this.alarmClockController != null) {
            this.alarmClockController.unregisterReceiver();
        }
        if (this.exitAdController != null) {
            this.exitAdController.dispose();
        }
        AdsBannerDelegate window = this.windowController;
        if (window != null) {
            window.destroy();
            window.dispose3();
        }
        this.backStackController = null;
    }

    @Override
    public final boolean onBackPressed() {
        // Closing the location search comes first, then the window decides; MainFragmentCallback
        // kind 0 gets whether the window consumed it.
        LocationSearchFragment search = this.getLocationSearchFragment();
        if (search != null && search.isVisible()) {
            this.closeLocationSearch(false);
            return true;
        }
        if (!this.appReady) {
            return false;
        }
        this.getWindowController().handleBackAction(new MainFragmentCallback(this, 0));
        return true;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Before the app is ready the intent waits for afterAppReady.
        if (!this.appReady) {
            this.pendingIntent = intent;
            return;
        }
        this.handleIntent(intent);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            this.applySystemUiVisibility();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        int newOrientation = newConfig.orientation;
        super.onConfigurationChanged(newConfig);
        if (this.orientation != newOrientation && this.getView() != null) {
            this.orientation = newOrientation;
            View root = this.requireView();
            ViewTreeObserver observer = root.getViewTreeObserver();
            // The new layout is applied once the root has its new width.
            observer.addOnGlobalLayoutListener(new LayoutWidthWaiter(this, root.getWidth()));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.handleActivityResult(requestCode, resultCode, data, true);
    }

    /**
     * afterNativeWindow tells the result handler whether the result closes a native window that
     * was counted when the activity was opened.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent data, boolean afterNativeWindow) {
        if (!this.appReady) {
            // Replayed by afterAppReady, where the window counter has already taken the count.
            this.pendingActivityResult = new PendingActivityResult(requestCode, resultCode, data);
            return;
        }
        this.pendingActivityResult = null;
        this.activityResultController.dispatchActivityResult(requestCode, resultCode, data, new Object[]{afterNativeWindow});
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MultiPanelController controller = this.getPermissionUiController();
        if (controller.hasPendingCallback(requestCode)) {
            controller.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Handles a launch intent. Returns true when it asked for something other than the plain main
     * window: a location, a moment, a landscape file or an alarm.
     */
    public final boolean handleIntent(Intent intent) {
        if (Checks.equalsNullSafe(intent.getAction(), "com.trigg.alarmclock.ACTION_ALARM_TRIGGERED")) {
            long alarmId = intent.getLongExtra("alarm_id", -1L);
            if (this.alarmClockController != null && alarmId != -1L) {
                this.alarmClockController.handleAlarmStart(alarmId);
            }
            return true;
        }
        // The ongoing notification's tap while background location is missing: the rationale screen.
        if (Checks.equalsNullSafe(intent.getAction(), "yo.activity.ACTION_ONGOING_NOTIFICATION_LOCATION_PERMISSION")) {
            this.startActivity(new Intent(this.requireActivity(), yo.activity.permission.LocationPermissionRationaleActivity.class));
            return true;
        }
        ActivityIntentParser parser = new ActivityIntentParser();
        try {
            parser.parse(intent);
        } catch (YoActivityInputException e) {
            Toast.makeText(this.getActivity(), LocaleManager.translate("Landscape load error"), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (parser.showHome) {
            return false;
        }
        boolean handled = false;
        if (parser.locationId != null) {
            this.getBackStackController().open(parser.locationId, false);
            handled = true;
        }
        if (parser.date != 0 || parser.time != 0 || parser.live) {
            // The moment belongs to the window's GL thread, and a time is the local time of the
            // place that the intent opens: the task runs there, after a selection that runs has
            // applied that place to the window's model (ApplySettingsAction: its change puts the
            // place's time zone on the moment).
            AdsBannerDelegate window = this.getWindowController();
            ThreadBoundObject glThread = window.getGlThreadController();
            DeferredNotifierTask task = new DeferredNotifierTask(this, parser.date, parser.time, parser.live, null);
            glThread.dispatchEvent(() -> {
                SelectLocationTask select = window.selectTask;
                if (select == null || Checks.areEqual(select.controller.pendingName, select.locationId)) {
                    task.run();
                    return;
                }
                select.controller.changeEvents.add(new EventHandler5() {
                    @Override
                    public void onEvent(Object event) {
                        if (Checks.areEqual(select.controller.pendingName, select.locationId)) {
                            select.controller.changeEvents.remove(this);
                            glThread.dispatchEvent(task);
                        }
                    }
                });
            });
            handled = true;
        }
        String contentUri = parser.contentUri;
        if (contentUri != null) {
            this.openLandscapeFile(Uri.parse(contentUri));
            handled = true;
        }
        return handled;
    }

    /**
     * Opens a landscape file handed in by a VIEW intent.
     */
    public final void openLandscapeFile(Uri uri) {
        new ProgressSignalHandler(this, uri, 0).invoke(WizardResult.OK);
    }

    /**
     * The import task for a landscape file; when it finishes the imported landscape is opened.
     */
    public final LandscapeImportTask createLandscapeLoader(Uri uri) {
        LandscapeImportTask task = new LandscapeImportTask(uri.toString());
        task.onFinishSignal.add(new MultiTaskEventHandler(16, task, this));
        return task;
    }

    public final void setLocationSource(LocationInfo location) {
        this.getBackStackController().setLocationId(location.getId());
    }

    public final void onBeforeNativeWindowOpen2() {
        if (debugLogging) {
            MpLoggerKt.p("MainFragment.onBeforeNativeWindowOpen(), appReady=" + this.appReady);
        }
        if (!this.appReady) {
            this.childWindowCount++;
            return;
        }
        YoWindowApp.beforeNativeWindowOpen(this.getWindowController());
    }

    public final void onAfterNativeActivityClosed2() {
        if (debugLogging) {
            MpLoggerKt.p("MainFragment.onAfterNativeActivityClosed(), appReady=" + this.appReady);
        }
        if (!this.appReady) {
            if (this.childWindowCount > 0) {
                this.childWindowCount--;
            }
            return;
        }
        YoWindowApp.afterNativeWindowClosed(this.getWindowController());
        this.applySystemUiVisibility();
    }

    public final void onAfterNativePopupClosed2() {
        if (!this.appReady) {
            if (this.childWindowCount > 0) {
                this.childWindowCount--;
            }
            return;
        }
        YoWindowApp.afterNativeWindowClosed(this.getWindowController());
    }

    /** How long the main window keeps the screen on. */
    public final ScreenTimeout screenTimeout = new ScreenTimeout(this);

    public final ScreenTimeout getScreenTimeout() {
        return this.screenTimeout;
    }

    /** The overlay that sent an event closes without a native window (an unexpected event id): as a popup closes. */
    public final void closeOverlay() {
        this.onAfterNativePopupClosed2();
    }

    public final void onLandscapeOrganizerClosed() {
        this.onAfterNativeActivityClosed2();
    }

    /**
     * Hides the system bars in full-screen mode, or shows them; the hide timer hides them again
     * some time after the last touch.
     */
    public final void applySystemUiVisibility() {
        FragmentActivity activity = this.getActivity();
        if (activity == null || this.isDisposed) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // The landscape is drawn behind the system bars; they dim once the hide timer has run out
        // since the last touch, and only while no native window covers the landscape.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        RsTimer timer = this.hideSystemUiTimer;
        boolean idle = this.appReady && this.getWindowController().nativeWindowCounter == 0 && timer != null && !timer.running;
        if (idle) {
            flags |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Applies the last window insets to the window and tells the layout observers.
     */
    public final void applyWindowInsets() {
        if (this.windowController == null) {
            return;
        }
        androidx.core.view.WindowInsetsCompat insets = this.windowInsets;
        if (insets != null) {
            // The banner keeps clear of the navigation bar.
            androidx.core.graphics.Insets edges = insets.getInsets(647);
            this.getWindowController().bannerBottomMargin = edges.bottom;
        }
        this.lifecycleState.notifyObservers();
    }

    public final void relayout() {
        this.applyWindowInsets();
        if (this.windowController != null) {
            this.getWindowController().layoutController.onConfigurationChanged();
        }
    }

    public final void setAdsVisible(boolean visible) {
        View view = this.getView();
        if (view == null) {
            return;
        }
        View container = view.findViewById(R.id.ads_container);
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.lifecycleState.notifyObservers();
    }

    /**
     * Opens the location search; with homeSearch (the help's "search home", onboarding's No) in
     * its home-search mode, where the place picked becomes home.
     */
    public final void openLocationSearch(boolean homeSearch) {
        if (this.getLocationSearchFragment() != null) {
            return;
        }
        new MainFragmentTask(this, 0).invoke();
        LocationSearchFragment fragment = new LocationSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("initial_home_search", homeSearch);
        fragment.setArguments(args);
        LocationSearchController controller = fragment.controller;
        controller.selectEvent.add(new CommandFunction(1, this, MainFragment.class, "onLocationSearchResult", "onLocationSearchResult(Lyo/location/LocationInfo2;)V", 0, 1));
        controller.permissionEvent.add(new CommandFunction(1, this, MainFragment.class, "onLocationPermissionRequest", "onLocationPermissionRequest(Lyo/location/PageData;)V", 0, 3));
        controller.closeEvent.add(new MainFragmentCallback(this, 1));
        this.getChildFragmentManager().beginTransaction().add(R.id.location_search_container, fragment).commitNow();
    }

    public final void closeLocationSearch(boolean locationSelected) {
        LocationSearchFragment fragment = this.getLocationSearchFragment();
        if (fragment == null) {
            return;
        }
        // Removed after the search's close event: its select event, dispatched next, still finds it.
        this.getChildFragmentManager().beginTransaction().remove(fragment).commit();
        if (locationSelected) {
            LocationInfo home = this.getWindowController().getWindowHolder().model.location.getHomeLandscape();
            if (home != null) {
                this.setLocationSource(home);
            }
        }
        new MainFragmentTask(this, 1).invoke();
    }

    public final void openWeatherSettings() {
        this.onBeforeNativeWindowOpen2();
        Intent intent = new Intent(this.requireActivity(), WeatherSettingsActivity.class);
        ((Signal) this.activityResultController.store).add(new MainFragmentCallback(this, 7));
        this.activityResultController.launchIntent(this, intent);
    }

    public final void openWeatherSettings2() {
        this.onBeforeNativeWindowOpen2();
        Intent intent = new Intent(this.requireActivity(), CurrentWeatherSettingsActivity.class);
        ((Signal) this.activityResultController.store).add(new MainFragmentCallback(this, 9));
        this.activityResultController.launchIntent(this, intent);
    }

    public final void openWallpaperSettings() {
        this.onBeforeNativeWindowOpen2();
        Intent intent = new Intent(this.requireActivity(), WallpaperSettingsActivity.class);
        ((Signal) this.activityResultController.store).add(new MainFragmentCallback(this, 8));
        this.activityResultController.launchIntent(this, intent);
    }

    public final void openRadar() {
        this.onBeforeNativeWindowOpen2();
        Intent intent = new Intent(this.requireActivity(), RadarActivity.class);
        ((Signal) this.activityResultController.store).add(new MainFragmentCallback(this, 3));
        this.activityResultController.launchIntent(this, intent);
    }

    /**
     * Opens the store page where the user manages the subscriptions.
     */
    public final void openSubscription() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=" + this.requireContext().getPackageName()));
        ActivityResultController.startActivityForResultSafe(intent, this, -1);
    }

    public final void openSendWeatherDialog() {
        new WeatherTypeDialog().show(this.getChildFragmentManager(), "weather_type");
    }

    /**
     * The picked photo opens the in-window editor, so the gallery counts no native window (its
     * result handler closes none, as the share option's picker opens none).
     */
    public final void openPhotoPicker() {
        Intent intent = PickIntents.createPickImageIntent();
        ActivityResultController.startActivityForResultSafe(intent, this, REQUEST_PICK_PHOTO);
    }

    public final void openRateApp() {
        this.getFiveStarController().show();
    }

    public final void openStoreRating() {
        FragmentActivity activity = this.requireActivity();
        YoModelHelper.openStoreRatePage(activity);
    }

    public final void startAppUpdate() {
        UpdateScheduler scheduler = this.appUpdateController;
        if (scheduler != null) {
            scheduler.startUpdate();
        }
    }

    /**
     * A result code from the settings screen: 1 opens the landscape organizer, 2 the location
     * search; anything else only refreshes the window.
     */
    public final void handleSettingsResult(int resultCode) {
        switch (resultCode) {
            case 1:
                this.onBeforeNativeWindowOpen2();
                YoWindowApp.openLandscapeOrganizerWithDefaults(this.getWindowController(), null, null, null, 7);
                return;
            case 2:
                this.openLocationSearch(false);
                return;
            default:
                this.applySystemUiVisibility();
        }
    }

    public final void handlePendingPurchases() {
        BillingModel billingModel = YoModel.billingModel;
        if (billingModel.isSubscriptionChangePending()) {
            billingModel.applyPendingSubscriptionChange();
        }
    }
}
