/*
 * Keeps a view's background tint in step with two sources: the tint TintManager knows for the
 * background resource (backgroundTintInfo) and the tint set through the support setters
 * (internalTintInfo). Each setter ends in applyBackgroundTint, which picks one tint and applies it
 * to the current background drawable using the view's drawable state. loadFromAttributes fills
 * both sources and the view's compat tint from XML during inflation. backgroundResId is -1 when no
 * resource is known.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewBackgroundTintHelper {
    public final View view;
    /**
     * Non-null only while the background resource resolved to a tint list;
     * setBackgroundTintList(null) clears it.
     */
    public TintState backgroundTintInfo;
    /**
     * Created by the first support setter call and not cleared by this class; the two getters
     * report only this state.
     */
    public TintState internalTintInfo;
    public int backgroundResId = -1;
    public final TintManager tintManager = TintManager.get();

    public ViewBackgroundTintHelper(View view) {
        this.view = view;
    }

    public final void applyBackgroundTint() {
        View view = this.view;
        Drawable background = view.getBackground();
        // With no background drawable nothing is tinted, whatever state is stored.
        if (background != null) {
            TintState tintInfo = this.backgroundTintInfo;
            // A resource tint gives way to the view's own compat background tint: when the view
            // has a tint list or mode, that is applied instead and the method returns.
            if (tintInfo != null) {
                // One scratch TintState is reused across calls. Every field is reset first so
                // values from an earlier call cannot carry over.
                TintState tintInfo2 = this.tempTintInfo;
                if (tintInfo2 == null) {
                    tintInfo2 = new TintState();
                    this.tempTintInfo = tintInfo2;
                }
                tintInfo2.tintList = null;
                tintInfo2.hasTintMode = false;
                tintInfo2.tintMode = null;
                tintInfo2.hasTint = false;
                ColorStateList c = androidx.core.view.ViewCompat.getBackgroundTintList(view);
                // The list and the mode each set one of the two flags, so either one alone is
                // enough to apply the scratch state.
                if (c != null) {
                    tintInfo2.hasTintMode = true;
                    tintInfo2.tintList = c;
                }
                PorterDuff.Mode d = androidx.core.view.ViewCompat.getBackgroundTintMode(view);
                if (d != null) {
                    tintInfo2.hasTint = true;
                    tintInfo2.tintMode = d;
                }
                if (tintInfo2.hasTintMode || tintInfo2.hasTint) {
                    int[] drawableState = view.getDrawableState();
                    PorterDuff.Mode mode = TintManager.DEFAULT_MODE;
                    DrawableTintApplier.applyTint(background, tintInfo2, drawableState);
                    return;
                }
            }
            // With no view-level tint, a support tint wins over the resource tint;
            // backgroundTintInfo is used only when no support tint exists.
            TintState tintInfo3 = this.internalTintInfo;
            if (tintInfo3 != null) {
                int[] drawableState2 = view.getDrawableState();
                PorterDuff.Mode mode2 = TintManager.DEFAULT_MODE;
                DrawableTintApplier.applyTint(background, tintInfo3, drawableState2);
            } else {
                TintState tintInfo4 = this.backgroundTintInfo;
                if (tintInfo4 != null) {
                    int[] drawableState3 = view.getDrawableState();
                    PorterDuff.Mode mode3 = TintManager.DEFAULT_MODE;
                    DrawableTintApplier.applyTint(background, tintInfo4, drawableState3);
                }
            }
        }
    }

    public TintState tempTintInfo;

    public final ColorStateList getBackgroundTintList() {
        TintState tintInfo = this.internalTintInfo;
        if (tintInfo != null) {
            return tintInfo.tintList;
        }
        return null;
    }

    public final PorterDuff.Mode getBackgroundTintMode() {
        TintState tintInfo = this.internalTintInfo;
        if (tintInfo != null) {
            return tintInfo.tintMode;
        }
        return null;
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        View view = this.view;
        // Reads the ViewBackgroundHelper styleable with the given default style attribute and no
        // default style resource, and saves the same attribute data on the view.
        AttributeReader reader = AttributeReader.obtainWithStyle(view.getContext(), attributeSet, yo.app.R.styleable.ViewBackgroundHelper, defStyleAttr, 0);
        TypedArray typedArray = reader.attributes;
        View view2 = this.view;
        androidx.core.view.ViewCompat.saveAttributeDataForStyleable(view2, view2.getContext(), yo.app.R.styleable.ViewBackgroundHelper, attributeSet, reader.attributes, defStyleAttr, 0);
        try {
            // Index 0 holds the background resource: its id is kept, and any tint list TintManager
            // has for it becomes the resource tint. Indices 1 and 2 set the view's compat tint
            // list and mode, which applyBackgroundTint then prefers.
            if (typedArray.hasValue(0)) {
                this.backgroundResId = typedArray.getResourceId(0, -1);
                TintManager tintManager = this.tintManager;
                Context context = view.getContext();
                int i = this.backgroundResId;
                ColorStateList tintList;
                // Lookups on the shared TintManager run under its lock, here and in
                // setBackgroundResource.
                synchronized (tintManager) {
                    tintList = tintManager.resourceManager.getTintList(context, i);
                }
                if (tintList != null) {
                    setBackgroundTintList(tintList);
                }
            }
            if (typedArray.hasValue(1)) {
                androidx.core.view.ViewCompat.setBackgroundTintList(view, reader.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                // The null default means an unrecognised mode value is stored as no mode.
                androidx.core.view.ViewCompat.setBackgroundTintMode(view, androidx.appcompat.widget.DrawableUtils.parseTintMode(typedArray.getInt(2, -1), null));
            }
        } finally {
            // Recycling in finally returns the typed array even when a lookup throws.
            reader.recycle();
        }
    }

    public final void resetBackground() {
        // Forgets the resource and its tint, then reapplies so that a support or view tint, if
        // any, takes over.
        this.backgroundResId = -1;
        setBackgroundTintList(null);
        applyBackgroundTint();
    }

    public final void setBackgroundResource(int resId) {
        ColorStateList colorStateList;
        this.backgroundResId = resId;
        TintManager tintManager = this.tintManager;
        // With no TintManager the resource tint is cleared.
        if (tintManager != null) {
            Context context = this.view.getContext();
            synchronized (tintManager) {
                colorStateList = tintManager.resourceManager.getTintList(context, resId);
            }
        } else {
            colorStateList = null;
        }
        setBackgroundTintList(colorStateList);
        applyBackgroundTint();
    }

    public final void setBackgroundTintList(ColorStateList colorStateList) {
        // A non-null list reuses the existing state object and replaces only its list; null drops
        // the state entirely.
        if (colorStateList != null) {
            TintState tintInfo = this.backgroundTintInfo;
            if (tintInfo == null) {
                tintInfo = new TintState();
                this.backgroundTintInfo = tintInfo;
            }
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintMode = true;
        } else {
            this.backgroundTintInfo = null;
        }
        applyBackgroundTint();
    }

    public final void setSupportBackgroundTintList(ColorStateList colorStateList) {
        // List and mode are stored separately, so setting one leaves the other as it was.
        TintState tintInfo = this.internalTintInfo;
        if (tintInfo == null) {
            tintInfo = new TintState();
            this.internalTintInfo = tintInfo;
        }
        tintInfo.tintList = colorStateList;
        tintInfo.hasTintMode = true;
        applyBackgroundTint();
    }

    public final void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        TintState tintInfo = this.internalTintInfo;
        if (tintInfo == null) {
            tintInfo = new TintState();
            this.internalTintInfo = tintInfo;
        }
        tintInfo.tintMode = mode;
        tintInfo.hasTint = true;
        applyBackgroundTint();
    }
}
