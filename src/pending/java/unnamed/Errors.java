package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.util.List;

import okhttp3.Headers;

public abstract class Errors {

    public static final Bitmap.Config[] SUPPORTED_CONFIGS;

    static {
        Bitmap.Config ARGB_8888 = Bitmap.Config.ARGB_8888;
        // RGBA_F16 and HARDWARE exist only from API 26, so older devices get ARGB_8888 alone.
        SUPPORTED_CONFIGS = Build.VERSION.SDK_INT >= 26 ? new Bitmap.Config[]{ARGB_8888, Bitmap.Config.RGBA_F16} : new Bitmap.Config[]{ARGB_8888};
        DEFAULT_CONFIG = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : ARGB_8888;
        EMPTY_HEADERS = new Headers.Builder().build();
    }

    /** Throws an IllegalStateException with the message (Kotlin's error()). */
    public static final void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws an IllegalArgumentException with the message (Kotlin's require()). */
    public static final void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void closeQuietly(Closeable safeClose) {
        try {
            safeClose.close();
        } catch (RuntimeException rethrownRuntimeException) {
            // Only checked exceptions from close are swallowed; runtime exceptions still reach the
            // caller.
            throw rethrownRuntimeException;
        } catch (Exception ignored) {
        }
    }

    public static final String getMimeType(MimeTypeMap sanitize, String url) {
        if (url == null || StringHelpers.isBlank(url)) {
            return null;
        }
        // The fragment, then the query, are cut before looking for the extension. For
        // "a/b.png?x=1#f" this gives "png". A last segment without a dot gives "".
        String fitInside = StringHelpers.substringBefore(url, '#');
        String input = StringHelpers.substringBefore(fitInside, '?');
        String extension = StringHelpers.substringAfterLast('.', StringHelpers.substringAfterLast('/', input, input), "");
        return sanitize.getMimeTypeFromExtension(extension);
    }

    public static final boolean isAndroidAssetUri(Uri isValidUri) {
        String side = isValidUri.getScheme();
        String scheme = "file";
        if (Checks.equalsNullSafe(side, scheme)) {
            List<String> size = isValidUri.getPathSegments();
            // True only for a file URI whose first path segment is android_asset.
            if (Checks.equalsNullSafe((String) CollectionUtils.firstOrNull(size), "android_asset")) {
                return true;
            }
        }
        return false;
    }

    public static final int getSizeDimension(ViewBridge type, FitMode unit) {
        int min;

        // A PixelSize gives its own value. Otherwise ordinal 0 gives Integer.MIN_VALUE and 1 gives
        // Integer.MAX_VALUE. Any other ordinal goes to throwUnexpectedBranch.
        if (type instanceof PixelSize) {
            return ((PixelSize) type).pixels;
        }
        int ordinal = unit.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                ThrowHelpers.throwNoWhenBranchMatched();
                return 0;
            }
            min = Integer.MAX_VALUE;
        } else {
            min = Integer.MIN_VALUE;
        }
        return min;
    }

    public static final Bitmap.Config DEFAULT_CONFIG;

    public static final Headers EMPTY_HEADERS;
}
