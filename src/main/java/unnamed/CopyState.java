/*
 * An immutable value made of five request parts. equals compares all five, and hashCode mixes the
 * same five with factor 31, so requests that are equal also hash alike. That lets a request serve
 * as a hash-map key.
 */
package unnamed;

/**
 * One typeface request (Compose's TypefaceRequest): the family, weight, style (0 normal, 1 italic)
 * and synthesis flags, plus the key of the resource loader's cache. Requests are compared by
 * value, so they key the typeface cache.
 */
public final class CopyState {
    public final SharedInstances source;
    public final CopyTarget weight;
    public final int style;
    public final int synthesis;
    public final Object cacheKey;

    public CopyState(SharedInstances source, CopyTarget weight, int style, int synthesis, Object cacheKey) {
        this.source = source;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
        this.cacheKey = cacheKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CopyState)) {
            return false;
        }
        CopyState request = (CopyState) other;
        // The three reference fields go through Objects.equals, so two nulls count as equal and a
        // null never throws. Style and synthesis are compared as plain ints.
        return java.util.Objects.equals(this.source, request.source) && java.util.Objects.equals(this.weight, request.weight)
                && this.style == request.style && this.synthesis == request.synthesis
                && java.util.Objects.equals(this.cacheKey, request.cacheKey);
    }

    @Override
    public final int hashCode() {
        // A null field adds 0. For example, with every reference null, style 1 and synthesis 0,
        // the steps are 0, 0, 1, 31 and then 961.
        int result = this.source == null ? 0 : this.source.hashCode();
        result = result * 31 + (this.weight == null ? 0 : this.weight.hashCode());
        result = result * 31 + this.style;
        result = result * 31 + this.synthesis;
        return result * 31 + (this.cacheKey == null ? 0 : this.cacheKey.hashCode());
    }

    @Override
    public final String toString() {
        return "TypefaceRequest(fontFamily=" + this.source + ", fontWeight=" + this.weight + ", fontStyle=" + this.style
                + ", fontSynthesis=" + this.synthesis + ", resourceLoaderCacheKey=" + this.cacheKey + ')';
    }
}
