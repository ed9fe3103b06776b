package unnamed;

import yo.lib.mp.model.YoModel;

/**
 * Guide step for one promo: 0 opens the landscape organizer, 1 the publish URL, 2 the radar task,
 * any other value posts a follow-up action.
 */
public final class PromoAction extends GuideStep {
    public final int actionType;

    public PromoAction(GuideController guide, int i) {
        super(guide);
        this.actionType = i;
    }

    @Override
    public final void execute() {
        int type = this.actionType;
        GuideController guide = this.guide;
        switch (type) {
            case 0:
                YoWindowApp.openLandscapeOrganizerWithDefaults(guide.host, null, null, null, 7);
                return;
            case 1:
                String str = YoModel.INSTANCE.getRemoteConfig().getString("sber_publish_url");
                // Nothing opens when the remote config has no URL.
                if (str != null) {
                    DeviceQuirks.openUrl(str);
                }
                return;
            case 2:
                LaunchTimerTask task = new RadarButtonGuide(guide.host.getTaskRunner(), 0);
                task.launchOnStart = true;
                guide.host.getTaskRunner().run(task);
                return;
            default:
                CallbackScheduler scheduler = guide.host.getScheduler();
                ActionRunner4 runner = new ActionRunner4(this, 21);
                ((AbstractScheduler) scheduler).post(runner);
                return;
        }
    }

    @Override
    public final void onEnd() {
        int type = this.actionType;
        switch (type) {
            case 0:
                if (started) {
                    finish();
                    return;
                }
                return;
            case 1:
                if (started) {
                    finish();
                    return;
                }
                return;
            case 2:
                if (started) {
                    finish();
                    return;
                }
                return;
            default:
                if (started) {
                    finish();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStart() {
        int type = this.actionType;
        switch (type) {
            case 0:
                if (getCondition().isMet()) {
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
                if (getCondition().isMet()) {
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
                if (getCondition().isMet()) {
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
                if (getCondition().isMet()) {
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
