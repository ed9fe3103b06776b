/*
 * A layout-change listener whose kind selects its behavior: kinds 0 and 1 forward every change
 * with all coordinates to a LayoutCallback target, and any other kind treats the target as a
 * CarouselLayoutManager.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                ((LayoutCallback) target).onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            }

            case 1: {
                ((LayoutCallback) target).onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            }

            default: {
                // Only a real bounds change triggers a relayout, and the requestLayout call is
                // posted to the view's queue instead of running inside this callback.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    v.post(((CarouselLayoutManager) target)::requestLayout);
                }
                break;
            }
        }
    }
}
