package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * The tree's animated vector drawable (AnimatedVectorDrawableCompat) in its delegating form: it
 * draws, sizes and animates through the platform drawable that its constant state
 * (DrawableStateWrapper) creates, and that drawable's invalidate and schedule requests come back
 * through callback. callbacks holds the animation callbacks that are told when the animation
 * starts and ends (SwitchingAnimatorListener kind 1).
 */
public final class ObservableAnimation extends Drawable implements Animatable {
    public final Context context;
    /** The second argument of the constructor; 0 from every caller, and not read by this delegating form. */
    public final int kind;
    public Drawable delegateDrawable;
    public final ArrayList callbacks = new ArrayList();
    public final Drawable.Callback callback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    };

    public ObservableAnimation(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.delegateDrawable != null) {
            this.delegateDrawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (this.delegateDrawable != null) {
            this.delegateDrawable.setBounds(bounds);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return this.delegateDrawable != null ? this.delegateDrawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.delegateDrawable != null ? this.delegateDrawable.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        if (this.delegateDrawable != null) {
            this.delegateDrawable.setAlpha(alpha);
        }
    }

    @Override
    public int getAlpha() {
        return this.delegateDrawable != null ? this.delegateDrawable.getAlpha() : 255;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (this.delegateDrawable != null) {
            this.delegateDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return this.delegateDrawable != null ? this.delegateDrawable.getOpacity() : android.graphics.PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        // A copy is made through the platform drawable's state, each copy wrapped again.
        if (this.delegateDrawable != null && this.delegateDrawable.getConstantState() != null) {
            return new DrawableStateWrapper(this.delegateDrawable.getConstantState());
        }
        return null;
    }

    @Override
    public void start() {
        if (this.delegateDrawable instanceof Animatable) {
            ((Animatable) this.delegateDrawable).start();
        }
    }

    @Override
    public void stop() {
        if (this.delegateDrawable instanceof Animatable) {
            ((Animatable) this.delegateDrawable).stop();
        }
    }

    @Override
    public boolean isRunning() {
        return this.delegateDrawable instanceof Animatable && ((Animatable) this.delegateDrawable).isRunning();
    }
}
