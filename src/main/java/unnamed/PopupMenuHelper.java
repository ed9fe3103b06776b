/*
 * Builds, shows and dismisses an anchored popup menu, choosing its implementation from the
 * device's screen size. createPopup lazily creates and caches a CascadingPopup or StandardPopup
 * configured from the helper's fields. show positions it, optionally at given coordinates. dismiss
 * drops the cached popup, so the next show builds a fresh one, and forwards the event to
 * dismissListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupMenuHelper {
    public final PopupDismissListener touchInterceptor;
    public final Context context;
    public final androidx.appcompat.view.menu.MenuBuilder adapter;
    public final boolean overlapAnchor;
    public MenuCallback callback;
    public BasePopup popup;
    public int gravity;
    public boolean touchable;
    public PopupWindow.OnDismissListener dismissListener;
    public View anchorView;
    public final int defStyleAttr;

    public PopupMenuHelper(Context context, androidx.appcompat.view.menu.MenuBuilder adapter, View anchor, boolean overlapAnchor, int defStyleAttr, int defStyleRes) {
        this.gravity = Gravity.START;
        this.touchInterceptor = new PopupDismissListener(this);
        this.context = context;
        this.adapter = adapter;
        this.anchorView = anchor;
        this.overlapAnchor = overlapAnchor;
        this.defStyleAttr = defStyleAttr;
    }

    /**
     * The smaller real-screen side in pixels is compared with a dimension resource. Below that
     * size, StandardPopup is used; otherwise CascadingPopup is used.
     */
    public final BasePopup createPopup() {
        BasePopup popup = this.popup;
        if (popup == null) {
            Display display = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);

            int minimumTabletWidth = Math.min(point.x, point.y);
            int cascadingMinWidth = this.context.getResources().getDimensionPixelSize(2131165206);
            boolean showAsDialog = minimumTabletWidth < cascadingMinWidth;
            if (!showAsDialog) {
                popup = new CascadingPopup(this.context, this.anchorView, this.defStyleAttr, this.overlapAnchor);
            }
            else {
                popup = new StandardPopup(this.context, this.adapter, this.anchorView, this.defStyleAttr, this.overlapAnchor);
            }

            // Settings are copied only when the popup is created. Changing gravity, callback or
            // touchable afterwards has no effect until dismiss clears the cached popup.
            popup.addMenu(this.adapter);
            popup.setOnDismissListener(this.touchInterceptor);
            popup.setAnchorView(this.anchorView);
            popup.setCallback(this.callback);
            popup.setForceShowIcon(this.touchable);
            popup.setGravity(this.gravity);

            this.popup = popup;
        }
        return popup;
    }

    public final boolean isShowing() {
        androidx.appcompat.view.menu.ShowableListMenu popup = this.popup;
        return popup != null && popup.isShowing();
    }

    /**
     * Clearing popup forces createPopup to build a new instance on the next show.
     */
    public void dismiss() {
        this.popup = null;
        PopupWindow.OnDismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * The touchable argument goes to setShowTitle, separately from the touchable field used at
     * creation.
     */
    public final void show(int x, int y, boolean useAnchorCoords, boolean touchable) {
        BasePopup popup = this.createPopup();
        popup.setShowTitle(touchable);
        if (useAnchorCoords) {
            // When the horizontal gravity resolves to right (Gravity.RIGHT, 5), x moves left by
            // the anchor's width.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // Epicenter is a 48dp square centered on the given point
            int halfSize = (int) (this.context.getResources().getDisplayMetrics().density * 48.0F / 2.0F);
            popup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        popup.show();
    }

    /**
     * Uses no anchor overlap, the popupMenuStyle attribute and a style resource of 0.
     */
    public PopupMenuHelper(androidx.fragment.app.FragmentActivity context, androidx.appcompat.view.menu.MenuBuilder adapter, View anchor) {
        this(context, adapter, anchor, false, yo.app.R.attr.popupMenuStyle, 0);
    }
}
