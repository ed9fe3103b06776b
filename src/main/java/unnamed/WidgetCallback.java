package unnamed;

import android.app.PendingIntent;

/**
 * The clock widget's button intents (ClockWidgetController2), handed to its child views, which set
 * them as the click PendingIntent of a button (ClockWidgetController.buildViews:
 * configureAction.createPendingIntent() on btn_configuration, refreshAction on btn_refresh).
 * Kinds 1 and 3 (a child's refreshAction) and 4 (the small view's refreshCallback): the owner's
 * refresh broadcast; kind 2 (a child's configureAction): the owner's configuration activity;
 * kind 5 (the small view's clickCallback): the owner's update broadcast, as bindClickIntents sets
 * on the widget root.
 */
public final class WidgetCallback {
    public final ClockWidgetController2 owner;
    public final int kind;

    public WidgetCallback(ClockWidgetController2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final PendingIntent createPendingIntent() {
        ClockWidgetController2 owner = this.owner;
        switch (this.kind) {
            case 2:
                return owner.createConfigPendingIntent();
            case 5:
                return owner.createUpdatePendingIntent();
            default:
                return owner.createRefreshPendingIntent();
        }
    }
}
