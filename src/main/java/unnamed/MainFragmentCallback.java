/*
 * Bundles many of the main fragment's callbacks into one ScopeInitializer, and kind picks the
 * branch that invoke runs. The branches handle the back press and its optional exit-ad dialog,
 * closing location search, speech recognition results, the return from the radar and weather
 * settings windows, load errors, the ongoing notification check and the store rate page. Most
 * branches take an IntentExtras. Several of them read args[0] as a Boolean and call
 * fragment.onAfterNativeActivityClosed2 when it is true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.activity.MainActivity;
import yo.app.view.ads.ExitAdController;
import yo.app.view.ads.PopupAdController;
import yo.host.service.OngoingNotificationService;
import yo.lib.mp.model.LicenseManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.YoModelHelper;
import yo.lib.mp.model.options.DebugOptions;

public final class MainFragmentCallback implements ScopeInitializer {
    /**
     * Selects the branch in invoke: 0 to 10 have their own cases, and any other value opens the
     * store rate page.
     */
    public final int kind;
    public final MainFragment fragment;

    public MainFragmentCallback(MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object ignored) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        MainFragment fragment = this.fragment;
        switch (kind) {
            // Back press. A true argument returns at once. Otherwise the back stack controller
            // gets the first chance to consume the press.
            case 0: {
                if (((Boolean) ignored).booleanValue()) {
                    return unit;
                }
                // Checks that the call is on the main engine's thread before any fragment state is
                // read.
                EngineLocator.main().checkThread();
                if (fragment.getBackStackController().handleBackPressed()) {
                    return unit;
                }
                // Configuration orientation 1 is portrait, so a tablet in landscape never gets the
                // exit dialog.
                int i = fragment.getWindowController().requireActivity2().getResources().getConfiguration().orientation;
                YoModel yoModel = YoModel.INSTANCE;
                // Minimum session count, taken from remote config, before the exit ad may show.
                long l = yoModel.getRemoteConfig().getLongParameter("exit_ad_minimal_launch_count");
                LicenseManager licenseManager = yoModel.getLicenseManager();
                // The exit dialog is considered only for free or temporarily unlimited users, when
                // premium can be bought and the license is not a trial.
                if (licenseManager.isFree() || YoModel.billingModel.isTemporaryUnlimitedUser()) {
                    if (StoreFeatures.isPremiumAvailable() && !licenseManager.isTrial()) {
                        AppSettings appSettings = AppSettings.INSTANCE;
                        appSettings.getClass();
                        // Example: with the threshold at 3 and a session count of 2, the dialog is
                        // skipped unless MpLogger's rd flag is set, and control falls through to
                        // the activity's exit handling.
                        if (AppSettings.showExitConfirmation && !DebugOptions.INSTANCE.isSplashAdsDisabled() && (i == 1 || !DeviceQuirks.isTablet())
                                && (SessionPrefs.getSessionCount() >= l || MpLogger.INSTANCE.getRd())) {
                            ExitAdController exitAdController = fragment.exitAdController;
                            if (exitAdController == null) {
                                AppUtilsKt.throwUninitialized("exitAdController");
                                throw null;
                            }
                            exitAdController.openDialog();
                            return unit;
                        }
                    }
                }
                // Every path that does not open the dialog hands the exit to MainActivity; the
                // cast throws ClassCastException if the activity is of another type.
                FragmentActivity activity = fragment.requireActivity();
                activity.getClass();
                ((MainActivity) activity).handleExitBack();
                return unit;
            }
            case 1: {
                // The Boolean argument goes unchanged to closeLocationSearch.
                fragment.closeLocationSearch(((Boolean) ignored).booleanValue());
                return unit;
            }
            case 2: {
                // Speech recognition result. It is applied only while the location search fragment
                // exists and is visible.
                IntentExtras intentExtras = (IntentExtras) ignored;
                intentExtras.getClass();
                LocationSearchFragment locationSearchFragment = fragment.getLocationSearchFragment();
                MpLoggerKt.p("After speech recognize, fragment=" + locationSearchFragment + ", fragment.isVisible=" + (locationSearchFragment != null ? Boolean.valueOf(locationSearchFragment.isVisible()) : null));
                if (locationSearchFragment != null && locationSearchFragment.isVisible()) {
                    fragment.onAfterNativeActivityClosed2();
                    // When flag is set, the intent is required, and a missing one goes to
                    // throwIllegalState.
                    if (intentExtras.flag) {
                        Intent data = intentExtras.intent;
                        if (data == null) {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return null;
                        }
                        // Only the first recognized phrase is used; a null or empty list leaves
                        // the search text as it was.
                        ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        if (results != null && !results.isEmpty()) {
                            String text = results.get(0);
                            LocationSearchController searchController = locationSearchFragment.controller;
                            searchController.getClass();
                            text.getClass();
                            // ignoreTextChange is raised just around the setValue call and lowered
                            // right after, so it reads true only during this programmatic update.
                            searchController.ignoreTextChange = true;
                            searchController.searchText.setValue(text);
                            searchController.ignoreTextChange = false;
                        }
                    }
                }
                return unit;
            }
            case 3: {
                IntentExtras intentExtras2 = (IntentExtras) ignored;
                intentExtras2.getClass();
                // args[0] must be a non-null Boolean; getClass throws NullPointerException when it
                // is null.
                Object obj = intentExtras2.args[0];
                obj.getClass();
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MpLoggerKt.p("onRadarClose, isAfterNativeWindow=" + booleanValue);
                if (booleanValue) {
                    fragment.onAfterNativeActivityClosed2();
                }
                return unit;
            }
            case 4: {
                // A null error needs no handling; any error is passed, with the fragment, to
                // LoadErrorHandler.
                RsError rsError = (RsError) ignored;
                if (rsError != null) {
                    LoadErrorHandler.handle(fragment);
                    return unit;
                }
                return unit;
            }
            case 5: {
                ((IntentExtras) ignored).getClass();
                fragment.onAfterNativeActivityClosed2();
                return unit;
            }
            case 6: {
                ((IntentExtras) ignored).getClass();
                fragment.onAfterNativeActivityClosed2();
                return unit;
            }
            case 7: {
                IntentExtras intentExtras3 = (IntentExtras) ignored;
                intentExtras3.getClass();
                // A non-null intent makes the host model's location manager invalidate and then
                // apply, in that order.
                if (intentExtras3.intent != null) {
                    AuthorLandscapeState authorLandscapeState = AuthorLandscapeState.INSTANCE;
                    LocationManager2 locationManager2 = (LocationManager2) AuthorLandscapeState.getModel().locationManager;
                    locationManager2.invalidate();
                    locationManager2.apply();
                }
                // A count of 1 opens the send-weather dialog. Any other count asks the popup ad
                // controller, when there is one, to show.
                if (intentExtras3.count == 1) {
                    fragment.openSendWeatherDialog();
                } else {
                    PopupAdController popupAdController = fragment.getWindowController().popupAdController;
                    if (popupAdController != null) {
                        popupAdController.requestShow();
                    }
                }
                // System UI visibility is reapplied before the native-window check runs.
                fragment.applySystemUiVisibility();
                Object obj2 = intentExtras3.args[0];
                obj2.getClass();
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                MpLoggerKt.p("after weather settings, isAfterNativeWindow=" + booleanValue2);
                if (booleanValue2) {
                    fragment.onAfterNativeActivityClosed2();
                }
                return unit;
            }
            case 8: {
                ((IntentExtras) ignored).getClass();
                fragment.onAfterNativeActivityClosed2();
                return unit;
            }
            case 9: {
                IntentExtras intentExtras4 = (IntentExtras) ignored;
                intentExtras4.getClass();
                // Same location refresh as branch 7, without the dialog or ad step.
                if (intentExtras4.intent != null) {
                    AuthorLandscapeState authorLandscapeState2 = AuthorLandscapeState.INSTANCE;
                    LocationManager2 locationManager22 = (LocationManager2) AuthorLandscapeState.getModel().locationManager;
                    locationManager22.invalidate();
                    locationManager22.apply();
                }
                fragment.applySystemUiVisibility();
                Object obj3 = intentExtras4.args[0];
                obj3.getClass();
                boolean booleanValue3 = ((Boolean) obj3).booleanValue();
                MpLoggerKt.p("openCurrentWeatherSettings(), isAfterNativeWindow=" + booleanValue3);
                if (booleanValue3) {
                    fragment.onAfterNativeActivityClosed2();
                }
                return unit;
            }
            case 10: {
                ((EventWrapper) ignored).getClass();
                // With no pending ongoing-notification task there is nothing to cancel or log.
                Task4 task = fragment.ongoingNotificationTask;
                if (task == null) {
                    return unit;
                }
                // The field is cleared before cancelling, so a later call finds no task and
                // returns at once.
                fragment.ongoingNotificationTask = null;
                task.cancel();
                // The rest only gathers diagnostics: it needs debug mode, and it logs only when
                // OngoingNotificationService.debug is also set.
                if (!yo.lib.mp.model.options.DebugOptions.INSTANCE.isDebugMode()) {
                    return unit;
                }
                Context contextRequireContext = fragment.requireContext();
                contextRequireContext.getClass();
                // Reads whether the channel named prima is enabled and whether the app may post
                // notifications at all.
                boolean channelEnabled = AppContainer.isChannelEnabled(contextRequireContext, "prima");
                Context contextRequireContext2 = fragment.requireContext();
                contextRequireContext2.getClass();
                boolean zAreNotificationsEnabled = NotificationManagerCompat.from(contextRequireContext2).areNotificationsEnabled();
                if (!OngoingNotificationService.debug) {
                    return unit;
                }
                MpLoggerKt.p("MainFragment.onValidateOngoingNotification(): enabled=" + NotificationSettings.enabled + ", shown=" + OngoingNotificationController.notificationShown + ", channel=" + channelEnabled + ", notif=" + zAreNotificationsEnabled);
                return unit;
            }
            default: {
                // The default branch opens the store rate page from the fragment's activity,
                // whatever the argument.
                RsError rsError2 = (RsError) ignored;
                FragmentActivity activity2 = fragment.requireActivity();
                activity2.getClass();
                YoModelHelper.openStoreRatePage(activity2);
                return unit;
            }
        }
    }
}
