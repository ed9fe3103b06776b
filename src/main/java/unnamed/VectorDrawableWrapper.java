package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

/**
 * A drawable that draws through the platform vector drawable it holds (vectorDrawable): drawing,
 * alpha, color filter, bounds and intrinsic size all go to it.
 */
public abstract class VectorDrawableWrapper extends Drawable {
    public VectorDrawable vectorDrawable;

    @Override
    public void draw(Canvas canvas) {
        this.vectorDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        this.vectorDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.vectorDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return this.vectorDrawable.getOpacity();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        this.vectorDrawable.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return this.vectorDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.vectorDrawable.getIntrinsicHeight();
    }
}
