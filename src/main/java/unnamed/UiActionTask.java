/*
 * One action for an AndroidWindow, chosen by caseIndex, used both as a no-argument callback and,
 * through invoke, as a factory for window helpers. Cases 0 to 2 close out ad popups and clear
 * popupShowing. Case 5 decides whether to show an ad after the splash and then shows an app-open
 * ad, a native popup or an interstitial, passing new instances for cases 0 to 2 as close
 * callbacks. Cases 7 to 11 build helper objects; the rest forward to the window, the location
 * tracker or the main and GL threads, and cases 6, 12, 15 and the default do nothing while the
 * window is paused.
 */
package unnamed;

import android.content.Intent;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.app.view.ads.AndroidNativePopupAdController;
import yo.app.view.ads.AndroidSimpleNativePopupAdController;
import yo.app.view.ads.PopupAdController;
import yo.host.ui.alarm.AlarmListActivity;
import yo.lib.mp.model.YoAdvertising;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.ad.AndroidAppOpenAdOwner;
import yo.lib.mp.model.ad.AppOpenAdOwner;
import yo.lib.mp.model.ad.NativeSplashAdOwner;
import yo.lib.mp.model.options.AdsSettings;
import yo.lib.mp.model.options.DebugOptions;

public final class UiActionTask implements NoArgAction, EventCallback {
    /**
     * Selects the branch of invoke; any index not listed there falls to the default.
     */
    public final int caseIndex;
    public final AndroidWindow window;

    public UiActionTask(AndroidWindow window, int i) {
        this.caseIndex = i;
        this.window = window;
    }

    /** As a listener of a no-argument signal (the license manager's onChange). */
    @Override
    public final void onEvent() {
        invoke();
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        final AndroidWindow window = this.window;
        switch (this.caseIndex) {
            // Close callback for the app-open ad shown by case 5.
            case 0:
                RsFirebaseAnalytics it = AnalyticsHolder.analytics;
                if (it != null) {
                    it.logEvent2("app_open_ad_close", null);
                }
                YoWindowApp.afterNativeWindowClosed(window);
                window.popupShowing = false;
                return unit;
            // Second callback given to showAd alongside case 0; it closes the same way without
            // logging.
            case 1:
                YoWindowApp.afterNativeWindowClosed(window);
                window.popupShowing = false;
                return unit;
            // Close callback for the native popup dialog opened by case 5.
            case 2:
                RsFirebaseAnalytics it2 = AnalyticsHolder.analytics;
                if (it2 != null) {
                    it2.logEvent2("popup_ad_close", null);
                }
                window.popupShowing = false;
                return unit;
            case 3:
                // Queues a case-4 task through the main thread's cancelPost rather than opening
                // the alarm list directly.
                EngineLocator.main().cancelPost(new UiActionTask(window, 4));
                return unit;
            case 4:
                Intent intent = new Intent(window.context, AlarmListActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                // AlarmListActivity in the task instead of stacking another one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                window.context.startActivity(intent);
                return unit;
            case 5:
                YoModel model = YoModel.INSTANCE;
                // Each guard from here ends the action with no ad: ads off in the license,
                // psiState 2, a popup already showing or a positive launchCount, no ad requests or
                // remote config off, skipPsi, no network, display timeout not expired, or
                // splashBlocked.
                if (!model.getLicenseManager().getAreAdsEnabled()) {
                    return unit;
                }
                if (window.psiState == 2) {
                    return unit;
                }
                boolean launched = window.launchCount > 0;
                if (window.popupShowing || launched) {
                    return unit;
                }
                YoAdvertising yoAdvertising = YoModel.ad;
                if (!yoAdvertising.getCanRequestAds() || !model.getRemoteConfig().toShowPostSplashInterstitial()) {
                    return unit;
                }
                AppSettings.INSTANCE.getClass();
                if (AppSettings.skipPsi) {
                    return unit;
                }
                if (!NetworkConnectivity.isNetworkAvailable()) {
                    return unit;
                }
                if (!AndroidWindow.isPsiDisplayTimeoutExpired()) {
                    return unit;
                }
                if (window.splashBlocked) {
                    return unit;
                }
                // With MpLogger's rd flag set, the debug option, psiState 1 and buy-unlimited
                // checks are all skipped.
                if (!MpLogger.INSTANCE.getRd()) {
                    if (DebugOptions.INSTANCE.isSplashAdsDisabled()) {
                        return unit;
                    }
                    if (window.psiState == 1 && window.getPrimaryState().view != null) {
                        return unit;
                    }
                    AppOpenAdOwner appOpenAdOwner;
                    // The buy-unlimited timeout applies only when neither a loaded unexpired
                    // app-open ad nor a loaded native splash ad is ready; a missing native splash
                    // owner throws.
                    if (!yoAdvertising.areAppOpenAdsEnabled() || (appOpenAdOwner = yoAdvertising.getAppOpenOwner()) == null
                            || !appOpenAdOwner.isLoadedUnexpired()) {
                        NativeSplashAdOwner nativeSplashAdOwner = yoAdvertising.getNativeSplashOwner();
                        if (nativeSplashAdOwner == null) {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return null;
                        }
                        if (!nativeSplashAdOwner.isLoaded()) {
                            long psiBuyUnlimitedTimestamp = AdsSettings.INSTANCE.getPsiBuyUnlimitedTimestamp();
                            long longParameter = model.getRemoteConfig().getLongParameter("psi_buy_unlimited_timeout_sec");
                            // E.g. a timeout of 3600 seconds suppresses the ad until 3,600,000 ms
                            // after the stamp that the interstitial branch below writes; a null
                            // stamp never suppresses.
                            if (!Clock2.isNullTime(psiBuyUnlimitedTimestamp)
                                    && Clock2.getCurrentTime() < (longParameter * 1000) + psiBuyUnlimitedTimestamp) {
                                return unit;
                            }
                        }
                    }
                }
                AdsSettings adsSettings = AdsSettings.INSTANCE;
                // From here an ad is committed: the display time is stamped and popupShowing
                // blocks further attempts until a close callback from cases 0 to 2 clears it.
                adsSettings.timestampPsiDisplay();
                window.popupShowing = true;
                // A loaded unexpired app-open ad wins; otherwise its load starts if idle, and this
                // attempt falls through to the native splash or interstitial path.
                if (yoAdvertising.areAppOpenAdsEnabled()) {
                    AppOpenAdOwner openAdOwner = yoAdvertising.getAppOpenOwner();
                    AndroidAppOpenAdOwner androidAppOpenAdOwner = (AndroidAppOpenAdOwner) openAdOwner;
                    if (androidAppOpenAdOwner.isLoadedUnexpired()) {
                        YoWindowApp.beforeNativeWindowOpen(window);
                        RsFirebaseAnalytics it3 = AnalyticsHolder.analytics;
                        if (it3 != null) {
                            it3.logEvent2("app_open_ad_open", null);
                        }
                        androidAppOpenAdOwner.showAd(window.requireActivity2(), new UiActionTask(window, 0), new UiActionTask(window, 1));
                        return unit;
                    }
                    if (!androidAppOpenAdOwner.isLoading()) {
                        androidAppOpenAdOwner.load();
                    }
                }
                NativeSplashAdOwner nativeSplashAdOwner2 = yoAdvertising.getNativeSplashOwner();
                if (nativeSplashAdOwner2 == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return null;
                }
                if (nativeSplashAdOwner2.isLoaded()) {
                    RsFirebaseAnalytics it4 = AnalyticsHolder.analytics;
                    if (it4 != null) {
                        it4.logEvent2("popup_ad_open", null);
                    }
                    AndroidNativePopupAdController c = window.nativePopupAdController;
                    // The native popup controller is created on first need and kept on the window
                    // for later popups.
                    if (c == null) {
                        Object activityContext = window.getActivityContext();
                        // The popup belongs to the window's fragment, which is the MainFragment here.
                        c = new AndroidSimpleNativePopupAdController((MainFragment) window.getFragment());
                        window.nativePopupAdController = c;
                    }
                    c.openDialog(new UiActionTask(window, 2));
                } else {
                    // Without a loaded native splash ad the app's own interstitial shows, and the
                    // buy-unlimited stamp is written, starting the timeout checked above.
                    PopupAdController popupAdController = window.popupAdController;
                    if (popupAdController == null) {
                        popupAdController = new PopupAdController(window);
                        window.popupAdController = popupAdController;
                    }
                    popupAdController.showYoInterstitial(new InterstitialCallback(window, 7));
                    adsSettings.timestampPsiBuyUnlimited();
                }
                return unit;
            case 6:
                // Skipped while paused; otherwise posts a ModeInvoker with the license's limited
                // days count, then dispatches a LandscapeListenerTask, both through the window's
                // GL thread controller.
                if (window.paused) {
                    return unit;
                }
                int limitedDaysCount = YoModel.INSTANCE.getLicenseManager().getLimitedDaysCount();
                ((DelayedCallbackQueue) window.getGlThreadController()).cancelPost(new ModeInvoker(window, limitedDaysCount, 0));
                ((GlSurfaceEventQueue) window.getGlThreadController()).dispatchEvent(new LandscapeListenerTask(window));
                return unit;
            case 7:
                // These cases return a newly built helper for the window instead of UnitValue.
                return new FirstRunGuide(window);
            case 8:
                return new SecondRunGuide(window);
            case 9:
                return new TutorialController(window);
            case 10:
                return new FlexibleUpdateGuide(window);
            case 11:
                return new DiagnosticReport(window);
            case 12:
                if (window.paused) {
                    return unit;
                }
                YoModel.INSTANCE.getLocationManager().tracker.resume();
                return unit;
            case 13:
                MpLoggerKt.p("onRandomLandscapeChange(), currentId=" + YoModel.INSTANCE.getLandscapeManager().getRandomController().getCurrentId());
                // Unlike the default case, this runs even while paused and first logs the random
                // controller's current id.
                window.updateRandomLandscape(false);
                return unit;
            case 14:
                window.startLandscapeSession();
                return unit;
            case 15:
                if (window.paused) {
                    return unit;
                }
                window.windowController.refresh();
                return unit;
            default:
                if (window.paused) {
                    return unit;
                }
                window.updateRandomLandscape(false);
                return unit;
        }
    }
}
