/*
 * Resolves typefaces through a shared AsyncTypefaceCache keyed by CopyState. resolveFont applies
 * the settings' weight adjustment and then calls loadFont. loadFont checks the cache under its
 * lock and builds a missing typeface outside the lock. It then stores the result only if it is
 * cacheable and no other caller stored one first. Any load failure becomes an
 * IllegalStateException.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontCacheLoader
implements FontResolver {
    public final FontWeightAdjustment settings;
    public final AsyncTypefaceCache cache;
    public final PlatformTypefaces loaderHolder;

    public FontCacheLoader(ListUtils context, FontWeightAdjustment settings) {
        AsyncTypefaceCache lazyImpl = FontCaches.typefaceCache;
        AbstractState.createScope(androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter.Companion.getDropExceptionHandler().plus(androidx.compose.ui.text.platform.DispatcherKt.getFontCacheManagementDispatcher())
                .plus(EmptyContext.INSTANCE).plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));
        PlatformTypefaces po = new PlatformTypefaces();
        this.settings = settings;
        this.cache = lazyImpl;
        this.loaderHolder = po;
    }

    public final TypefaceValue loadFont(CopyState request) {
        AsyncTypefaceCache lazyImpl = this.cache;
        // A cached value is returned only if it is cacheable. A non-cacheable entry is removed so
        // this call reloads it.
        synchronized (lazyImpl.lock) {
            TypefaceValue cached = (TypefaceValue) lazyImpl.map.get(request);
            if (cached != null) {
                if (cached.cacheable) {
                    return cached;
                }
                lazyImpl.map.remove(request);
            }
        }
        TypefaceValue result;
        // Loading runs outside the lock. Any exception, including the "Could not load font" thrown
        // just below, is wrapped in a new IllegalStateException.
        try {
            SharedInstances source = request.source;
            TypefaceLoader loader = this.loaderHolder.value;
            int style = request.style;
            CopyTarget weight = request.weight;
            result = null;
            load: {
                Typeface typeface;
                // A null or DefaultFontFamily source takes the default path. A ValueTrackerBase
                // source loads its family, and any other source type leaves result null.
                if (source != null && !(source instanceof DefaultFontFamily)) {
                    if (!(source instanceof ValueTrackerBase)) {
                        break load;
                    }
                    typeface = loader.loadFamily((ValueTrackerBase) source, weight, style);
                } else {
                    // On the default path, loader kind 28 uses createApi28 and any other kind uses
                    // createDefault.
                    switch (loader.kind) {
                        case 28:
                            typeface = TypefaceLoader.createApi28(null, weight, style);
                            break;
                        default:
                            typeface = TypefaceLoader.createDefault(null, weight, style);
                            break;
                    }
                }
                result = new TypefaceValue(typeface);
            }
            if (result == null) {
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }
        synchronized (lazyImpl.lock) {
            // An entry stored by another caller during the load is kept; this result is returned
            // but not cached.
            if (lazyImpl.map.get(request) == null && result.cacheable) {
                lazyImpl.map.put(request, result);
            }
        }
        return result;
    }

    public final TypefaceValue resolveFont(SharedInstances source, CopyTarget weight, int style, int synthesis) {
        int adjustment = this.settings.fontWeightAdjustment;
        CopyTarget adjusted;
        // An adjustment of 0 or Integer.MAX_VALUE leaves the weight unchanged. Otherwise the sum
        // is clamped to 1–1000, so 400+300 gives 700 and 900+300 gives 1000.
        if (adjustment != 0 && adjustment != Integer.MAX_VALUE) {
            int value = Platform.clamp(weight.value + adjustment, 1, 1000);
            adjusted = new CopyTarget(value);
        } else {
            adjusted = weight;
        }
        return loadFont(new CopyState(source, adjusted, style, synthesis, null));
    }
}
