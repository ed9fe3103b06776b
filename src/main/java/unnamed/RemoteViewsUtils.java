package unnamed;

import android.widget.RemoteViews;

/**
 * RemoteViews helpers for the notification's forecast cells.
 */
public abstract class RemoteViewsUtils {

    /**
     * Tints the image view viewId (a cell's selector, whose drawable is its background) with a
     * fixed colour, as a colour filter, which works on every Android version.
     */
    public static void setBackgroundTint(RemoteViews views, int viewId, int color) {
        views.setInt(viewId, "setColorFilter", color);
    }
}
