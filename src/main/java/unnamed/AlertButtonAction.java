/*
 * Runs one of two behaviours when invoked, chosen by type, and returns UnitValue.INSTANCE, or null
 * when type 0 finds no current alert. Type 0 logs an analytics event and opens the owner's current
 * alert. With one option it opens that option's action URI; otherwise it opens the alert by
 * actionId; when the app's mode is 2 it opens the main activity instead. Any other type stores
 * actionId as the owner's current level and refreshes it, unless the owner is disposed or already
 * at that level.
 */
package unnamed;

import yo.app.AppHost;

public final class AlertButtonAction implements NoArgAction {
    public final String actionId;
    public final WarningButton owner;
    public final int type;

    public AlertButtonAction(WarningButton owner, String actionId, int type) {
        this.type = type;
        this.owner = owner;
        this.actionId = actionId;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        UnitValue result = UnitValue.INSTANCE;
        String actionId = this.actionId;
        WarningButton owner = this.owner;
        switch (type) {
            case 0: {
                AlertInfo it = owner.getModel().alertController.currentAlert;
                if (it != null) {
                    RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    if (analytics != null) {
                        analytics.logEvent("alert_button_action", null);
                    }
                    // Exactly one option goes straight to that option's URI; zero or several
                    // options open the alert itself by actionId.
                    if (it.options.size() == 1) {
                        AlertOption alertOption = (AlertOption) it.options.get(0);
                        AbstractHost abstractHost = owner.host.host.getApp();
                        String uri = alertOption.getActionUri();
                        AppHost host = (AppHost) abstractHost;
                        HostApp app = host.app;
                        if (app.mode == 2) {
                            ((DaydreamAdsController) app).openMainActivity();
                        } else {
                            host.getNavigator().openAlertOption(actionId, uri);
                        }
                    } else {
                        AppHost host = (AppHost) owner.host.host.getApp();
                        HostApp app = host.app;
                        if (app.mode == 2) {
                            ((DaydreamAdsController) app).openMainActivity();
                        } else {
                            host.getNavigator().openAlert(actionId);
                        }
                    }
                } else {
                    // If Checks.fail returns instead of throwing, the action returns null rather
                    // than UnitValue.INSTANCE.
                    Checks.fail("Required value was null.");
                    result = null;
                }
                return result;
            }
            default:
                // The null-safe comparison skips the refresh when the level already equals
                // actionId, so invoking again with the same id does nothing.
                if (!owner.isDisposed() && !AppUtilsKt.equalsNullSafe(owner.currentLevel, actionId)) {
                    owner.currentLevel = actionId;
                    owner.refreshState();
                }
                return result;
        }
    }
}
