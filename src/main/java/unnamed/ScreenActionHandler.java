/*
 * One callback class whose caseIndex picks which LandscapeViewScreen action invoke performs, each
 * branch casting the argument to the type that case expects. Case 0 refreshes the screen and case
 * 1 re-attaches the HUD conflict handler when the landscape has changed. Case 2 posts an
 * ActionsContainerTask to the main engine, and any other index handles a tapped actor action
 * string.
 */
package unnamed;

public final class ScreenActionHandler implements Callback2 {
    public final int caseIndex;
    public final LandscapeViewScreen screen;

    public ScreenActionHandler(LandscapeViewScreen screen, int index) {
        this.caseIndex = index;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object ar) {
        int caseIndex = this.caseIndex;
        UnitValue unit = UnitValue.INSTANCE;
        LandscapeViewScreen screen = this.screen;

        switch (caseIndex) {
            case 0:
                ((Boolean) ar).getClass();
                screen.refresh();
                break;
            case 1:
                ((MessageEvent) ar).getClass();

                ActionCategories hudDispatcher = screen.hudConflictSource;
                ActionsContainerTask hudConflictHandler = screen.hudConflictHandler;
                // The handler moves only when the stored source differs from the current
                // landscape. It is removed from the old source's layoutTrigger and added to the
                // new one, so only one trigger holds it.
                if (!Checks.equalsNullSafe(hudDispatcher, screen.getLandscape())) {
                    hudDispatcher = screen.hudConflictSource;
                    if (hudDispatcher != null) {
                        ActionDispatcher dispatcher = hudDispatcher.layoutTrigger;
                        if (dispatcher != null) {
                            dispatcher.removeTask(hudConflictHandler);
                        }
                    }
                    screen.hudConflictSource = screen.getLandscape();
                    screen.getLandscape().layoutTrigger.addTask(hudConflictHandler);
                }
                // Runs on every message, whether or not the handler moved.
                screen.updateHudConflictLevel();
                break;
            case 2:
                ((LabeledButton) ar).getClass();
                // The task is posted instead of run directly, so it executes later on the main
                // engine.
                EngineLocator.main().post(new ActionsContainerTask(screen, 3));
                break;
            default:
                String action = (String) ar;
                RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                // The analytics event is skipped when no analytics instance is set.
                if (analytics != null) {
                    analytics.logEvent2("actor_tap_action", null);
                }

                YoWindowApp app = screen.hudScreen.app;
                CallbackScheduler scheduler = app.getGlThreadController();
                TaskCallback task = new TaskCallback(5, app, action);
                ((DelayedCallbackQueue) scheduler).cancelPost(task);
                break;
        }

        return unit;
    }
}
