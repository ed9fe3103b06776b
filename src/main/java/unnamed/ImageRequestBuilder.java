/*
 * Collects the parts of an image request and turns them into an ImageRequest. A builder starts
 * either empty from a Context, or as a copy of an existing request whose headers, parameters and
 * extras are copied into fresh builders. build() fills each unset part with a default. For the
 * size resolver and scale it tries the builder's own value first, then a fallback carried over
 * from the source request, then a built-in default.
 */
package unnamed;

import coil.request.CachePolicy;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public final class ImageRequestBuilder {
    public final Context context;
    /**
     * Supplies the bitmap config and the four cache policies that build() copies into the request.
     */
    public ImageOptions options;
    public Object data;
    public DrawableListener target;
    public AlarmType precision;
    public List transformations;
    public final Headers.Builder headersBuilder;
    public final LinkedHashMap parameters;
    public final TypeFactoryRegistry extrasBuilder;
    public SizeProvider sizeResolver;
    public FitMode scale;
    public AbstractSchedule lifecycle;
    public SizeProvider fallbackSizeResolver;
    public FitMode fallbackScale;

    public ImageRequestBuilder(ImageRequest request, Context context) {
        this.context = context;
        this.options = request.extras;
        this.data = request.data;
        this.target = request.target;
        CacheKey tags = request.tags;
        this.precision = tags.style;
        this.transformations = request.transformations;
        this.headersBuilder = request.headers.newBuilder();
        Map entries = request.parameters.tags;
        // A new LinkedHashMap, so parameters changed here do not alter the source request's map;
        // insertion order is kept.
        this.parameters = new LinkedHashMap<>(entries);
        ParametersMap defaults = request.defaults;
        this.extrasBuilder = new TypeFactoryRegistry(defaults);
        this.sizeResolver = tags.source;
        this.scale = tags.mode;
        // This is reference equality. The source request's lifecycle, size resolver and scale
        // carry over only for the very same Context; for any other context they are cleared and
        // build() resolves them again.
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.fallbackSizeResolver = request.sizeResolver;
            this.fallbackScale = request.scale;
        } else {
            this.lifecycle = null;
            this.fallbackSizeResolver = null;
            this.fallbackScale = null;
        }

    }

    public final ImageRequest build() {
        Object dataOrNull = this.data;
        // Null data is never passed on; the NULL_REQUEST_DATA marker takes its place.
        Object data = dataOrNull == null ? ListUtils.NULL_REQUEST_DATA : dataOrNull;
        DrawableListener target = this.target;
        Bitmap.Config bitmapConfig = this.options.bitmapConfig;

        AlarmType finalPrecision = this.precision;
        if (finalPrecision == null) {
            finalPrecision = AlarmType.AUTOMATIC;
        }

        List transformations = this.transformations;
        Headers headers;

        Headers.Builder headersBuilder = this.headersBuilder;
        // A builder made from a bare Context has no header builder, so its request gets
        // EMPTY_HEADERS.
        if (headersBuilder != null) {
            headers = headersBuilder.build();
        } else {
            headers = null;
        }

        if (headers == null) {
            headers = Errors.EMPTY_HEADERS;
        } else {
            Bitmap.Config[] supportedConfigs = Errors.SUPPORTED_CONFIGS;
        }

        LinkedHashMap parameters = this.parameters;
        Tags tags;
        if (parameters != null) {
            // The request gets an unmodifiable copy of the parameters, so later changes to this
            // builder do not reach it.
            tags = new Tags(AppUtilsKt.unmodifiableMapOf(parameters));
        } else {
            tags = null;
        }

        if (tags == null) {
            tags = Tags.EMPTY;
        }

        ImageOptions options = this.options;
        CoroutineDispatcherBase memoryCachePolicy = options.memoryCachePolicy;
        CoroutineDispatcherBase diskCachePolicy = options.diskCachePolicy;
        CoroutineDispatcherBase networkCachePolicy = options.networkCachePolicy;
        CoroutineDispatcherBase resultCachePolicy = options.resultCachePolicy;
        AbstractSchedule lifecycle = this.lifecycle;
        Context requestContext = this.context;
        if (lifecycle == null) {
            // walk the context wrappers until one of them provides a lifecycle
            Context current = requestContext;
            // The loop ends at the first DialogContent, whose lifecycle is used, or at the first
            // context that is neither a DialogContent nor a ContextWrapper. A null result in
            // either case falls back to GlobalLifecycle.
            while (true) {
                if (current instanceof DialogContent) {
                    lifecycle = ((DialogContent) current).getLifecycle();
                } else if (current instanceof ContextWrapper) {
                    current = ((ContextWrapper) current).getBaseContext();
                    continue;
                } else {
                    lifecycle = null;
                }

                if (lifecycle == null) {
                    lifecycle = GlobalLifecycle.INSTANCE;
                }
                break;
            }
        }

        SizeProvider sizeResolver = this.sizeResolver;
        // The resolver is chosen in order: the builder's own resolver, then the one carried from
        // the source request, then a ScreenSizeProvider for the request context. A builder made
        // from a Context with nothing set therefore gets the screen provider.
        if (sizeResolver == null) {
            sizeResolver = this.fallbackSizeResolver;
            if (sizeResolver == null) {
                sizeResolver = new ScreenSizeProvider(requestContext);
            }
        }

        FitMode scale = this.scale;
        // Scale is chosen in the same order, ending at FitMode.FIT.
        if (scale == null) {
            scale = this.fallbackScale;
            if (scale == null) {
                scale = FitMode.FIT;
            }
        }

        ParametersMap extras;
        TypeFactoryRegistry builder = this.extrasBuilder;
        if (builder != null) {
            extras = new ParametersMap(AppUtilsKt.unmodifiableMapOf(builder.constructors));
        } else {
            extras = null;
        }

        if (extras == null) {
            extras = ParametersMap.EMPTY;
        }

        // The cache key takes the builder's raw size resolver, scale and precision, which may
        // still be null, not the values resolved above.
        CacheKey cacheKey = new CacheKey(
            this.sizeResolver,
            this.scale,
            this.precision);

        return new ImageRequest(
            requestContext,
            data,
            target,
            bitmapConfig,
            finalPrecision,
            transformations,
            coil.transition.Transition.Factory.NONE,
            headers,
            tags,
            true,
            false,
            CachePolicy.ENABLED,
            CachePolicy.ENABLED,
            CachePolicy.ENABLED,
            memoryCachePolicy,
            diskCachePolicy,
            networkCachePolicy,
            resultCachePolicy,
            lifecycle,
            sizeResolver,
            scale,
            extras,
            cacheKey,
            this.options);
    }

    public ImageRequestBuilder(Context context) {
        this.context = context;
        // Every optional part starts null, so build() substitutes defaults: AUTOMATIC precision,
        // empty headers, tags and extras, a looked-up lifecycle, a screen size provider and FIT
        // scale.
        this.options = StateChecks.DEFAULT_OPTIONS;
        this.data = null;
        this.target = null;
        this.precision = null;
        this.transformations = EmptyItems.INSTANCE;
        this.headersBuilder = null;
        this.parameters = null;
        this.extrasBuilder = null;
        this.sizeResolver = null;
        this.scale = null;
        this.lifecycle = null;
        this.fallbackSizeResolver = null;
        this.fallbackScale = null;
    }


    // The placeholder, error and fallback images the request would show; the composable image
    // clears all three on its derived request. build() makes requests that carry none of them.
    public Object placeholder;
    public Object error;
    public Object fallback;
}
