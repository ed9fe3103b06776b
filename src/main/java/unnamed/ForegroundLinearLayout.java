/*
 * Extends LinearLayout to paint an optional foreground drawable over its normal content after the
 * usual draw pass. The drawable's bounds are resized lazily: setting a foreground or changing size
 * marks them dirty, and the next draw sets them to the full view size. The one-argument
 * constructor builds a vertical container from a layout resource and keeps its header dock view in
 * parent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class ForegroundLinearLayout extends LinearLayout {
    public Drawable foreground;
    /**
     * Set by setForeground and onSizeChanged and cleared in draw, so setBounds runs once per
     * change rather than on every frame.
     */
    public boolean boundsDirty;
    public ViewGroup parent;

    public ForegroundLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A row container (leanback RowContainerView): vertical, the row container layout inflated
     * into it, parent = its header dock, wrapping its content.
     */
    public ForegroundLinearLayout(Context context) {
        this(context, null, 0);
        setOrientation(VERTICAL);
        // Inflating with this as root attaches the layout's children directly to this view, which
        // is why the dock can be found on the next line.
        android.view.LayoutInflater.from(context).inflate(yo.app.R.layout.lb_row_container, this);
        this.parent = (ViewGroup) findViewById(yo.app.R.id.lb_row_container_header_dock);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Tints the foreground with color, making it a colour drawable if it is not one. */
    public final void setForegroundColor(int color) {
        if (this.foreground instanceof android.graphics.drawable.ColorDrawable) {
            ((android.graphics.drawable.ColorDrawable) this.foreground.mutate()).setColor(color);
            invalidate();
        } else {
            setForeground(new android.graphics.drawable.ColorDrawable(color));
        }
    }

    @Override
    public final boolean hasOverlappingRendering() {
        // Returning false tells the framework the content does not overlap, so alpha can be
        // applied without an offscreen layer.
        return false;
    }

    @Override
    public final Drawable getForeground() {
        return foreground;
    }

    @Override
    public final void setForeground(Drawable drawable) {
        foreground = drawable;
        boundsDirty = true;
        // A LinearLayout skips draw when it will not draw, so this keeps draw running only while a
        // foreground exists.
        setWillNotDraw(drawable == null);
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boundsDirty = true;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Drawable drawable = foreground;
        // With no foreground only the normal content is drawn.
        if (drawable == null) return;
        if (boundsDirty) {
            boundsDirty = false;
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }
        drawable.draw(canvas);
    }
}
