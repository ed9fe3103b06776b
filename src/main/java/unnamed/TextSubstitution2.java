/*
 * Holds a keyed text with a substitution flag and an optional layout cache; equality compares all
 * four fields null-safely.
 */
package unnamed;

public final class TextSubstitution2 {
    public final String key;
    public String text;
    public boolean isShowingSubstitution;
    public TextLayoutCache layoutCache;

    public TextSubstitution2(String key, String text) {

        this.key = key;
        this.text = text;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextSubstitution2)) return false;

        TextSubstitution2 obj = (TextSubstitution2) other;
        return AppUtilsKt.equalsNullSafe(key, obj.key) && AppUtilsKt.equalsNullSafe(text, obj.text) && isShowingSubstitution == obj.isShowingSubstitution && AppUtilsKt.equalsNullSafe(layoutCache, obj.layoutCache);
    }

    @Override
    public final int hashCode() {
        // Mixes key, text, the flag (1231 or 1237, as Boolean.hashCode uses) and the cache, where
        // a null cache adds 0; key must be non-null here.
        return (HashUtils.combine(key.hashCode() * 31, 31, text) + (isShowingSubstitution ? 1231 : 1237)) * 31 + (layoutCache == null ? 0 : layoutCache.hashCode());
    }

    @Override
    public final String toString() {
        // Leaves key and text out of the output.
        return "TextSubstitution(layoutCache=" + layoutCache + ", isShowingSubstitution=" + isShowingSubstitution + ")";
    }
}
