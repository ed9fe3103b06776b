/*
 * Holds the outcome of an image load: the drawable, the ImageRequest it came from and an error,
 * with getDataSource returning that request. Two results are equal when all three fields are
 * equal, a null drawable or error matching only null, and hashCode combines the same three fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableLoadResult extends DescriptorSource {
    public final Drawable drawable;
    public final ImageRequest source;
    public final Throwable error;

    public DrawableLoadResult(Drawable drawable, ImageRequest source, Throwable error) {
        super();
        this.drawable = drawable;
        this.source = source;
        this.error = error;
    }

    @Override
    public final ImageRequest getDataSource() {
        return this.source;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once, and any object of another type is unequal.
        if(this != other) {
            if(other instanceof DrawableLoadResult) {
                DrawableLoadResult result = (DrawableLoadResult)other;
                // source is dereferenced directly in hashCode, so it must be non-null; the
                // drawable and error may be null.
                if(!AppUtilsKt.equalsNullSafe((Object)this.drawable, (Object)result.drawable) || !AppUtilsKt.equalsNullSafe(this.source, result.source) || !AppUtilsKt.equalsNullSafe((Object)this.error, (Object)result.error)) {
                    return false;
                }

                return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        Drawable drawable = this.drawable;
        int drawableHash;
        if(drawable != null) {
            drawableHash = drawable.hashCode();
        } else {
            drawableHash = 0;
        }

        // Null fields add 0. For example, a null drawable and error with a source hash of 5 give
        // (0 * 31 + 5) * 31 = 155.
        return (drawableHash * 31 + this.source.hashCode()) * 31 + (this.error != null ? this.error.hashCode() : 0);
    }
}
