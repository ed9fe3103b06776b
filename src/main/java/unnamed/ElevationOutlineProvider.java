package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The outline of a view clipped to a rounded rectangle (leanback RoundedRectHelperApi21's
 * provider): the view's full rectangle with corners of the radius in elevation, opaque.
 * WeatherUtils.applyCachedOutline shares one per radius.
 */
public final class ElevationOutlineProvider extends ViewOutlineProvider {
    public int elevation;

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (float) this.elevation);
        outline.setAlpha(1.0f);
    }
}
