/*
 * Event handler for a LocationGuide that branches on kind. Kind 0 takes a home-selection event and
 * notifies the guide only once the location manager has a home location. Any other kind takes a
 * timer event and cancels a SearchButtonAction posted on the model's scheduler.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class GuideEventListener implements EventHandler5 {
    public final int kind;
    public final LocationGuide guide;

    public GuideEventListener(LocationGuide guide, int kind) {
        this.kind = kind;
        this.guide = guide;
    }

    @Override
    public final void onEvent(Object event) {
        switch (this.kind) {
            case 0:
                ((Event) event).getClass();
                if (CommonUtils.requireLocationManager(YoModel.INSTANCE).getHomeLocation() != null) {
                    MpLoggerKt.print("InitialLocaitonSearchGuide.onHomeSelected()");
                    this.guide.onHomeSelected();
                }
                break;
            default:
                ((RsTimer) event).getClass();
                // The scheduler is cast to DelayedCallbackQueue for cancelPost, which receives a
                // new SearchButtonAction built from the same guide.
                CallbackScheduler scheduler = this.guide.owner.model.getScheduler();
                LocationGuide guide = this.guide;
                ((DelayedCallbackQueue) scheduler).cancelPost(new SearchButtonAction(guide, 2));
                break;
        }
    }
}
