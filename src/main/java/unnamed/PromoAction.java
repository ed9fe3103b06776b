/*
 * Runs one of four promotions, chosen by actionType. Type 0 opens the landscape organizer, 1 opens
 * a URL from remote config, 2 starts a radar guide, and any other value posts a runner on the
 * host's scheduler. onUpdate finishes the guide once it has started, the same way for every type.
 * logOffered records the promotion as seen and logs an analytics event, but only once the task has
 * expired.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class PromoAction extends AbstractDialogScreen {
    public final int actionType;

    public PromoAction(GuideController guide, int i) {
        super(guide);
        this.actionType = i;
    }

    @Override
    public final void onAction() {
        int type = this.actionType;
        GuideController guide = this.host;
        switch (type) {
            case 0:
                YoWindowApp.openLandscapeOrganizerWithDefaults(guide.host, null, null, null, 7);
                return;
            case 1:
                String str = YoModel.INSTANCE.getRemoteConfig().getString("sber_publish_url");
                // When remote config has no URL, nothing opens.
                if (str != null) {
                    DeviceQuirks.openUrl(str);
                }
                return;
            case 2:
                LaunchTimerTask task = new RadarButtonGuide(guide, 0);
                // launchOnStart is set before the guide is handed to startGuide2.
                task.launchOnStart = true;
                guide.startGuide2(task);
                return;
            default:
                // The default type posts its runner to the scheduler rather than running it
                // directly.
                CallbackScheduler scheduler = guide.host.getScheduler();
                ActionRunner4 runner = new ActionRunner4(this, 21);
                ((ThreadBoundObject) scheduler).post(runner);
                return;
        }
    }

    @Override
    public final void onUpdate() {
        int type = this.actionType;
        switch (type) {
            case 0:
                // Every branch does the same thing: finish the guide once it has started, and
                // otherwise wait.
                if (started) {
                    finishGuide();
                    return;
                }
                return;
            case 1:
                if (started) {
                    finishGuide();
                    return;
                }
                return;
            case 2:
                if (started) {
                    finishGuide();
                    return;
                }
                return;
            default:
                if (started) {
                    finishGuide();
                    return;
                }
                return;
        }
    }

    @Override
    public final void logOffered() {
        int type = this.actionType;
        switch (type) {
            case 0:
                // Each branch acts only once the task has expired, and skips analytics when no
                // instance is held. Type 0 also reports the old and new setting value to the
                // general group before setting the flag.
                if (getTask().isExpired()) {
                    AppSettings.generalGroup.invalidateOnChange(Boolean.valueOf(AppSettings.openAnyLandscapeSeen), Boolean.TRUE);
                    AppSettings.openAnyLandscapeSeen = true;
                    RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    if (analytics != null) {
                        analytics.logEvent2("open_any_landscape_offered", null);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (getTask().isExpired()) {
                    AppSettings.markFeatureSeen("sberPublish");
                    RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    if (analytics != null) {
                        analytics.logEvent2("sber_publish_seen", null);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (getTask().isExpired()) {
                    AppSettings.markFeatureSeen("unlimitedRadar");
                    RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    if (analytics != null) {
                        analytics.logEvent2("unlimited_radar_seen", null);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (getTask().isExpired()) {
                    AppSettings.markFeatureSeen("waterOnPhoto");
                    RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    if (analytics != null) {
                        analytics.logEvent2("water_on_photo_seen", null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
