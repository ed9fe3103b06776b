package unnamed;

import android.view.View;

/**
 * Told of a view's new and old bounds after a layout pass (what LayoutChangeListener hands on).
 */
public interface LayoutCallback {
    void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom);
}
