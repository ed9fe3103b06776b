/*
 * Creates a FrameContainerView from the parent's context and binds a child by adding it to the
 * container, which must be a FrameLayout or the cast throws.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FrameContainerAdapter extends CrashReporter {
    @Override
    public final View createView(ViewGroup parentView) {
        return new FrameContainerView(parentView.getContext());
    }

    @Override
    public final void bindViews(View container, View child) {
        ((FrameLayout) container).addView(child);
    }
}
