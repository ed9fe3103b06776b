/*
 * Runs one step of a landscape discovery guide, chosen by the step number given at construction;
 * steps chain by creating new PresenterTask objects for later steps. Step 1 shows a tooltip on the
 * landscape button whose callback is step 3. Step 3 posts step 4 to the main dispatcher, and step
 * 4 completes the guide state and opens the landscape organizer with extras. Steps 0 and 2, and
 * any other number, tear the guide down, and most steps first check the presenter's disposed flag.
 */
package unnamed;

import java.util.HashMap;

public final class PresenterTask implements NoArgAction {
    public final int step;
    public final LandscapesDiscoveryGuide presenter;

    public PresenterTask(LandscapesDiscoveryGuide landscapesDiscoveryGuide, int i) {
        this.step = i;
        this.presenter = landscapesDiscoveryGuide;
    }

    @Override
    public final Object invoke() {
        int i = this.step;
        LandscapesDiscoveryGuide landscapesDiscoveryGuide = this.presenter;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                if (!landscapesDiscoveryGuide.disposed) {
                    TooltipGuide tooltipGuide = landscapesDiscoveryGuide.tooltipGuide;
                    if (tooltipGuide != null) {
                        tooltipGuide.hide(1);
                    } else {
                        // With no tooltip to hide, disposal is deferred to step 2 through the main
                        // dispatcher rather than run inline.
                        EngineLocator.main().post(new PresenterTask(landscapesDiscoveryGuide, 2));
                    }
                }
                return unit;
            case 1:
                if (!landscapesDiscoveryGuide.disposed) {
                    TooltipGuide tooltipGuide2 = new TooltipGuide(landscapesDiscoveryGuide.getScope().getLandscapeButton(), new PresenterTask(landscapesDiscoveryGuide, 3));
                    String title = landscapesDiscoveryGuide.title;
                    // A missing title becomes the empty string, so the label is never set to null.
                    if (title == null) {
                        title = "";
                    }

                    tooltipGuide2.labelText = title;
                    tooltipGuide2.step = landscapesDiscoveryGuide.stage;
                    // Guide signals from the tooltip go to the presenter's scheduler. The tooltip
                    // is stored only after show(), which lets step 0 hide it later.
                    tooltipGuide2.guideSignal.subscribe(landscapesDiscoveryGuide.scheduler);
                    tooltipGuide2.show();
                    landscapesDiscoveryGuide.tooltipGuide = tooltipGuide2;
                }
                return unit;
            case 2:
                landscapesDiscoveryGuide.dispose();
                return unit;
            case 3:
                // Step 3 only defers the real work to step 4 on the main dispatcher.
                EngineLocator.main().post(new PresenterTask(landscapesDiscoveryGuide, 4));
                return unit;
            case 4:
                LandscapesDiscoveryGuide landscapesDiscoveryGuide2 = this.presenter;
                boolean finished = landscapesDiscoveryGuide2.disposed;
                GuideController controller = landscapesDiscoveryGuide2.host;
                // If the guide is already disposed by now, dispose is called again and nothing is
                // opened.
                if (finished) {
                    landscapesDiscoveryGuide2.dispose();
                    return unit;
                }
                landscapesDiscoveryGuide2.guideState.complete();
                // The guide state is completed before this check, so even when the host is
                // disposed the guide counts as complete.
                if (controller.host.disposed) {
                    this.presenter.dispose();
                    return unit;
                }
                // Extras for the organizer: the scroll target only when set, scrollToMiddle
                // always, and the gallery flag only when true.
                HashMap extras = new HashMap();
                String scrollToLandscape = landscapesDiscoveryGuide2.scrollToLandscape;
                if (scrollToLandscape != null) {
                    extras.put("extra_scroll_to_landscape", scrollToLandscape);
                }
                extras.put("extra_scroll_to_middle", landscapesDiscoveryGuide2.scrollToMiddle);
                if (landscapesDiscoveryGuide2.showGalleryDiscovery) {
                    extras.put("extra_gallery_and_camera_buttons_discovery", Boolean.TRUE);
                }
                // Tracking always happens; the event is logged only when an analytics instance is
                // present.
                landscapesDiscoveryGuide2.tracker.track();
                HashMap eventParams = new HashMap();
                eventParams.put("name", "landscape_discovery_guide_open_landscape");
                RsFirebaseAnalytics analytics2 = AnalyticsHolder.analytics;
                if (analytics2 != null) {
                    analytics2.logEvent2("action", eventParams);
                }
                // The organizer's result comes back through the presenter's
                // onLandscapeOrganizerFinish method.
                controller.host.openLandscapeOrganizer(null, extras, new CallbackReference(1, landscapesDiscoveryGuide2, LandscapesDiscoveryGuide.class, "onLandscapeOrganizerFinish", "onLandscapeOrganizerFinish(Lyo/lib/mp/model/ui/LandscapeOrganizerResult;)V", 0, 19));
                return unit;
            default:
                if (!landscapesDiscoveryGuide.disposed) {
                    landscapesDiscoveryGuide.dispose();
                }
                return unit;
        }
    }
}
