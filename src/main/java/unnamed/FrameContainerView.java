package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame a header view is wrapped in (leanback HeadersSupportFragment.NoOverlappingFrameLayout):
 * it has no overlapping rendering, so fading it does not need an offscreen layer.
 */
public final class FrameContainerView extends FrameLayout {
    public FrameContainerView(Context context) {
        super(context);
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }
}
