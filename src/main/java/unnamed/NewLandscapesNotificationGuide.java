package unnamed;

import yo.lib.mp.model.LocationLandscapeUtil;
import yo.lib.mp.model.YoModel;

/**
 * The "new landscapes" guide that GuideController.startGuides starts when the current location has
 * landscapes not yet notified about, or when CheckNewLandscapesWorker left the
 * "new_landscapes_notification_pending" flag (then pendingNotification is set). It shows the
 * location's new landscapes notice (LandscapeNotice, at most one at a time; SwitchTask kind 10
 * hides it and marks the landscapes notified), clears the pending flag it was started for, and
 * ends.
 */
public final class NewLandscapesNotificationGuide extends BaseGuide {
    /** Set when the guide runs for the flag the new landscapes worker stored. */
    public boolean pendingNotification;

    public NewLandscapesNotificationGuide(GuideController host) {
        super(host);
    }

    @Override
    public final void doStart() {
        String locationId = YoModel.INSTANCE.getLocationManager().getCurrentLocationId();
        if (this.pendingNotification) {
            // The flag is consumed here, as startGuides clears it when notifications are off.
            GarbageMonitor.putBoolean("new_landscapes_notification_pending", false);
        }
        if (LocationLandscapeUtil.findLandscapesToNotifyAbout(locationId).length != 0 || this.pendingNotification) {
            LandscapeNotice.current = new LandscapeNotice(locationId);
        }
        finishGuide();
    }

    @Override
    public final String toString() {
        return "NewLandscapesNotificationGuide";
    }
}
