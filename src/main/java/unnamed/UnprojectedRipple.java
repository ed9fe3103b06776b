package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * Ripple with a black color and, when isBounded is true, a white mask.
 * The tree's copy of Compose material's UnprojectedRipple; nothing in the tree uses it.
 */
public final class UnprojectedRipple extends RippleDrawable {
    public final boolean isBounded;
    public boolean projected;
    public androidx.compose.ui.graphics.Color rippleColor;
    public Integer rippleRadius;

    /**
     * The mask is present only when isBounded is true.
     */
    public UnprojectedRipple(boolean isBounded) {
        super(ColorStateList.valueOf(Color.BLACK), null, isBounded ? new ColorDrawable(Color.WHITE) : null);
        this.isBounded = isBounded;
    }

    @Override
    public final Rect getDirtyBounds() {
        // Without a mask the drawable reports itself as projected while its dirty bounds are computed
        if (!isBounded) {
            projected = true;
        }
        Rect r = super.getDirtyBounds();
        projected = false;
        return r;
    }

    @Override
    public final boolean isProjected() {
        return projected;
    }
}
