/*
 * Chooses which tutorial, reminder, promo or permission guide to show when the window starts, by
 * walking a fixed priority list in startGuides where the first condition that holds starts its
 * guide through startGuide2. startGuide2 keeps a single current guide and finishes the previous
 * one before starting the next. Many checks read and update shared static settings such as
 * AppSettings counters, timestamps and the seen-features set, so the order of checks decides both
 * which guide wins and which reminder counters advance. startGuides and startInspectorTutorial
 * each guard against a second call with a flag; subclasses supply canStartGuide, and several
 * branches cast this to FlexibleUpdateGuide.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.lib.mp.model.LocationLandscapeUtil;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.options.AdsSettings;
import yo.lib.mp.model.options.EggHuntOptions;
import yo.lib.mp.model.options.UiOptions;

public abstract class GuideController {
    public final TutorialEventHandler welcomeListener;
    public final TutorialEventHandler swipeListener;
    public final TutorialEventHandler inspectorListener;

    /**
     * Set only by startGuide2 in this class; the next startGuide2 call asks this guide to finish
     * before replacing it.
     */
    public BaseGuide currentGuide;
    /**
     * Set by the first startGuides call; any later call reports a failure and returns without
     * choosing a guide.
     */
    public boolean guideStarted;
    /**
     * Same once-only guard for startInspectorTutorial.
     */
    public boolean inspectorStarted;

    public final AndroidWindow host;
    /** The window's native UI (its app host), through which the guides reach the fragment, stage and model. */
    public final yo.app.AppHost appHost;

    public GuideController(AndroidWindow host) {
        this.host = host;
        // The cast requires getNativeUi() to return an AppHost; any other type throws
        // ClassCastException while the controller is being built.
        this.appHost = (yo.app.AppHost) host.getNativeUi();

        // The three handlers are created once, with ids 0, 2 and 1, and reused: startGuides adds
        // them to the observers of the welcome and swipe guides, and startInspectorTutorial adds
        // the third to the inspector guide.
        this.welcomeListener = new TutorialEventHandler(this, 0);
        this.swipeListener = new TutorialEventHandler(this, 2);
        this.inspectorListener = new TutorialEventHandler(this, 1);

    }

    /** The fragment of the window the guides run in. */
    public final androidx.fragment.app.Fragment getFragment() {
        return this.host.getFragment();
    }

    /**
     * Checked late in startGuides: returning true ends startGuides before the seasonal, radar,
     * landscape, promo and permission guides are considered.
     */
    public abstract boolean canStartGuide();

    /** Starts the guides once the main window is ready (startGuides). */
    public final void show() {
        startGuides();
    }

    /**
     * Standalone copy of the landscape discovery step in startGuides, with the same counter rule;
     * nothing is done once the landscape button was tapped or a landscape was selected.
     */
    public final void startFirstGuide2() {
        if (AppSettings.landscapeButtonTapped || AppSettings.landscapeWasSelected) {
            return;
        }

        AppSettings gs = AppSettings.generalGroup;
        int counter = AppSettings.landscapeDiscoveryGuideRemindCounter;
        // True for 0 and for powers of two from 2 up, so the guide shows on counters 0, 2, 4, 8,
        // 16 and so on; for example 3 gives 2 & 3 = 2, so the counter becomes 4, and on the next
        // call 3 & 4 = 0 starts the guide.
        if (counter != 1 && (counter - 1 & counter) == 0) {
            startGuide2(new LandscapesDiscoveryGuide(this));
            return;
        }
        // Only a skipped reminder advances the counter here, which spaces the reminders further
        // apart each time.
        gs.setLandscapeDiscoveryGuideRemindCounter(counter + 1);
    }

    /**
     * Decides what to show depending on current installation status and settings.
     * It may show the swipe tutorial, the Welcome guide, one of the other guides or nothing.
     * Must be called only once.
     */
    public final void startGuides() {
        if (guideStarted) {
            Checks.fail("startFirstGuide() called for the second time");
            return;
        }
        guideStarted = true;

        BaseGuide guide;

        // On legacy devices, at most the screen saver prompt can appear and the method always
        // returns here, skipping every other guide.
        if (DeviceQuirks.legacyDevice) {
            // The cast requires the concrete controller to be a FlexibleUpdateGuide, otherwise
            // ClassCastException is thrown.
            FlexibleUpdateGuide gc = (FlexibleUpdateGuide) this;
            // Needs at least two sessions and the screen saver feature not yet seen, or MpLogger's
            // getRd() returning true.
            if ((SessionPrefs.getSessionCount() >= 2L && !AppSettings.seenFeatures.contains("setAsScreenSaver")) ||
                    MpLogger.INSTANCE.getRd()) {
                guide = new ScreenSaverPromptDialog(gc);
                gc.startGuide2(guide);
                return;
            }
            return;
        }

        YoModel.ad.getConsentController();
        StoreFeatures.isFreeLicense();
        YoModel model = YoModel.INSTANCE;

        // Without a home location the welcome guide always wins, since every later check assumes a
        // configured location.
        if (CommonUtils.requireLocationManager(model).homeLocationId == null) {
            guide = new WelcomeGuide(this);
            guide.observers.add(welcomeListener);
            startGuide2(guide);
            return;
        }

        // Read once and reused by the swipe-reminder age check and by the one-minute check on the
        // last PSI display further down.
        long now = Clock2.getCurrentTime();
        boolean outsideInspectorLandscape = false;

        SettingsStore ss = AppSettings.generalGroup;
        // 5184000000 ms is 60 × 86,400,000 ms, so the reminder is considered after 60 days without
        // a screen swipe, or when no swipe was ever recorded.
        if (Clock2.isNullTime(AppSettings.screenSwipeLastUseTimestamp) ||
                now - AppSettings.screenSwipeLastUseTimestamp > 5184000000L) {
            int counter = AppSettings.screenSwipeGuideRemindCounter;
            // Same power-of-two spacing as the other reminder counters; a skipped reminder
            // advances the counter, with invalidateOnChange called on the old and new values
            // before the static field changes.
            if (counter != 1 && (counter - 1 & counter) == 0) {
                outsideInspectorLandscape = true;
            } else {
                int next = counter + 1;
                ss.invalidateOnChange(counter, next);
                AppSettings.screenSwipeGuideRemindCounter = next;
            }
        }

        // The swipe tutorial runs either as the first-time tutorial or as the reminder, and the
        // reminder case is also logged to analytics.
        if (!AppSettings.tutorialComplete || outsideInspectorLandscape) {
            MpLoggerKt.p("First TimeSwipeGuide()");
            if (outsideInspectorLandscape) {
                RsFirebaseAnalytics reminderTracker = AnalyticsHolder.analytics;
                if (reminderTracker != null) {
                    reminderTracker.logEvent2("screen_swipe_reminder", null);
                }
            }
            TutorialScreen swipeGuide = new TutorialScreen(this);
            swipeGuide.swipeReminderShown = outsideInspectorLandscape;
            swipeGuide.observers.add(swipeListener);
            startGuide2(swipeGuide);
            return;
        }

        // The HUD tutorial starts immediately (launchOnStart) when the HUD is hidden and the
        // swipe-down tutorial was never completed.
        if (!UiOptions.hud.isVisible() && !AppSettings.tutorialSwipeDownComplete) {
            InstanceHolderController hudGuide = new InstanceHolderController(this);
            hudGuide.pendingCount = 1;
            hudGuide.launchOnStart = true;
            startGuide2(hudGuide);
            return;
        }

        if (!AppSettings.tutorialInspectorComplete && !UiOptions.Hud.inspector.isVisible()) {
            // start inspector
            startInspectorTutorial();
            return;
        }

        if (canStartGuide()) {
            return;
        }

        // Seasonal guide: the season test uses the current time shifted to the current location's
        // time zone, and also needs FunSetting enabled and the egg hunt welcome not yet seen.
        LocationInfo info = LocationInfoCache.getLocationInfo(model.getLocationManager().getCurrentLocationId());
        if (info.isDateInSeason(4, Clock2.getTimeAtOffset(info.getTimeZone())) &&
                FunSetting.enabled && !EggHuntOptions.INSTANCE.isWelcomeSeen()) {
            startGuide2(new UpdateSession(this, 1));
            return;
        }

        // Radar guide is only considered with billing allowed, neither radar feature seen and the
        // remote config flag on; it then also needs rain in today's forecast.
        if (StoreFeatures.isBillingAllowed()) {
            Set<String> fs = AppSettings.seenFeatures;
            if (!fs.contains("radarButton") &&
                    !fs.contains("radar") &&
                    model.getRemoteConfig().getBoolean("show_radar_button")) {
                LandscapeController2 vu = new WeatherModel(model.getLocationManager(), "checkForecastForRadarGuide");
                vu.openLandscape(CommonUtils.requireLocationManager(model).getSelectedLocationId());
                WeatherForecast weatherForecast = vu.sunMoonHandler.forecast;
                float zoneOffset = weatherForecast.location.requireInfo().getTimeZone();
                // The window runs from now to the next local midnight: start of the local day plus
                // 24 hours, converted back to UTC with the same zone offset.
                ArrayList intervals = weatherForecast.getIntervalsBetween(
                        Clock2.getCurrentTime(),
                        Clock2.localToUtc(Clock2.getStartOfDay(Clock2.getTimeAtOffset(zoneOffset)) + 24 * 60 * 60 * 1000L, zoneOffset)
                );
                ForecastEntry entry = null;
                int size = intervals.size();
                // Stops at the first interval with precipitation; only whether one exists matters,
                // not which one.
                for (int i = 0; i < size; i++) {
                    ForecastEntry candidate = (ForecastEntry) intervals.get(i);
                    if (candidate.weather.sky.precipitation.hasPrecipitation()) {
                        entry = candidate;
                        break;
                    }
                }
                boolean rainFound = entry != null;
                vu.startListening();
                if (rainFound) {
                    SettingsStore ss2 = AppSettings.generalGroup;
                    int counter = AppSettings.radarButtonGuideRemindCounter;
                    if (counter != 1 && (counter - 1 & counter) == 0) {
                        startGuide2(new RadarButtonGuide(this, 0));
                        return;
                    }
                    int next = counter + 1;
                    ss2.invalidateOnChange(counter, next);
                    AppSettings.radarButtonGuideRemindCounter = next;
                }
            }
        }

        // Identical rule to startFirstGuide2: if it does not start the guide, it advances the
        // counter and falls through to the next checks.
        if (!AppSettings.landscapeButtonTapped && !AppSettings.landscapeWasSelected) {
            AppSettings gs = AppSettings.generalGroup;
            int counter = AppSettings.landscapeDiscoveryGuideRemindCounter;
            if (counter != 1 && (counter - 1 & counter) == 0) {
                startGuide2(new LandscapesDiscoveryGuide(this));
                return;
            }
            gs.setLandscapeDiscoveryGuideRemindCounter(counter + 1);
        }

        FlexibleUpdateGuide gc;

        gc = (FlexibleUpdateGuide) this;
        int sessionThreshold = PaymentReturnGuide.baseCount;
        // Payment-return guide needs a free license, a temporary unlimited user who is not flagged
        // as unable to pay, and the remote config flag.
        if (StoreFeatures.isFreeLicense() && YoModel.billingModel.isTemporaryUnlimitedUser() &&
                !YoModel.INSTANCE.getLicenseManager().isTemporaryUnlimitedUnableToPayRu()) {
            long now1 = Clock2.getCurrentTime();
            long lastShown = AppSettings.paymentIsBackSoonRuGuide.timestamp;
            // Shown again only after PaymentReturnGuide.checkIntervalMs has passed since the
            // stored timestamp, or when no timestamp was recorded.
            if ((Clock2.isNullTime(lastShown) || now1 - lastShown >= PaymentReturnGuide.checkIntervalMs) &&
                    YoModel.INSTANCE.getBillingController().getModel().isTemporaryUnlimitedUser() &&
                    YoModel.INSTANCE.getRemoteConfig().getBoolean("payment_is_back_ru")) {
                LaunchTimerTask paymentGuide = new PaymentReturnGuide(gc);
                paymentGuide.launchOnStart = true;
                gc.startGuide2(paymentGuide);
                return;
            }
        }

        // Storage readiness is logged each time control reaches this point, as the "action"
        // parameter, whether or not the alert is shown.
        boolean storageReady = AppContainer.isStorageReady(AppContextHolder.getContext());
        Map<String, String> p = new HashMap<>();
        p.put("action", TextFormat.ofBoolean(storageReady));
        RsFirebaseAnalytics storageTracker = AnalyticsHolder.analytics;
        if (storageTracker != null) {
            storageTracker.logEvent2("externalStorage", p);
        }
        if (AppSettings.showExternalStorageAlert && storageReady) {
            gc.startGuide2(new DialogController(gc, gc));
            return;
        }

        String locationId = model.getLocationManager().getCurrentLocationId();
        // With landscapes pending and landscape notifications on, the notification guide is shown;
        // with notifications off, all of them are marked notified so the next start does not find
        // them again.
        if (LocationLandscapeUtil.findLandscapesToNotifyAbout(locationId).length != 0) {
            if (NotificationSettings.landscapeEnabled) {
                gc.startGuide2(new NewLandscapesNotificationGuide(gc));
                return;
            }
            LocationLandscapeUtil.markAllLandscapesNotified(locationId);
        }

        int lastSeen = SessionPrefs.version;
        // A pending flag left by an earlier run is handled the same way: it shows the guide or,
        // with notifications off, is cleared.
        if (GarbageMonitor.getBoolean("new_landscapes_notification_pending", false)) {
            if (NotificationSettings.landscapeEnabled) {
                NewLandscapesNotificationGuide xe = new NewLandscapesNotificationGuide(gc);
                xe.pendingNotification = true;
                gc.startGuide2(xe);
                return;
            }
            GarbageMonitor.putBoolean("new_landscapes_notification_pending", false);
        }


        // The promos below each target installs older than a given version code and are skipped
        // once their feature key is seen; the first one that matches returns, so their order is
        // their priority.
        if (AppSettings.getInstallVersionCode() < 1306 &&
                !AppSettings.seenFeatures.contains("unlimitedRadar") &&
                model.getRemoteConfig().getBoolean("show_radar_button")) {
            AbstractDialogScreen ah = new PromoAction(gc, 2);
            ah.getTask().subtitle = LocaleManager.translate("Weather map is free now");
            ah.getTask().message = StringConcat.concat(LocaleManager.translate("See where rain and clouds are moving."), " ", LocaleManager.translate("No limits!"));
            ah.getTask().tag = LocaleManager.translate("Next");
            ah.getTask().label = "radar_preview";
            TimedTask serverTask = ah.getTask();
            serverTask.keyName = StringConcat.concat("http://", StoreFeatures.getCurrentLocale(), "/img/forever/radar_preview");
            serverTask.altKeyName = "ru";
            gc.startGuide2(ah);
            return;
        }

        if (AppSettings.getInstallVersionCode() < 1335 && !AppSettings.seenFeatures.contains("waterOnPhoto")) {
            AbstractDialogScreen ah = new PromoAction(gc, 3);
            ah.getTask().subtitle = LocaleManager.translate("Water on photos is moving now!");
            ah.getTask().message = LocaleManager.translate("The waves reflect the actual wind speed");
            ah.getTask().tag = LocaleManager.translate("Try");
            ah.getTask().label = "venice_water";
            gc.startGuide2(ah);
            return;
        }

        if (LocationInfoCache.getLocationInfo(locationId).isSpecialLocationA() &&
                LocaleManager.isRussianLocale() &&
                !StringUtil.equalsNullSafe(model.getRemoteConfig().getString("sber_publish_url"), "") &&
                !AppSettings.seenFeatures.contains("sberPublish")) {
            AbstractDialogScreen ah = new PromoAction(gc, 1);
            ah.getTask().subtitle = "Сбер версия";
            ah.getTask().message = "Качайте YoWindow для Сбер Бокс и Сбер Портал! Бесплатно и без рекламы.";
            ah.getTask().tag = "OK";
            ah.getTask().label = "sber_gradient";
            TimedTask serverTask = ah.getTask();
            serverTask.keyName = StringConcat.concat("https://", StoreFeatures.getCurrentLocale(), "/img/forever/sber_publish");
            serverTask.altKeyName = "ru";
            // Replaces the tag set above: the translated "Open" when the remote config holds a
            // non-empty publish URL, otherwise the translated "OK".
            ah.getTask().tag = LocaleManager.translate(model.getRemoteConfig().getString("sber_publish_url") != null &&
                    !StringUtil.equalsNullSafe(model.getRemoteConfig().getString("sber_publish_url"), "") ? "Open" : "OK");
            gc.startGuide2(ah);
            return;
        }

        // Subscription offer for one store type, shown to installs up to version 1344 until the
        // offer flag is set.
        if (AppSettings.getInstallVersionCode() <= 1344 && StoreFeatures.storeType == StoreType.RUSTORE && !AppSettings.isRuSubscriptionOffered) {
            LaunchTimerTask ruGuide = new DialogController(gc, 3);
            ruGuide.launchOnStart = true;
            gc.startGuide2(ruGuide);
            return;
        }

        if (AppSettings.getInstallVersionCode() < 1078 && !AppSettings.openAnyLandscapeSeen) {
            AbstractDialogScreen ah = new PromoAction(gc, 0);
            ah.getTask().subtitle = LocaleManager.translate("Open any landscape for free");
            ah.getTask().message = null;
            ah.getTask().tag = LocaleManager.translate("Select a landscape");
            ah.getTask().label = "open_any_landscape";
            gc.startGuide2(ah);
            return;
        }

        // HUD swipe guide when either swipe direction was never used, the swipe-down tutorial was
        // neither completed nor cancelled, and there were at least 15 sessions or getRd() is true.
        if ((!AppSettings.wasHudSwipedUp || !AppSettings.wasHudSwipedDown) &&
                !AppSettings.tutorialSwipeDownComplete &&
                !AppSettings.tutorialSwipeDownCancelled &&
                (SessionPrefs.getSessionCount() >= 15L ||
                        MpLogger.INSTANCE.getRd())) {
            startGuide2(new InstanceHolderController(this));
            return;
        }

        long lastPsiDisplayTimestamp = AdsSettings.INSTANCE.getPsiDisplayTimestamp();
        // True only when a PSI display was recorded less than 60 000 ms ago; for example, a
        // display 30 s ago blocks the rate suggestion on this start.
        boolean skipForNow = !Clock2.isNullTime(lastPsiDisplayTimestamp) &&
                now - lastPsiDisplayTimestamp < 60 * 1000L /* one min ago */;

        if (!StoreFeatures.isSberStore() && AppSettings.isRateExpired() && StoreFeatures.isFreeLicense() &&
                SessionPrefs.getSessionCount() >= 15L &&
                !skipForNow) {
            UpdateSession rateSuggestionGuide = new UpdateSession(this, 4);
            // The static instance is reported if already set, then overwritten with the new guide
            // in any case.
            if (UpdateSession.instance != null) {
                DebugLog.report("ourInstance is not null");
            }
            UpdateSession.instance = rateSuggestionGuide;
            startGuide2(rateSuggestionGuide);
            return;
        }

        String currentLandscapeId = model.getLandscapeManager().resolveLandscapeIdForLocationId("#home");
        // Leaving this block with break, instead of return, lets the sale and report-weather
        // checks below still run; a guide they start replaces the one started here through
        // startGuide2.
        guides:
        {
            if (!AppSettings.seenFeatures.contains("com.yowindow.village2-update")) {
                // A missing entry in the selection map counts as not selected; the promo also
                // needs that landscape not to be the home landscape.
                Boolean villageSelected = (Boolean) SelectedLandscapesSetting.selectedLandscapes.get("com.yowindow.village2");
                if ((villageSelected == null || !villageSelected.booleanValue()) &&
                        !StringUtil.equalsNullSafe(currentLandscapeId, "com.yowindow.village2")) {
                    VillagePromo g = new VillagePromo(gc);
                    TimedTask timedTask = g.getTask();
                    timedTask.title = LocaleManager.translate("Updated");
                    LandscapeInfo v2Info = LandscapeInfoCollection.getOrNull("com.yowindow.village2");
                    String landscapeTitle = v2Info.getManifest().getName();
                    // A landscape without a name reports a failure and returns, so no sale or
                    // report-weather guide is started on this path either.
                    if (landscapeTitle == null) {
                        Checks.fail("Required value was null.");
                        return;
                    }
                    timedTask.subtitle = StringConcat.concat(LocaleManager.translate(landscapeTitle), " - ", LocaleManager.translate("New landscape"));
                    timedTask.message = "\uD83C\uDFE1\uD83D\uDC74\uD83D\uDC75\uD83D\uDC36\uD83D\uDC31\uD83D\uDC37\uD83D\uDC2E";
                    // The id stored on the promo is the same key that is checked in the
                    // seen-features set above.
                    g.selectedLandscapeId = "com.yowindow.village2-update";
                    RsFirebaseAnalytics villageTracker = AnalyticsHolder.analytics;
                    if (villageTracker != null) {
                        villageTracker.logEvent2("village_offer", null);
                    }
                    gc.startGuide2(g);
                    break guides;
                }
            }

            LocationInfo currentInfo = LocationInfoCache.getLocationInfo(model.getLocationManager().getCurrentLocationId());
            SunPositionCalculator sunPositionCalculator = currentInfo.sunCalculator;
            long t = Clock2.getCurrentTime();
            currentInfo.assertThread();
            sunPositionCalculator.updateTime(t);
            // The sun counts as high when the longitude of its computed rotation for the current
            // location exceeds 10.0.
            boolean sunIsHigh = sunPositionCalculator
                    .computeRotation(currentInfo.getEarthPosition()).longitude > 10.0;

            long photoLandscapeDelta;
            // A launch count of -1 disables the offer; otherwise it shows once the session count
            // reaches it, for example 12 sessions with a count of 10, and only while the sun is
            // high.
            if (!AppSettings.photoLandscapeMade && !StoreFeatures.isSberStore() && (photoLandscapeDelta = AppSettings.getOfferLaunchCount("photoLandscape")) != -1L && SessionPrefs.getSessionCount() >= photoLandscapeDelta && sunIsHigh) {
                gc.startGuide2(new LandscapeGuidePrompt(gc));
            } else {
                FragmentActivity activity = gc.getFragment().requireActivity();
                int sdk = Build.VERSION.SDK_INT;
                // The background location permission exists only from API 29 up, so older systems
                // skip this check.
                if (sdk >= 29) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_BACKGROUND_LOCATION") ==
                            PackageManager.PERMISSION_GRANTED) {
                        // A granted permission resets the reminder timestamp to 0.
                        AppSettings.backgroundLocationDisabledGuide.setTimestamp(0L);
                    } else {
                        TimerSettings as = AppSettings.backgroundLocationDisabledGuide;
                        if (as.show) {
                            long now2 = Clock2.getCurrentTime();
                            long lastGuideShowTimestamp = as.timestamp;
                            // 1000 × 60 × 60 × 24 × 2 is 172,800,000 ms, so the reminder repeats
                            // at most every two days, and only while its show flag is on.
                            if (Clock2.isNullTime(lastGuideShowTimestamp) || now2 - lastGuideShowTimestamp >= 1000L * 60 * 60 * 24 * 2 /* in ms */) {
                                boolean isAuthorLandscapeSelected = AuthorLandscapeState.getUiState().findHomeController() != null;
                                boolean isAuthorLandscapeInProgress = AuthorLandscapeState.isInProgress();
                                // The model source is cast to LocationManager2; the guide also
                                // needs an authored landscape in progress or selected as home.
                                if (((LocationManager2) AuthorLandscapeState.getModel().source).hasLocation() &&
                                        (isAuthorLandscapeInProgress || isAuthorLandscapeSelected)) {
                                    gc.startGuide2(new GuideNotification(gc, 1));
                                    break guides;
                                }
                            }
                        }
                    }
                }

                Context context = gc.getFragment().requireContext();
                // Only checked when at least one alarm exists; enabled notifications plus the
                // "alarms" channel reset the reminder timestamp, otherwise the guide repeats at
                // most once per 86,400,000 ms.
                if (sdk >= 29 && AlarmInstance.query(context.getContentResolver(), null, null).size() != 0) {
                    NotificationManagerCompat nmc = NotificationManagerCompat.from(context);
                    boolean notificationsEnabled = nmc.areNotificationsEnabled();
                    boolean channelEnabled = AppContainer.isNotificationChannelEnabled(context, "alarms");
                    if (notificationsEnabled && channelEnabled) {
                        AppSettings.alarmNotificationDisabledGuide.setTimestamp(0L);
                    } else {
                        long now3 = Clock2.getCurrentTime();
                        long lastGuideShowTimestamp = AppSettings.alarmNotificationDisabledGuide.timestamp;
                        if (Clock2.isNullTime(lastGuideShowTimestamp) || now3 - lastGuideShowTimestamp >= 1000L * 60 * 60 * 24 /* in ms */) {
                            boolean hasQuirk = DeviceQuirks.hasQuirk;
                            gc.startGuide2(new UpdateSession(gc, 0));
                            break guides;
                        }
                    }
                }

                long temperatureNotificationMissingDelta = AppSettings.getOfferLaunchCount("temperatureNotificationMissing");
                // Temperature notification guide: enabled in settings but blocked by the system,
                // on a store where isNonSberEnabled() is true, once the session count reaches the
                // offer's launch count (-1 disables it).
                if (NotificationSettings.enabled &&
                        NotificationSettings.systemBlocked &&
                        StoreFeatures.isNonSberEnabled() &&
                        temperatureNotificationMissingDelta != -1L &&
                        SessionPrefs.getSessionCount() >= temperatureNotificationMissingDelta) {
                    gc.startGuide2(new UpdateSession(gc, 3));
                } else {
                    boolean hasQuirk = DeviceQuirks.hasQuirk;
                    // When exact alarms can't be scheduled, all alarm rows are read and the
                    // exact-alarm dialog starts only if one of them is enabled.
                    if (!InputStreamSource.canScheduleExactAlarms2(gc.getFragment().requireContext())) {
                        ContentResolver resolver = gc.getFragment().requireContext().getContentResolver();
                        String[] whereArgs = {null};
                        Cursor cursor = resolver.query(AlarmEditor.CONTENT_URI, AlarmEditor.projection, null, whereArgs, null);

                        List<AlarmEditor> alarms = new LinkedList<AlarmEditor>();
                        if (cursor != null) {
                            // The cursor is closed in finally, so a failing row constructor does
                            // not leak it; a null cursor yields an empty list.
                            try {
                                if (cursor.moveToFirst()) {
                                    do {
                                        AlarmEditor alarm = new AlarmEditor(cursor);
                                        alarms.add(alarm);
                                    }
                                    while (cursor.moveToNext());
                                }
                            } finally {
                                cursor.close();
                            }
                        }

                        if (!alarms.isEmpty()) {
                            Iterator<AlarmEditor> it = alarms.iterator();
                            boolean enabledAlarmFound = false;
                            while (it.hasNext()) {
                                AlarmEditor alarm = it.next();
                                if (alarm.enabled) {
                                    enabledAlarmFound = true;
                                    break;
                                }
                            }

                            if (enabledAlarmFound) {
                                LaunchTimerTask dcb = new DialogController(gc, 0);
                                dcb.launchOnStart = true;
                                gc.startGuide2(dcb);
                                break guides;
                            }
                        }
                    }

                    Context context1 = gc.getFragment().requireContext();
                    // Migration guide for authored landscapes from API 29 up: needs its show flag,
                    // no "landscape_moved_to_storage" flag, a day since the last show and the read
                    // storage permission.
                    if (Build.VERSION.SDK_INT >= 29) {
                        TimerSettings as = AppSettings.authoredLandscapesAndroidQMigrationGuide;
                        if (as.show) {
                            if (!GarbageMonitor.getBoolean("landscape_moved_to_storage", false)) {
                                long now3 = Clock2.getCurrentTime();
                                long timestamp = as.timestamp;
                                if ((Clock2.isNullTime(timestamp) || now3 - timestamp >= 24 * 60 * 60 * 1000L) &&
                                        context1.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                                    String dir = new PhotoLandscapeHelper(context1).getStorageDirectory(1);
                                    File[] listFiles = new File(dir).listFiles();
                                    // A missing or unreadable directory makes listFiles return
                                    // null, which is treated as no files.
                                    if (listFiles == null) {
                                        listFiles = new File[0];
                                    }
                                    List<File> ylaFiles = new ArrayList<>();
                                    for (File f : listFiles) {
                                        if (f.isFile() && TextMatch.endsWith(f.getName(), ".yla", false)) {
                                            ylaFiles.add(f);
                                        }
                                    }
                                    // With no .yla files left there is nothing to migrate, so the
                                    // guide is switched off instead of being shown.
                                    if (ylaFiles.isEmpty()) {
                                        AppSettings.authoredLandscapesAndroidQMigrationGuide.setShow(false);
                                    } else {
                                        gc.startGuide2(new GuideNotification(gc, 0));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The sale and report-weather checks run after the labelled block, whether or not a guide
        // was started inside it.
        model = YoModel.INSTANCE;
        if (model.getLicenseManager().isSaleMode() && model.getLicenseManager().isFree()) {
            long saleNow = Clock2.getCurrentTime();
            SettingsStore ss2 = AppSettings.generalGroup;
            long lastSaleDate = AppSettings.lastSaleDate;
            /*
            show this offer once per 30 days
             */
            if (lastSaleDate == 0L || 1000L * 60 * 60 * 24 * 30 + lastSaleDate < saleNow) {
                ss2.invalidateOnChange(lastSaleDate, saleNow);
                AppSettings.lastSaleDate = saleNow;
                AppSettings.setOfferNextShowTime(0L, "sale");
                AppSettings.getOfferStats("sale").endUs = 4L;
                ss2.invalidate();
            }
            long saleDelta = AppSettings.getOfferLaunchCount("sale");
            // The sale guide shows once the session count reaches the offer's launch count; -1
            // disables it.
            if (saleDelta != -1L && SessionPrefs.getSessionCount() >= saleDelta) {
                startGuide2(new UpdateSession(this, 5));
                return;
            }
        }

        boolean hasQuirk = DeviceQuirks.hasQuirk;
        if (!AppSettings.seenFeatures.contains("reportWeatherButton")) {
            SettingsStore s2 = AppSettings.generalGroup;
            int counter = AppSettings.reportWeatherGuideRemindCounter;
            // Same power-of-two reminder spacing, used until the report weather button is marked
            // as seen.
            if (counter != 1 && (counter - 1 & counter) == 0) {
                RadarButtonGuide sz = new RadarButtonGuide(this, 1);
                sz.guideName = "ugc_weather_button_guide_launch";
                sz.hintText = LocaleManager.translate("Fix Weather");
                sz.buttonName = "reportWeatherButton";
                startGuide2(sz);
                return;
            }
            int next = counter + 1;
            s2.invalidateOnChange(counter, next);
            AppSettings.reportWeatherGuideRemindCounter = next;
        }
    }

    /**
     * Starts the guide, cancelling the current one if there is any.
     */
    public final void startGuide2(BaseGuide guide) {
        MpLoggerKt.d("GuideController", "startGuide: " + guide);
        BaseGuide previous = currentGuide;
        if (previous != null) {
            MpLoggerKt.severe("startGuide(), currentGuide is not null, value=" + previous + ", cancelled");
            // Only one guide runs at a time: the previous one is asked to finish before the new
            // one becomes current.
            previous.requestFinish();
        }

        // currentGuide is assigned before start() so code run from start() already sees the new
        // guide as current.
        currentGuide = guide;
        guide.start();
    }

    public final void startInspectorTutorial() {
        if (inspectorStarted) {
            DebugLog.report("Inspector tutorial was already started");
            return;
        }

        inspectorStarted = true;

        DialogController guide;
        // The inspector tutorial's observer is the inspectorListener built in the constructor.
        guide = new DialogController(this);
        guide.observers.add(inspectorListener);
        startGuide2(guide);
    }
}
