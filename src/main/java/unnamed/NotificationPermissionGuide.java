package unnamed;

/**
 * The guide that asks for the notification permission (FlexibleUpdateGuide, Android 13 and
 * later): its dialog offers to allow notifications, with "Remind Me Later" checked. Accepting
 * asks for POST_NOTIFICATIONS and the answer finishes the guide (PermissionResultHandler's guide
 * kind); declining finishes it at once (MultiActionLambda2 kind 19 handles the dialog's answer).
 */
public final class NotificationPermissionGuide extends LaunchTimerTask {
    public final int type;

    public NotificationPermissionGuide(GuideController guide, int type) {
        super(guide);
        this.type = type;
    }

    @Override
    public final void launch() {
        NewFeatureDialog dialog = this.host.host.getNativeUi().getNewFeatureDialog();
        dialog.title = LocaleManager.translate("Notifications");
        dialog.message = LocaleManager.translate("Enable notifications to display the temperature.");
        dialog.tag = LocaleManager.translate("Allow");
        dialog.label = "notification_permission";
        dialog.isRepeating = true;
        final NotificationPermissionGuide guide = this;
        PermissionRequestFlow flow = new PermissionRequestFlow() {
            @Override
            public void proceed() {
                guide.finishGuide();
            }
        };
        flow.controller = this.host;
        flow.permissionCallback = new PermissionResultHandler(this, 7);
        dialog.onHide = new MultiActionLambda2(19, dialog, flow);
        dialog.onTick();
    }
}
