/*
 * Resolves a list of font requests into a Typeface on the calling thread. It first checks a
 * 16-entry typeface cache under a key from buildCacheKey. On a miss it fetches font info through
 * FontProvider.a and builds the typeface with TypefaceCompat. The result is a FontResult holding
 * either the typeface or a status code. The static executor, lock and pendingRequests map are
 * shared state that loadFontSync itself does not use.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
    public static final ThreadPoolExecutor fontExecutor;
    public static final TypefaceCache typefaceCache;
    public static final androidx.collection.SimpleArrayMap pendingRequests;
    public static final Object lock;

    static {
        typefaceCache = new TypefaceCache(16);

        FontThreadFactory fontThreadFactory = new FontThreadFactory();

        // Core size 0, at most one thread and an unbounded deque, so queued tasks run one at a
        // time on a single worker. allowCoreThreadTimeOut below lets that worker end after 10000
        // ms idle.
        fontExecutor = new ThreadPoolExecutor(
            0,
            1,
            10000L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingDeque(),
            fontThreadFactory
        );

        fontExecutor.allowCoreThreadTimeOut(true);
        lock = new Object();
        pendingRequests = new androidx.collection.SimpleArrayMap();
    }

    /**
     * Joins each request's identifier with the style as "id-style", separated by ";". For example,
     * identifiers A and B with style 400 give "A-400;B-400", so the key changes with both the list
     * and the style.
     */
    public static String buildCacheKey(int something, List<androidx.core.provider.FontRequest> itemDataList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < itemDataList.size(); i++) {
            androidx.core.provider.FontRequest itemData = itemDataList.get(i);
            stringBuilder.append(itemData.getIdentifier());
            stringBuilder.append("-");
            stringBuilder.append(something);

            // The separator goes only between entries, so there is no trailing ";".
            if (i < itemDataList.size() - 1) {
                stringBuilder.append(";");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * The key should come from buildCacheKey for the same list and style, since a cache hit
     * returns at once without contacting the provider. The codes are: -1 for a missing provider
     * package, -2 for fetch status 1, -3 for other fetch statuses, negative per-font codes or a
     * null typeface, 1 for no font info, or a positive per-font code.
     */
    public static FontResult loadFontSync(
        String key,
        Context context,
        List<androidx.core.provider.FontRequest> itemDataList,
        int style
    ) {
        int resultCode;
        Typeface typeface;
        FontFetchResult fontFetchResult;
        // The outer finally closes this section on every return path, including the early cache
        // hit.
        Trace.beginSection("getFontSync");
        try {
            typeface = typefaceCache.get(key);
            if (typeface != null)
                return new FontResult(typeface);
            try {
                fontFetchResult = FontProvider.a(context, itemDataList);
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                // A missing provider package is reported as code -1 instead of propagating.
                return new FontResult(-1);
            }
            List<androidx.core.provider.FontsContractCompat.FontInfo[]> fontFileInfos = fontFetchResult.fonts;
            int i = fontFetchResult.status;
            // Only the first request's info array is checked here. The first nonzero per-font code
            // decides the result: negative codes become -3 and positive ones pass through. For
            // example, codes [0, 2, -1] give 2.
            if (i == 0) {
                androidx.core.provider.FontsContractCompat.FontInfo[] fontFileInfo = fontFileInfos.get(0);
                if (fontFileInfo == null || fontFileInfo.length == 0) {
                    resultCode = 1;
                } else {
                    resultCode = 0;
                    int j = fontFileInfo.length;
                    for (i = 0; i < j; i++) {
                        int k = (fontFileInfo[i]).getResultCode();
                        if (k != 0) {
                            if (k < 0) {
                                resultCode = -3;
                                break;
                            }
                            resultCode = k;
                            break;
                        }
                    }
                }
            } else if (i == 1) {
                // Fetch status 1 maps to -2, and any other nonzero status maps to -3.
                resultCode = -2;
            } else {
                resultCode = -3;
            }
            if (resultCode != 0)
                return new FontResult(resultCode);
            // Several requests build a fallback chain, which needs API 29 or later. Below that, or
            // with a single request, only the first request's fonts are used.
            if (fontFileInfos.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                Trace.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    typeface = androidx.core.graphics.TypefaceCompat.createFromFontInfoWithFallback(context, null, fontFileInfos, style);
                } finally {
                    Trace.endSection();
                }
            } else {
                androidx.core.provider.FontsContractCompat.FontInfo[] fontFileInfo = fontFileInfos.get(0);
                Trace.beginSection("TypefaceCompat.createFromFontInfo");
                try {
                    typeface = androidx.core.graphics.TypefaceCompat.createFromFontInfo(context, null, fontFileInfo, style);
                } finally {
                    Trace.endSection();
                }
            }
            // Only a built typeface is cached. A null from TypefaceCompat gives -3, and the next
            // call fetches again.
            if (typeface != null) {
                typefaceCache.put(key, typeface);
                return new FontResult(typeface);
            }
            return new FontResult(-3);
        } finally {
            Trace.endSection();
        }
    }
}
