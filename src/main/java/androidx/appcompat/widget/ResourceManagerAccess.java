package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Reaches the package-private lookups of appcompat's ResourceManagerInternal, for the tree's copy
 * of its AppCompatDrawableManager (unnamed.TintManager).
 */
public final class ResourceManagerAccess {
    public final ResourceManagerInternal manager;

    public ResourceManagerAccess(ResourceManagerInternal manager) {
        this.manager = manager;
    }

    /** The drawable of resId, tinted; null when failIfNotKnown and appcompat knows no tint for it. */
    public Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
        return manager.getDrawable(context, resId, failIfNotKnown);
    }

    /** The tint list that appcompat keeps for resId, or null. */
    public ColorStateList getTintList(Context context, int resId) {
        return manager.getTintList(context, resId);
    }
}
