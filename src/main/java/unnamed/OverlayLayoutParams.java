/*
 * Layout parameters that extend RecyclerLayoutParams with an extra anchor span field. Each of the
 * four constructors only forwards its arguments to the matching superclass constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class OverlayLayoutParams extends RecyclerLayoutParams {
    public StaggeredSpan anchor;

    public OverlayLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public OverlayLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public OverlayLayoutParams(int width, int height) {
        super(width, height);
    }

    public OverlayLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
