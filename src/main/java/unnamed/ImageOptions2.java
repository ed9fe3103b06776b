/*
 * Holds one immutable set of image-loading options and gives it value equality. Every field is
 * assigned once in the constructor. equals compares the fields one by one, and hashCode folds them
 * together with the usual multiply-by-31 scheme.
 */
package unnamed;

import coil.request.CachePolicy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

import okhttp3.Headers;

public final class ImageOptions2 {
    public final Context context;
    public final Bitmap.Config config;
    public final ColorSpace colorSpace;
    public final ImageSize resolver;
    public final FitMode fitMode;
    public final boolean allowInexact;
    public final boolean allowConversion;
    public final boolean requireExact;
    public final String key;
    public final Headers headers;
    public final Tags transformation;
    public final ParametersMap memoryPolicy;
    /**
     * The three CachePolicy fields are enum values and are compared by identity in equals.
     */
    public final CachePolicy placeholder;
    public final CachePolicy error;
    public final CachePolicy fallback;

    public ImageOptions2(Context context, Bitmap.Config config, ColorSpace colorSpace, ImageSize resolver, FitMode fitMode, boolean allowInexact, boolean allowConversion, boolean requireExact, String key, Headers headers, Tags transformation, ParametersMap memoryPolicy, CachePolicy placeholder, CachePolicy error, CachePolicy fallback) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.resolver = resolver;
        this.fitMode = fitMode;
        this.allowInexact = allowInexact;
        this.allowConversion = allowConversion;
        this.requireExact = requireExact;
        this.key = key;
        this.headers = headers;
        this.transformation = transformation;
        this.memoryPolicy = memoryPolicy;
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once. Null or any object that is not an ImageOptions2 is
        // unequal.
        if (this != other) {
            if (other instanceof ImageOptions2) {
                ImageOptions2 o = (ImageOptions2) other;

                boolean sameContext = AppUtilsKt.equalsNullSafe(this.context, o.context);
                // colorSpace counts only on API level 26 and above, where the ColorSpace class
                // exists, so below that two options differing only in colorSpace are equal.
                // Reference fields go through equalsNullSafe, while config, fitMode, the booleans
                // and the policies use ==.
                if (sameContext && this.config == o.config && (Build.VERSION.SDK_INT < 26 || AppUtilsKt.equalsNullSafe(this.colorSpace, o.colorSpace)) && AppUtilsKt.equalsNullSafe(this.resolver, o.resolver) && this.fitMode == o.fitMode && this.allowInexact == o.allowInexact && this.allowConversion == o.allowConversion && this.requireExact == o.requireExact && AppUtilsKt.equalsNullSafe(this.key, o.key) && AppUtilsKt.equalsNullSafe(this.headers, o.headers) && AppUtilsKt.equalsNullSafe(this.transformation, o.transformation) && AppUtilsKt.equalsNullSafe(this.memoryPolicy, o.memoryPolicy) && this.placeholder == o.placeholder && this.error == o.error && this.fallback == o.fallback) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. colorSpace and
        // key may be null here, but the other fields must be non-null because their hashCode is
        // called directly.
        int i = ((((this.context.hashCode() * 31) + this.config.hashCode()) * 31) + (this.colorSpace != null ? this.colorSpace.hashCode() : 0)) * 31;
        // Transformation and memoryPolicy contribute the hash of their inner tags and entries
        // rather than their own hashCode.
        i = (((((((((((((((i + this.resolver.hashCode()) * 31) + this.fitMode.hashCode()) * 31) + ((this.allowInexact) ? 1231 : 1237)) * 31) + ((this.allowConversion) ? 1231 : 1237)) * 31) + (this.requireExact ? 1231 : 1237)) * 31) + (this.key != null ? this.key.hashCode() : 0)) * 31) + this.headers.hashCode()) * 31) + this.transformation.tags.hashCode()) * 31;
        return (((((i + this.memoryPolicy.entries.hashCode()) * 31) + this.placeholder.hashCode()) * 31) + this.error.hashCode()) * 31 + this.fallback.hashCode();
    }
}
