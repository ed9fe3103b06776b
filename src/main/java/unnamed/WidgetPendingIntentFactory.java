/*
 * Builds PendingIntents for a forecast widget. Both methods start from the controller's intent,
 * add the widget id and location id taken from presenterHolder.owner and presenterHolder.target,
 * and mark time 0 with a live extra. Each result is wrapped as an activity or broadcast
 * PendingIntent with FLAG_UPDATE_CURRENT. Every call takes a new request code from the static
 * WidgetController.sPendingIntentCounter.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class WidgetPendingIntentFactory implements PendingIntentFactory, PendingIntentFactory2 {
    public final ForecastWidgetController2 widget;

    public WidgetPendingIntentFactory(ForecastWidgetController2 widget) {
        this.widget = widget;
    }

    @Override
    public PendingIntent createIntent(int index, long time, boolean forActivity) {
        ForecastWidgetController2 controller = this.widget;
        Intent intent = controller.createIntent(index, forActivity);
        Scene binding = controller.presenterHolder;
        // binding.owner holds the widget descriptor and binding.target the landscape controller;
        // other code reads these same positions.
        intent.putExtra("appWidgetId", ((WidgetLocation) binding.owner).id);
        intent.putExtra("locationId", ((LandscapeController2) binding.target).getLocationId());
        // The formatted date is always written, and a time of 0 adds live=true as well.
        intent.putExtra("date", Clock2.formatDate(time));
        if (time == 0L) {
            intent.putExtra("live", true);
        }

        // The counter is pre-incremented, so a value of 41 becomes 42 and 42 is used. Distinct
        // request codes keep FLAG_UPDATE_CURRENT from overwriting the extras of an earlier
        // PendingIntent built from an equal intent.
        int requestCode = 1 + WidgetController.sPendingIntentCounter;
        WidgetController.sPendingIntentCounter = requestCode;
        Context context = controller.context;
        return forActivity ? AbstractState.activityPendingIntent(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT) : AbstractState.broadcastPendingIntent(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    @Override
    public PendingIntent createPendingIntent(int index, boolean forActivity, LocationInfo location, long time) {
        ForecastWidgetController2 controller = this.widget;
        // The controller intent is built with -1 rather than the caller's index, and
        // location.getId() is called without using its result.
        Intent intent = controller.createIntent(-1, forActivity);
        location.getId();
        Scene binding = controller.presenterHolder;
        intent.putExtra("locationId", ((LandscapeController2) binding.target).getLocationId());
        // Exactly one of the two is set: live=true for time 0, or otherwise the formatted
        // date-time under time.
        if (time == 0L) {
            intent.putExtra("live", true);
        } else {
            intent.putExtra("time", Clock2.formatDateTime(time));
        }

        intent.putExtra("appWidgetId", ((WidgetLocation) binding.owner).id);
        int requestCode = 1 + WidgetController.sPendingIntentCounter;
        WidgetController.sPendingIntentCounter = requestCode;
        Context context = controller.context;
        return forActivity ? AbstractState.activityPendingIntent(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT) : AbstractState.broadcastPendingIntent(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
