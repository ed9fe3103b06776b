package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the home-screen widget providers. kind pairs a provider with its configuration
 * activity (WidgetConfigActivity2). Updates, deletions and the widgets' own actions are handled
 * once the host has loaded: WidgetTask kind 5, SceneHolder kind 22 and Scene.run; a resize
 * (onAppWidgetOptionsChanged) in ActivityResultController.run.
 */
public abstract class WidgetProvider extends AppWidgetProvider {
    public final int kind;

    public WidgetProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        // The platform's widget actions arrive through onUpdate, onAppWidgetOptionsChanged and
        // onDeleted; any other action (a refresh, a removal) and a tap (an update that names its
        // cell, extra_item_id, or its location, locationId) go to the widget's controller.
        if (action != null && action.startsWith("android.appwidget.action.") && !intent.hasExtra("extra_item_id")
                && !intent.hasExtra("locationId")) {
            return;
        }
        AuthorLandscapeState.runWhenFinished(new Scene(this, 0, context, intent));
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        AuthorLandscapeState.runWhenFinished(new WidgetTask(this, context, appWidgetManager, appWidgetIds));
    }

    /** A resize: the widget's controller takes its new size once the host has loaded (ActivityResultController.run). */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        AuthorLandscapeState.runWhenFinished(new ActivityResultController(appWidgetId, context, newOptions));
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        AuthorLandscapeState.runWhenFinished(new SceneHolder(this, context, appWidgetIds));
    }
}
