package unnamed;

import android.widget.RemoteViews;

/**
 * RemoteViews helpers for the notifications (TemperatureLeapCheckTask).
 */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    /**
     * Tints the image of viewId with color, the way the widgets tint their icons (WidgetRemoteViews):
     * through the ImageView's setColorFilter.
     */
    public static void setImageColor(RemoteViews views, int viewId, int color) {
        views.setInt(viewId, "setColorFilter", color);
    }
}
