/*
 * Mutable holder pairing a RemoteViews with its layout id and start point.
 */
package unnamed;

import android.widget.RemoteViews;

public final class RemoteViewsHolder {
    public int layoutId;
    public float startX;
    public float startY;
    public RemoteViews remoteViews;
}
