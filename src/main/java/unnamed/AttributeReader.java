/*
 * Wraps a styled-attribute TypedArray so colours, drawables and fonts resolve through the compat
 * loaders when an attribute holds a resource id. A caller obtains a reader through one of the two
 * factories, reads values by attribute index, and must call recycle once finished, because the
 * TypedArray is shared platform state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class AttributeReader {

    public final Context context;

    public final TypedArray attributes;

    /**
     * Created on the first getFont call that finds a resource id, then reused for later font
     * loads.
     */
    public TypedValue cachedValue;

    public AttributeReader(Context context, TypedArray attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    /**
     * The reader owns the returned TypedArray until recycle is called.
     */
    public static AttributeReader obtain(Context context, AttributeSet attributeSet, int[] attrs) {
        return new AttributeReader(
            context,
            context.obtainStyledAttributes(attributeSet, attrs)
        );
    }

    public static AttributeReader obtainWithStyle(
        Context context,
        AttributeSet attributeSet,
        int[] attrs,
        int defStyleAttr,
        int defStyleRes
    ) {
        return new AttributeReader(
            context,
            context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes)
        );
    }

    public void recycle() {
        attributes.recycle();
    }

    /**
     * The platform's own lookup is used when the attribute is absent, when it holds no resource id
     * (for example, an inline colour), or when ContextCompat returns null.
     */
    public ColorStateList getColorStateList(int index) {
        if (attributes.hasValue(index)) {
            int resId = attributes.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList cs = androidx.core.content.ContextCompat.getColorStateList(context, resId);
                if (cs != null) {
                    return cs;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    /**
     * A resource id goes through AppCompatResources and its result is returned directly. The
     * TypedArray is consulted only when there is no value or the id is 0.
     */
    public Drawable getDrawable(int index) {
        if (attributes.hasValue(index)) {
            int resId = attributes.getResourceId(index, 0);
            if (resId != 0) {
                return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
            }
        }

        return attributes.getDrawable(index);
    }

    /**
     * Unlike getDrawable, this has no fallback: it returns null unless the attribute holds a
     * non-zero resource id.
     */
    public Drawable getCachedDrawable(int index) {

        Drawable d = null;

        if (attributes.hasValue(index)) {
            int resId = attributes.getResourceId(index, 0);
            if (resId != 0) {
                TintManager tm = TintManager.get();
                Context context = this.context;
                // The resource manager is read under the TintManager lock, so concurrent lookups
                // on the shared instance are serialised.
                synchronized (tm) {
                    d = tm.resourceManager.getDrawable(context, resId, true);
                }

            }
        }

        return d;
    }

    /**
     * Returns null for a missing resource id (0) or a restricted context. Otherwise the font is
     * loaded through ResourcesCompat, reusing cachedValue as scratch space.
     */
    public Typeface getFont(int index, int style, androidx.core.content.res.ResourcesCompat.FontCallback fontCallback) {
        int id = attributes.getResourceId(index, 0);
        if (id == 0) {
            return null;
        } else if (cachedValue == null) {
            cachedValue = new TypedValue();
        }
        if (context.isRestricted()) {
            return null;
        }
        return androidx.core.content.res.ResourcesCompat.getFont(context, id, cachedValue, style, fontCallback);
    }

}
