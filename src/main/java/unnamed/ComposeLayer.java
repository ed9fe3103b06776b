package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The pooled view a press effect is drawn on (TextureComposeSurface takes one from ViewPoolLayout
 * for each press): attach starts a ripple at the press position, update pushes size, colour and
 * alpha on each draw, hide lets the ripple fade out, release drops it before the view goes back to
 * the pool. The ripple is the view's background, so drawing the view draws it.
 */
public class ComposeLayer extends View {
    public RippleDrawable ripple;
    public Boolean bounded;
    /** Called whenever the ripple asks to be redrawn; null once released. */
    public Function0 onInvalidate;

    public ComposeLayer(Context context) {
        super(context);
    }

    /**
     * Starts a ripple for a press: bounded ripples start at the press position, unbounded ones at
     * the centre. size is a packed width/height, color a packed colour, radius in pixels.
     */
    public final void attach(Page2 press, boolean bounded, long size, int radius, long color, float alpha, Function0 onInvalidate) {
        if (this.ripple == null || this.bounded == null || this.bounded != bounded) {
            // A bounded ripple is clipped by a mask; an unbounded one has none.
            RippleDrawable created = new RippleDrawable(ColorStateList.valueOf(Color.TRANSPARENT), null, bounded ? new ColorDrawable(Color.WHITE) : null);
            setBackground(created);
            this.ripple = created;
            this.bounded = bounded;
        }
        this.onInvalidate = onInvalidate;
        update(size, color, alpha);
        if (Build.VERSION.SDK_INT >= 23 && radius > 0) {
            this.ripple.setRadius(radius);
        }
        Rect bounds = this.ripple.getBounds();
        if (bounded) {
            this.ripple.setHotspot(Float.intBitsToFloat((int) (press.pressPosition >>> 32)), Float.intBitsToFloat((int) press.pressPosition));
        } else {
            this.ripple.setHotspot(bounds.exactCenterX(), bounds.exactCenterY());
        }
        this.ripple.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
    }

    /** Pushes the current size (packed width/height), colour (packed, sRGB) and alpha to the ripple. */
    public final void update(long size, long color, float alpha) {
        RippleDrawable drawable = this.ripple;
        if (drawable == null) {
            return;
        }
        // An sRGB packed colour keeps its ARGB in the upper 32 bits.
        int argb = (int) (color >>> 32);
        int a = Math.round(Math.min(alpha, 1.0F) * 255.0F);
        drawable.setColor(ColorStateList.valueOf(Color.argb(a, Color.red(argb), Color.green(argb), Color.blue(argb))));
        int width = Math.round(Float.intBitsToFloat((int) (size >>> 32)));
        int height = Math.round(Float.intBitsToFloat((int) size));
        setLeft(0);
        setTop(0);
        setRight(width);
        setBottom(height);
        drawable.setBounds(0, 0, width, height);
    }

    /** The press ended: the ripple leaves its pressed state and fades out. */
    public final void hide() {
        RippleDrawable drawable = this.ripple;
        if (drawable != null) {
            drawable.setState(new int[0]);
        }
    }

    /** Drops the ripple before the view is reused for another owner. */
    public final void release() {
        this.onInvalidate = null;
        RippleDrawable drawable = this.ripple;
        if (drawable != null) {
            drawable.setState(new int[0]);
            drawable.setVisible(false, false);
            unscheduleDrawable(drawable);
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        Function0 callback = this.onInvalidate;
        if (callback != null) {
            callback.invoke();
        }
    }
}
