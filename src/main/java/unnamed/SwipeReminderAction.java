/*
 * Three actions on a TutorialScreen picked by kind: 0 starts the time-swipe tutorial controller
 * unless the screen is disposed, 1 disposes the screen, and any other kind marks the tutorial
 * complete and then disposes it.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class SwipeReminderAction implements NoArgAction {
    public final int kind;
    public final TutorialScreen screen;

    public SwipeReminderAction(TutorialScreen screen, int i) {
        this.kind = i;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue res = UnitValue.INSTANCE;
        TutorialScreen screen = this.screen;
        switch (i) {

            case 0:
                if (!screen.disposed) {
                    TutorialTimeSwipeController controller = (TutorialTimeSwipeController) screen.host.host.timeSwipeController.getValue();
                    // The controller uses its alternate layout exactly when the swipe reminder was
                    // shown, and runs the screen's delayed task once through its gate.
                    controller.alternateLayout = screen.swipeReminderShown;
                    controller.tutorialGate.once(screen.delayedTask);
                    controller.start();
                }
                return res;
            case 1:

                screen.dispose();
                return res;
            default:

                if (screen.swipeReminderShown) {
                    RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    if (analytics != null) {
                        analytics.logEvent("screen_swipe_reminder_complete", null);
                    }
                }
                // The change is reported with the old value before the field is written; the
                // model's options are applied afterwards.
                AppSettings.generalGroup.invalidateOnChange(Boolean.valueOf(AppSettings.tutorialComplete), Boolean.TRUE);
                AppSettings.tutorialComplete = true;
                YoModel.INSTANCE.getOptions().apply();
                screen.dispose();
                return res;
        }
    }
}
