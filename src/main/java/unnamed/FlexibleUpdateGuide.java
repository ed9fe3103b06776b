/*
 * Chooses which guide to start, in priority order: a notification-permission guide, an in-app
 * update offer, the inspector tutorial, then the first guide. canStartGuide asks for notification
 * permission on API 33 and later when notifications are disabled and were never requested, but
 * only on certain reminder counts; on other counts it advances the counter. It then falls through
 * to shouldOfferUpdate, which offers an update when remote config reports a release whose version
 * code differs from the last one offered. start runs the new landscapes guide on demand.
 */
package unnamed;

import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.YoRemoteConfig;
import yo.lib.mp.model.options.UiOptions;

public final class FlexibleUpdateGuide extends GuideController {
    public final TaskEventHandler2 checkAction;

    public FlexibleUpdateGuide(AndroidWindow host) {
        super(host);
        // Handler kind 6 is registered as an observer of the notification-permission guide in
        // canStartGuide.
        this.checkAction = new TaskEventHandler2(this, 6);
    }

    @Override
    public final boolean canStartGuide() {
        boolean shouldRequestPermission = Build.VERSION.SDK_INT >= 33 &&
                Platform.supportsNotifications() &&
                !NotificationManagerCompat.from(AppContextHolder.getContext()).areNotificationsEnabled();

        if (shouldRequestPermission) {
            JsonTreeNode tree = AppSettings.generalGroup;

            boolean requestedOnce = AppSettings.isNotificationPermissionRequested;
            if (!requestedOnce) {
                int counter = AppSettings.notificationPermissionGuideRemindCounter;
                // Show the guide only when the counter is a power of two (except 1)
                boolean isPowerOfTwo = counter != 1 && (counter - 1 & counter) == 0;

                if (isPowerOfTwo) {
                    NotificationPermissionGuide guide = new NotificationPermissionGuide(
                            this, 2
                    );
                    guide.observers.add(this.checkAction);
                    startGuide2(guide);
                    // This path leaves the reminder counter unchanged.
                    return true;
                }

                int newCounter = counter + 1;
                // A skipped reminder advances the counter, so 4 becomes 5 and the guide shows
                // again only when the count reaches 8.
                tree.invalidateOnChange(counter, newCounter);
                AppSettings.notificationPermissionGuideRemindCounter = newCounter;
            }
        }

        // Reached when permission is not needed, was already requested, or the count was skipped.
        return shouldOfferUpdate();
    }

    public final boolean shouldOfferUpdate() {
        MainFragment fragment = getGuideState();

        // An update is offered only if the fragment has an app update controller and the store
        // supports in-app updates. Otherwise control falls through to the tutorial check.
        if (fragment.appUpdateController != null && StoreFeatures.supportsInAppUpdate()) {
            YoRemoteConfig config = YoModel.INSTANCE.getRemoteConfig();

            MpLoggerKt.p(
                    "FlexibleAppUpdateGuide.need(), remoteConfig.isNewReleaseAvailable()=" +
                            config.isNewReleaseAvailable() +
                            ", release_version_code=" +
                            config.getReleaseVersionCode()
            );

            if (config.isNewReleaseAvailable()) {
                long releaseCode = config.getReleaseVersionCode();

                long lastOfferCode = AppUpdateSettings.lastOfferVersionCode;
                MpLoggerKt.p(
                        "FlexibleAppUpdateGuide.need(), lastOfferVersionCode=" +
                                lastOfferCode
                );

                // Comparing with the last offered version code keeps the same release from being
                // offered again. The stored code is not changed here.
                if (lastOfferCode != releaseCode) {
                    startGuide2(new UpdateSession(this, 2));
                    return true;
                }
            }
        }

        boolean tutorialDone = AppSettings.tutorialInspectorComplete;
        // The inspector tutorial starts only if it was never completed and the HUD inspector is
        // hidden.
        if (!tutorialDone && !UiOptions.Hud.inspector.isVisible()) {
            startInspectorTutorial();
            return true;
        }

        // Starting the first guide still returns false; only the other three guide paths return
        // true.
        startFirstGuide2();
        return false;
    }

    public final MainFragment getGuideState() {
        // The result of requireFragment is cast to MainFragment, so the host must hold one.
        return (MainFragment) this.host.requireFragment();
    }

    /**
     * Starts the new landscapes guide on demand (the debug menu's "newLandscapesGuide"): with
     * forceShow it runs whatever the landscape notification setting says, as startGuides would
     * otherwise gate it.
     */
    public final void start(GuideOptions options) {
        if (!options.forceShow && !NotificationSettings.landscapeEnabled) {
            return;
        }
        NewLandscapesNotificationGuide guide = new NewLandscapesNotificationGuide(options.guide);
        startGuide2(guide);
    }
}
