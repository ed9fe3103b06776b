/*
 * Holds everything one image load needs: the source data, the target, sizing and scale, cache
 * policies, headers, transformations, and the placeholder, error, fallback and transition values.
 * It is built once through the constructor and compared by value, and toBuilder starts a builder
 * from an existing request. equals and hashCode cover the same fields, so a field added to one
 * must be added to the other.
 */
package unnamed;

import coil.request.CachePolicy;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import okhttp3.Headers;

public final class ImageRequest {
    public final Context context;
    public final Object data;
    public final DrawableListener target;
    public final AbstractSchedule lifecycle;
    public final SizeProvider sizeResolver;
    public final FitMode scale;
    public final coil.transition.Transition.Factory fetcher;
    public final List transformations;
    public final Tags parameters;
    public final Headers headers;
    public final ParametersMap defaults;
    public final CacheKey tags;
    public final Bitmap.Config bitmapConfig;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final AlarmType precision;
    public final CoroutineDispatcherBase placeholder;
    public final CoroutineDispatcherBase error;
    public final CoroutineDispatcherBase fallback;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;
    public final ImageOptions extras;
    public final CoroutineDispatcherBase transition;

    /**
     * Parameters arrive in a different order from the field declarations; for example, the bitmap
     * config comes fourth. Each is stored exactly as given, with no null checks or copies, so the
     * transformations list stays shared with the caller.
     */
    public ImageRequest(Context context, Object obj, DrawableListener drawableListener, Bitmap.Config config, AlarmType alarmType, List list, coil.transition.Transition.Factory imageFetcher, Headers headers, Tags tags, boolean z, boolean z2, CachePolicy cachePolicy, CachePolicy cachePolicy2, CachePolicy cachePolicy3, CoroutineDispatcherBase coroutineDispatcherBase, CoroutineDispatcherBase coroutineDispatcherBase2, CoroutineDispatcherBase coroutineDispatcherBase3, CoroutineDispatcherBase coroutineDispatcherBase4, AbstractSchedule abstractSchedule, SizeProvider sizeProvider, FitMode fitMode, ParametersMap parametersMap, CacheKey cacheKey, ImageOptions imageOptions) {
        this.context = context;
        this.data = obj;
        this.target = drawableListener;
        this.bitmapConfig = config;
        this.precision = alarmType;
        this.transformations = list;
        this.fetcher = imageFetcher;
        this.headers = headers;
        this.parameters = tags;
        this.allowHardware = z;
        this.allowRgb565 = z2;
        this.memoryCachePolicy = cachePolicy;
        this.diskCachePolicy = cachePolicy2;
        this.networkCachePolicy = cachePolicy3;
        this.placeholder = coroutineDispatcherBase;
        this.error = coroutineDispatcherBase2;
        this.fallback = coroutineDispatcherBase3;
        this.transition = coroutineDispatcherBase4;
        this.lifecycle = abstractSchedule;
        this.sizeResolver = sizeProvider;
        this.scale = fitMode;
        this.defaults = parametersMap;
        this.tags = cacheKey;
        this.extras = imageOptions;
    }

    public static ImageRequestBuilder toBuilder(ImageRequest imageRequest) {
        Context context = imageRequest.context;
        // The builder receives both the request and its context.
        imageRequest.getClass();
        return new ImageRequestBuilder(imageRequest, context);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageRequest)) {
            return false;
        }
        ImageRequest imageRequest = (ImageRequest) obj;
        // data, parameters, sizeResolver, defaults and tags call equals directly and must be
        // non-null. Other object fields go through Checks.areEqual. bitmapConfig, precision, the
        // three cache policies and scale compare by identity.
        return Checks.areEqual(this.context, imageRequest.context) && this.data.equals(imageRequest.data) && Checks.areEqual(this.target, imageRequest.target) && this.bitmapConfig == imageRequest.bitmapConfig && this.precision == imageRequest.precision && Checks.areEqual(this.transformations, imageRequest.transformations) && Checks.areEqual(this.fetcher, imageRequest.fetcher) && Checks.areEqual(this.headers, imageRequest.headers) && this.parameters.equals(imageRequest.parameters) && this.allowHardware == imageRequest.allowHardware && this.allowRgb565 == imageRequest.allowRgb565 && this.memoryCachePolicy == imageRequest.memoryCachePolicy && this.diskCachePolicy == imageRequest.diskCachePolicy && this.networkCachePolicy == imageRequest.networkCachePolicy && Checks.areEqual(this.placeholder, imageRequest.placeholder) && Checks.areEqual(this.error, imageRequest.error) && Checks.areEqual(this.fallback, imageRequest.fallback) && Checks.areEqual(this.transition, imageRequest.transition) && Checks.areEqual(this.lifecycle, imageRequest.lifecycle) && this.sizeResolver.equals(imageRequest.sizeResolver) && this.scale == imageRequest.scale && this.defaults.equals(imageRequest.defaults) && this.tags.equals(imageRequest.tags) && Checks.areEqual(this.extras, imageRequest.extras);
    }

    public final int hashCode() {
        // The hash follows the fields in the same order as equals, using the usual multiplier 31
        // per slot. Larger multipliers are powers of 31 that fold in slots contributing zero.
        int hashCode = this.context.hashCode() * 31;
        int hashCode2 = (this.data.hashCode() + hashCode) * 31;
        DrawableListener drawableListener = this.target;
        // A null target counts as 0. 923521 is 31 to the fourth power, so three slots adding
        // nothing pass before bitmapConfig.
        int hashCode3 = (hashCode2 + (drawableListener != null ? drawableListener.hashCode() : 0)) * 923521;
        // 961 is 31 squared: one zero slot.
        int hashCode4 = (this.bitmapConfig.hashCode() + hashCode3) * 961;
        // 29791 is 31 cubed: two zero slots.
        int hashCode5 = (this.precision.hashCode() + hashCode4) * 29791;
        int hashCode6 = (this.transformations.hashCode() + hashCode5) * 31;
        // only the fetcher's type takes part in the hash
        this.fetcher.getClass();
        // The preceding getClass() only throws if fetcher is null. Requests that differ only in
        // fetcher hash alike, while equals still tells them apart.
        int hashCode7 = (ImageFetcher.class.hashCode() + hashCode6) * 31;
        int hashCode8 = (this.headers.hashCode() + hashCode7) * 31;
        // Only the tags of parameters are hashed. The two bare 1231 terms are fixed slots equal to
        // Boolean.hashCode(true). Each flag adds 1231 when true and 1237 when false.
        int hashCode9 = (((((this.parameters.tags.hashCode() + hashCode8) * 31 + 1231) * 31 + (this.allowHardware ? 1231 : 1237)) * 31 + (this.allowRgb565 ? 1231 : 1237)) * 31 + 1231) * 31;
        int hashCode10 = (this.memoryCachePolicy.hashCode() + hashCode9) * 31;
        int hashCode11 = (this.diskCachePolicy.hashCode() + hashCode10) * 31;
        int hashCode12 = (this.networkCachePolicy.hashCode() + hashCode11) * 31;
        int hashCode13 = (this.placeholder.hashCode() + hashCode12) * 31;
        int hashCode14 = (this.error.hashCode() + hashCode13) * 31;
        int hashCode15 = (this.fallback.hashCode() + hashCode14) * 31;
        int hashCode16 = (this.transition.hashCode() + hashCode15) * 31;
        int hashCode17 = (this.lifecycle.hashCode() + hashCode16) * 31;
        int hashCode18 = (this.sizeResolver.hashCode() + hashCode17) * 31;
        int hashCode19 = (this.scale.hashCode() + hashCode18) * 31;
        // Only the entries of defaults are hashed. -1807454463 is 31 to the eighth power wrapped
        // to int, folding seven zero slots; int overflow wraps here as throughout the sum.
        int hashCode20 = (this.defaults.entries.hashCode() + hashCode19) * -1807454463;
        int hashCode21 = (this.tags.hashCode() + hashCode20) * 31;
        // extras closes the chain with no final multiply.
        return this.extras.hashCode() + hashCode21;
    }
}
