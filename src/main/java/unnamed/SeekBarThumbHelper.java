/*
 * Reads seek-bar style attributes, installs the drawable at index 0 as the seek bar's own thumb
 * and keeps the drawable at index 1 in the thumb field. That drawable is tinted and then painted
 * once per step along the bar. loadFromAttributes fills the field, makes the seek bar its
 * callback, records any tint list or mode and applies them. drawTickMarks reads only the field and
 * the seek bar's size, padding and max.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class SeekBarThumbHelper extends HomeProviders {

    public Drawable thumb;
    public ColorStateList thumbTintList;
    public PorterDuff.Mode thumbTintMode = null;
    public boolean hasThumbTint = false;
    /**
     * These flags are set only when the matching attribute is present; applyTint mutates the
     * drawable only when at least one of them is true.
     */
    public boolean hasThumbTintMode = false;

    public final AppCompatSeekBar seekBar;

    public SeekBarThumbHelper(AppCompatSeekBar appCompatSeekBar) {
        super(appCompatSeekBar, 0);
        this.thumbTintList = null;
        this.seekBar = appCompatSeekBar;
    }

    public final void applyTint() {
        Drawable drawable = this.thumb;
        if (drawable == null) {
            return;
        }
        if (this.hasThumbTint || this.hasThumbTintMode) {
            // Mutating first gives this drawable its own state, so the tint does not reach other
            // drawables loaded from the same resource; the mutated instance replaces the field.
            Drawable mutateDrawable = drawable.mutate();
            this.thumb = mutateDrawable;
            if (this.hasThumbTint) {
                mutateDrawable.setTintList(this.thumbTintList);
            }

            if (this.hasThumbTintMode) {
                this.thumb.setTintMode(this.thumbTintMode);
            }

            if (this.thumb.isStateful()) {
                this.thumb.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        int halfWidth;
        Drawable backgroundDrawable = this.thumb;
        if (backgroundDrawable == null) {
            return;
        }
        final AppCompatSeekBar appCompatSeekBar = this.seekBar;
        final int max = appCompatSeekBar.getMax();
        // Steps are drawn only when max is above 1. With width 220, padding 10 on each side and
        // max 4, spacing is 200 / 4 = 50, and five copies are drawn at x = 0, 50, 100, 150 and 200
        // past the left padding, at half the height.
        if (max > 1) {
            final int intrinsicWidth = backgroundDrawable.getIntrinsicWidth();
            final int intrinsicHeight = this.thumb.getIntrinsicHeight();
            // The bounds are centered on the origin, so each translate places the drawable's
            // center; a negative intrinsic size gives a half-extent of 1.
            if (intrinsicWidth >= 0) {
                halfWidth = intrinsicWidth / 2;
            } else {
                halfWidth = 1;
            }
            int halfHeight;
            if (intrinsicHeight >= 0) {
                halfHeight = intrinsicHeight / 2;
            } else {
                halfHeight = 1;
            }
            this.thumb.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
            final float spacing = (appCompatSeekBar.getWidth() - appCompatSeekBar.getPaddingLeft() - appCompatSeekBar.getPaddingRight()) / (float) max;
            // Restoring to this saved count undoes all the translations, so later drawing on the
            // canvas starts from the original origin.
            final int save = canvas.save();
            canvas.translate((float) appCompatSeekBar.getPaddingLeft(), (float) (appCompatSeekBar.getHeight() / 2));
            for (int index = 0; index <= max; index++) {
                this.thumb.draw(canvas);
                canvas.translate(spacing, 0.0F);
            }
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final void loadFromAttributes(final AttributeSet set, final int defStyleAttr) {
        // The defStyleAttr argument is not used; seekBarStyle goes both to the superclass and to
        // the attribute lookup below.
        super.loadFromAttributes(set, yo.app.R.attr.seekBarStyle);
        final AppCompatSeekBar seekBar = this.seekBar;
        final Context context = seekBar.getContext();
        final int[] styleable = Styleables.seekBarAttrs;
        final AttributeReader attrs = AttributeReader.obtainWithStyle(context, set, styleable, yo.app.R.attr.seekBarStyle, 0);
        final TypedArray array = attrs.attributes;
        androidx.core.view.ViewCompat.saveAttributeDataForStyleable(seekBar, seekBar.getContext(), styleable, set, attrs.attributes, yo.app.R.attr.seekBarStyle, 0);
        final Drawable thumbDrawable = attrs.getCachedDrawable(0);
        if (thumbDrawable != null) {
            seekBar.setThumb(thumbDrawable);
        }
        final Drawable tickMark = attrs.getDrawable(1);
        // Clearing the old drawable's callback before replacing it stops that drawable from
        // invalidating the seek bar later.
        final Drawable thumb = this.thumb;
        if (thumb != null) {
            thumb.setCallback(null);
        }
        this.thumb = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(seekBar);
            tickMark.setLayoutDirection(seekBar.getLayoutDirection());
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
            // This call uses tint values left from any earlier load; the call after the tint
            // attributes are read applies the new ones.
            this.applyTint();
        }
        seekBar.invalidate();
        if (array.hasValue(3)) {
            this.thumbTintMode = androidx.appcompat.widget.DrawableUtils.parseTintMode(array.getInt(3, -1), this.thumbTintMode);
            this.hasThumbTintMode = true;
        }
        if (array.hasValue(2)) {
            this.thumbTintList = attrs.getColorStateList(2);
            this.hasThumbTint = true;
        }
        attrs.recycle();
        this.applyTint();
    }

}
