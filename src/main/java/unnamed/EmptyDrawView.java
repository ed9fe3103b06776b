package unnamed;

import android.content.Context;
import android.graphics.Canvas;

/**
 * ViewGroup that does not draw itself or its descendants.
 */
public final class EmptyDrawView extends NoLayoutViewGroup {

    /**
     * Never draws its children, so only their layout and state remain in effect.
     */
    public EmptyDrawView(Context context) {
        super(context);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // No Draw
    }

    @Override
    public final void dispatchGetDisplayList() {
        // No Display List
    }

}
