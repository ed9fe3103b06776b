/*
 * Guide dialog promoting one fixed landscape. The constructor labels the task and fills its
 * subtitle, message and tag with translated text. onAction selects the landscape, onUpdate
 * finishes the guide once started, and logOffered records the offer after the task expires.
 */
package unnamed;

import java.util.HashMap;

import yo.lib.mp.model.landscape.LandscapeInfoCollection;

public final class VillagePromo extends AbstractDialogScreen {
    public final String landscapeId;
    public String selectedLandscapeId;

    public VillagePromo(GuideController guideController) {
        super(guideController);

        String id;

        id = "com.yowindow.village2";
        landscapeId = id;

        // selectedLandscapeId starts equal to landscapeId and is the id logOffered reports.
        selectedLandscapeId = landscapeId;

        getTask().label = "village_promo_512";

        // The manifest name must be present; a null name stops construction through
        // throwIllegalState.
        String manifestName = LandscapeInfoCollection.get(landscapeId).getManifest().getName();

        if (manifestName == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            throw null;
        }

        TimedTask task = getTask();

        String subtitle = LocaleManager.translate(manifestName);
        task.subtitle = subtitle;

        TimedTask task2 = getTask();

        String messageTemplate = LocaleManager.translate("New landscape");
        task2.message = messageTemplate;

        TimedTask task3 = getTask();

        String tag = LocaleManager.translate("Open");
        task3.tag = tag;
    }

    @Override
    public final void onAction() {
        host.host.selectLandscape(landscapeId);
    }

    @Override
    public final void onUpdate() {
        if (started) {
            finishGuide();
        }
    }

    @Override
    public final void logOffered() {
        TimedTask task = getTask();
        boolean expired = task.isExpired();
        // Only an expired task is marked seen and logged; with no analytics instance, the seen
        // mark is still stored but no event is sent.
        if (expired) {
            AppSettings.markFeatureSeen(selectedLandscapeId);

            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("featureId", selectedLandscapeId);

            RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
            if (analytics == null) {
                return;
            }
            String eventName = "new_landscape_offered";
            analytics.logEvent2(eventName, params);
        }
    }
}
