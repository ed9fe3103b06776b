package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A child view of {@link ViewPoolLayout} that draws the content of the item bound to it; the pool
 * reuses it for another item after {@link #reset} unbinds the old one.
 */
public class PooledView extends ComposeLayer {
    /** What the bound item draws on this view; null while no item is bound. */
    public Drawable content;

    public PooledView(Context context) {
        super(context);
    }

    /** Unbinds the previous item: its content is dropped and the view redrawn empty. */
    public void reset() {
        Drawable old = this.content;
        if (old != null) {
            old.setCallback(null);
            this.content = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = this.content;
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
