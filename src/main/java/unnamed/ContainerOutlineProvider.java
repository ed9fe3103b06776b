package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The outline of a dynamically shadowed card container without rounded corners: its full
 * rectangle, opaque (leanback ShadowHelperApi21's outline provider), so its elevation casts a
 * rectangular shadow.
 */
public final class ContainerOutlineProvider extends ViewOutlineProvider {
    public static final ContainerOutlineProvider DEFAULT_OUTLINE = new ContainerOutlineProvider();

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRect(0, 0, view.getWidth(), view.getHeight());
        outline.setAlpha(1.0f);
    }
}
