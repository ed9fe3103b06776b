/*
 * Creates PendingIntents for a clock widget that carry the widget id, the home location name and a
 * formatted time. Both methods build the intent through the widget controller and draw a new
 * request code from the shared static counter. They return an activity or broadcast PendingIntent
 * with FLAG_UPDATE_CURRENT.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class WidgetPendingIntentFactory2 implements PendingIntentFactory, PendingIntentFactory2 {
    public final ClockWidgetController2 widget;

    public WidgetPendingIntentFactory2(ClockWidgetController2 widget) {
        this.widget = widget;
    }

    @Override
    public PendingIntent createIntent(int widgetId, long time, boolean isActivity) {
        ClockWidgetController2 widget = this.widget;
        Intent intent = widget.createWidgetIntent(widgetId, isActivity);
        Scene scene = widget.presenterHolder;
        intent.putExtra("appWidgetId", ((WidgetLocation) scene.owner).id);
        intent.putExtra("locationId", ((WeatherModel) scene.target).getHomeName());
        intent.putExtra("date", Clock2.formatDate(time));
        // Each call bumps the shared counter so every PendingIntent gets its own request code.
        // With FLAG_UPDATE_CURRENT, matching intents with equal request codes would otherwise
        // share one PendingIntent and overwrite each other's extras.
        int requestCode = WidgetController.sPendingIntentCounter + 1;
        WidgetController.sPendingIntentCounter = requestCode;
        Context context = widget.context;
        if (isActivity) {
            return AbstractState.activityPendingIntent(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return AbstractState.broadcastPendingIntent(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public PendingIntent createPendingIntent(int widgetId, boolean isActivity, LocationInfo location, long time) {
        Objects.requireNonNull(location);
        ClockWidgetController2 widget = this.widget;
        // The intent is built with widget id -1, and the widget id extra is added afterwards from
        // the scene's owner.
        Intent intent = widget.createWidgetIntent(-1, isActivity);
        Scene scene = widget.presenterHolder;
        intent.putExtra("locationId", ((WeatherModel) scene.target).getHomeName());
        // A time of 0 means live, so the "live" extra is set instead of a "time" extra.
        if (time == 0L) {
            intent.putExtra("live", true);
        } else {
            intent.putExtra("time", Clock2.formatDateTime(time));
        }
        intent.putExtra("appWidgetId", ((WidgetLocation) scene.owner).id);
        int requestCode = WidgetController.sPendingIntentCounter + 1;
        WidgetController.sPendingIntentCounter = requestCode;
        Context context = widget.context;
        if (isActivity) {
            return AbstractState.activityPendingIntent(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return AbstractState.broadcastPendingIntent(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
