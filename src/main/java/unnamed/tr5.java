package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * Ripple with a black color and, when a is true, a white mask.
 */
public final class tr5 extends RippleDrawable {
    public final boolean a;
    public boolean d;
    public androidx.compose.ui.graphics.Color b;
    public Integer c;

    /**
     * The mask is present only when a is true.
     */
    public tr5(boolean a) {
        super(ColorStateList.valueOf(Color.BLACK), null, a ? new ColorDrawable(Color.WHITE) : null);
        this.a = a;
    }

    @Override
    public final Rect getDirtyBounds() {
        // Without a mask the drawable reports itself as projected while its dirty bounds are computed
        if (!a) {
            d = true;
        }
        Rect r = super.getDirtyBounds();
        d = false;
        return r;
    }

    @Override
    public final boolean isProjected() {
        return d;
    }
}
