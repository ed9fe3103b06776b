/*
 * Keeps one compound drawable tint state for a text view. loadFromAttributes reads the tint list
 * and mode from the AppCompatTextView styled attributes, stores them through the same setters that
 * callers use, and then applies them. The setters only store values, so a caller must call
 * applyCompoundDrawablesTints afterwards for a change to reach the drawables.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Compound drawable tint state for one text view (AppCompatTextHelper's compound drawable part):
 * the tint list and mode come from the drawableTint attributes or the support setters and are
 * applied to every compound drawable.
 */
public final class TextHelper {
    public final TextView view;
    /**
     * Stays null until a setter first runs; while it is null, both getters return null and
     * applying does nothing.
     */
    public TintState drawableTint;

    public TextHelper(TextView view) {
        this.view = view;
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        AttributeReader reader = AttributeReader.obtainWithStyle(this.view.getContext(), attributeSet, yo.app.R.styleable.AppCompatTextView, defStyleAttr, 0);
        // The reader is recycled in finally, so it is released even when reading a value throws.
        try {
            if (reader.attributes.hasValue(yo.app.R.styleable.AppCompatTextView_drawableTint)) {
                setCompoundDrawableTintList(reader.getColorStateList(yo.app.R.styleable.AppCompatTextView_drawableTint));
            }
            if (reader.attributes.hasValue(yo.app.R.styleable.AppCompatTextView_drawableTintMode)) {
                // Passes null as parseTintMode's fallback, so a missing or unrecognized mode value
                // stores null and leaves hasTint false.
                setCompoundDrawableTintMode(androidx.appcompat.widget.DrawableUtils.parseTintMode(reader.attributes.getInt(yo.app.R.styleable.AppCompatTextView_drawableTintMode, -1), null));
            }
        } finally {
            reader.recycle();
        }
        // Runs even when neither attribute is set; in that case drawableTint may still be null and
        // nothing is tinted.
        applyCompoundDrawablesTints();
    }

    /**
     * Tints the left, top, right and bottom drawables, then the start and end ones.
     */
    public final void applyCompoundDrawablesTints() {
        TintState tint = this.drawableTint;
        if (tint == null) {
            return;
        }
        // The view's current drawable state is read once and shared by every drawable, so stateful
        // tint lists resolve against it.
        int[] state = this.view.getDrawableState();
        for (Drawable drawable : this.view.getCompoundDrawables()) {
            if (drawable != null) {
                DrawableTintApplier.applyTint(drawable, tint, state);
            }
        }
        // The relative array holds start, top, end and bottom; only start and end are tinted here
        // because top and bottom were already covered by the absolute pass.
        Drawable[] relative = this.view.getCompoundDrawablesRelative();
        if (relative[0] != null) {
            DrawableTintApplier.applyTint(relative[0], tint, state);
        }
        if (relative[2] != null) {
            DrawableTintApplier.applyTint(relative[2], tint, state);
        }
    }

    public final ColorStateList getCompoundDrawableTintList() {
        TintState tint = this.drawableTint;
        return tint != null ? tint.tintList : null;
    }

    /**
     * As DrawableTintApplier reads it, hasTintMode marks a tint list and hasTint a mode.
     */
    public final void setCompoundDrawableTintList(ColorStateList tintList) {
        // The state is created on the first set, so even setting a null list creates a TintState,
        // with its flag left false.
        if (this.drawableTint == null) {
            this.drawableTint = new TintState();
        }
        this.drawableTint.tintList = tintList;
        this.drawableTint.hasTintMode = tintList != null;
    }

    public final PorterDuff.Mode getCompoundDrawableTintMode() {
        TintState tint = this.drawableTint;
        return tint != null ? tint.tintMode : null;
    }

    public final void setCompoundDrawableTintMode(PorterDuff.Mode tintMode) {
        // This is created in the same way as in setCompoundDrawableTintList, so either setter can
        // run first without losing what the other stored.
        if (this.drawableTint == null) {
            this.drawableTint = new TintState();
        }
        this.drawableTint.tintMode = tintMode;
        this.drawableTint.hasTint = tintMode != null;
    }
}
