/*
 * Value key that bundles a context, a UnitConverter, a timestamp and a ValueKey settings object.
 * Both equals and hashCode cover all four fields, so two keys built from equal parts match in
 * hash-based maps.
 */
package unnamed;

import android.content.Context;

public final class CacheKey2 {
    public final Context context;
    public final UnitConverter store;
    public final long timestamp;
    public final ValueKey settings;

    public CacheKey2(Context context, UnitConverter unitConverter, long timestamp, ValueKey settings) {
        this.context = context;
        this.store = unitConverter;
        this.timestamp = timestamp;
        this.settings = settings;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        Class<?> clazz = object != null ? object.getClass() : null;
        // Only an exact CacheKey2 can be equal; a null argument gives a null class and fails here.
        if (!CacheKey2.class.equals(clazz)) return false;
        CacheKey2 cacheKey = (CacheKey2)object;
        if (!Checks.areEqual(this.context, cacheKey.context)) return false;
        if (!Checks.areEqual(this.store, cacheKey.store)) return false;
        int stable = ColorValue.stable;
        if (!ColorOps.equalsColor(this.timestamp, cacheKey.timestamp)) return false;
        if (!this.settings.equals(cacheKey.settings)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded with the usual 31 multiplier. Context, store and settings are
        // dereferenced directly, so they must be non-null for hashing.
        int n = this.context.hashCode();
        n = (n * 31 + this.store.hashCode()) * 31;
        int stable = ColorValue.stable;
        n = (n + Long.hashCode(this.timestamp)) * 31;
        n += this.settings.hashCode();
        return n;
    }
}
