/*
 * Empties a RemoteViews container, then shows it or sets it to GONE so it takes no space.
 */
package unnamed;

import android.view.View;
import android.widget.RemoteViews;

public abstract class RemoteViewsUtil {
    public static void clearSection(RemoteViews rv, int sectionId, boolean visible) {
        rv.removeAllViews(sectionId);
        rv.setViewVisibility(sectionId, visible ? View.VISIBLE : View.GONE);
    }
}
