/*
 * Holds fixed image-loading defaults: four dispatcher fields, a bitmap config, and constant flags
 * folded into the hash. Equality compares the dispatchers and the bitmap config. Each instance is
 * filled from the same static values, so instances compare equal while those values stay the same.
 */
package unnamed;

import coil.request.CachePolicy;

import android.graphics.Bitmap;

public final class ImageOptions {
    public final CoroutineDispatcherBase memoryCachePolicy = MainDispatcherHolder.dispatcher;
    public final CoroutineDispatcherBase diskCachePolicy = IoDispatcher.DEFAULT;
    public final CoroutineDispatcherBase networkCachePolicy;
    public final CoroutineDispatcherBase resultCachePolicy;
    public final Bitmap.Config bitmapConfig = Errors.DEFAULT_CONFIG;

    public ImageOptions() {
        // The network and result fields reuse the disk field, so all three hold the same
        // dispatcher.
        this.networkCachePolicy = this.diskCachePolicy;
        this.resultCachePolicy = this.networkCachePolicy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageOptions)) return false;
        ImageOptions that = (ImageOptions) other;

        if (!AppUtilsKt.equalsNullSafe(this.memoryCachePolicy, that.memoryCachePolicy)) return false;
        if (!AppUtilsKt.equalsNullSafe(this.diskCachePolicy, that.diskCachePolicy)) return false;
        if (!AppUtilsKt.equalsNullSafe(this.networkCachePolicy, that.networkCachePolicy)) return false;
        if (!AppUtilsKt.equalsNullSafe(this.resultCachePolicy, that.resultCachePolicy)) return false;
        // This compares the shared Precision instance with itself, so this step never returns
        // false.
        if (!Precision.INSTANCE.equals(Precision.INSTANCE)) return false;
        if (this.bitmapConfig != that.bitmapConfig) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = memoryCachePolicy.hashCode();
        result = result * 31 + diskCachePolicy.hashCode();
        result = result * 31 + networkCachePolicy.hashCode();
        result = result * 31 + resultCachePolicy.hashCode();
        result = result * 31 + Precision.class.hashCode();
        result = result * 31 + AlarmType.AUTOMATIC.hashCode();
        result = result * 31 + bitmapConfig.hashCode();

        // 1231 and 1237 are the hash codes Java gives to Boolean true and false.
        result = result * 31 + 1231;
        result = result * 31 + 1237;
        // 923521 = 31^4
        result = result * 923521 + CachePolicy.ENABLED.hashCode();
        result = result * 31 + CachePolicy.ENABLED.hashCode();
        result = result * 31 + CachePolicy.ENABLED.hashCode();

        return result;
    }
}
