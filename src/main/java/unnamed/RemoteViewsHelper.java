/*
 * Static wrappers around platform calls: RemoteViews colour and margin setters for widget views,
 * the expedited flag on a JobInfo builder, and a type test for
 * ForegroundServiceStartNotAllowedException. Every API called here was added in Android 12 (API
 * 31), so callers must check the SDK level before calling.
 */
package unnamed;

import yo.app.R;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.job.JobInfo;
import android.util.TypedValue;
import android.widget.RemoteViews;

public abstract class RemoteViewsHelper {

    public static void makeExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setBackgroundColorPrimary(RemoteViews views, int viewId) {
        // The background colour follows the theme attribute textColorPrimary and is resolved when
        // the RemoteViews are applied, not here.
        views.setColorAttr(viewId, "setBackgroundColor", android.R.attr.textColorPrimary);
    }

    /**
     * Margin values are raw pixels (COMPLEX_UNIT_PX), not dp. setMarginLeft and setMarginRight
     * work the same way.
     */
    public static void setMarginTop(RemoteViews views, int viewId, float margin) {
        views.setViewLayoutMargin(viewId, RemoteViews.MARGIN_TOP, margin, TypedValue.COMPLEX_UNIT_PX);
    }

    public static void setBackgroundColor(RemoteViews views, int viewId, int color) {
        views.setColor(viewId, "setBackgroundColor", color);
    }

    public static boolean isForegroundServiceStartNotAllowed(IllegalStateException e) {
        // Returns false for any other IllegalStateException, so callers can tell this specific
        // refusal apart.
        return e instanceof ForegroundServiceStartNotAllowedException;
    }

    public static void setMarginTopDimen(RemoteViews remoteViews, int viewId) {
        // The margin comes from the widget_top_padding dimension resource rather than from a
        // passed value.
        remoteViews.setViewLayoutMarginDimen(viewId, RemoteViews.MARGIN_TOP, R.dimen.widget_top_padding);
    }

    public static void setMarginLeft(RemoteViews remoteViews, int viewId, float margin) {
        remoteViews.setViewLayoutMargin(viewId, RemoteViews.MARGIN_LEFT, margin, TypedValue.COMPLEX_UNIT_PX);
    }

    public static void setTextColorAccent(RemoteViews remoteViews, int viewId) {
        remoteViews.setColorAttr(viewId, "setTextColor", android.R.attr.colorAccent);
    }

    public static void setMarginRight(RemoteViews remoteViews, int viewId, float margin) {
        remoteViews.setViewLayoutMargin(viewId, RemoteViews.MARGIN_RIGHT, margin, TypedValue.COMPLEX_UNIT_PX);
    }
}
