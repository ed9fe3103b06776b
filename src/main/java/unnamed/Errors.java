/*
 * Groups static helpers for image loading: bitmap configs picked by API level, an empty header
 * set, quiet closing, MIME lookup from a URL, asset-URI detection and drawable-to-bitmap
 * conversion. drawableToBitmap resolves each target side through dstDimension and
 * getSizeDimension, scales with computeSizeMultiplier and draws into the config that toSoftware
 * returns.
 */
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
        // RGBA_F16 is listed only from API 26; older devices get ARGB_8888 alone.
        SUPPORTED_CONFIGS = Build.VERSION.SDK_INT >= 26 ? new Bitmap.Config[]{ARGB_8888, Bitmap.Config.RGBA_F16} : new Bitmap.Config[]{ARGB_8888};
        // HARDWARE also starts at API 26, and older releases fall back to ARGB_8888;
        // drawableToBitmap turns HARDWARE back into ARGB_8888 through toSoftware.
        DEFAULT_CONFIG = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : ARGB_8888;
        // Built once with no entries and shared through EMPTY_HEADERS.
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
            throw rethrownRuntimeException;
        } catch (Exception ignored) {
        }
    }

    public static final String getMimeType(MimeTypeMap sanitize, String url) {
        // Null or blank input yields null without consulting the map.
        if (url == null || StringHelpers.isBlank(url)) {
            return null;
        }
        String fitInside = StringHelpers.substringBefore(url, '#');
        String input = StringHelpers.substringBefore(fitInside, '?');
        String extension = StringHelpers.substringAfterLast('.', StringHelpers.substringAfterLast('/', input, input), "");
        return sanitize.getMimeTypeFromExtension(extension);
    }

    public static final boolean isAndroidAssetUri(Uri isValidUri) {
        String side = isValidUri.getScheme();
        String scheme = "file";
        if (AppUtilsKt.equalsNullSafe(side, scheme)) {
            List<String> size = isValidUri.getPathSegments();
            if (AppUtilsKt.equalsNullSafe((String) CollectionUtils.firstOrNull(size), "android_asset")) {
                return true;
            }
        }
        return false;
    }

    public static final int getSizeDimension(ViewBridge type, FitMode unit) {
        int min;

        // A pixel dimension returns its pixel count whatever the mode.
        if (type instanceof PixelSize) {
            return ((PixelSize) type).pixels;
        }
        // Any other dimension maps to an extreme chosen by the mode's ordinal: 0 gives
        // Integer.MIN_VALUE, 1 gives Integer.MAX_VALUE, and any further ordinal goes to
        // throwNoWhenBranchMatched.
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

    /**
     * Draws the drawable into a bitmap of the requested size (Coil's DrawableUtils.convertToBitmap):
     * a BitmapDrawable whose bitmap already has the config and the size is returned as is; any
     * other drawable is drawn at its intrinsic size (512 where it has none) scaled to fit or fill
     * the requested width and height. Hardware configs are drawn as ARGB_8888.
     */
    public static final Bitmap drawableToBitmap(android.graphics.drawable.Drawable drawable, Bitmap.Config config, ViewBridge width, ViewBridge height, FitMode fitMode) {
        Bitmap.Config softwareConfig = toSoftware(config);
        if (drawable instanceof android.graphics.drawable.BitmapDrawable) {
            Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && bitmap.getConfig() == softwareConfig) {
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                // A ratio of exactly 1.0 means the existing bitmap already matches the requested
                // size, so it is reused without drawing.
                if (computeSizeMultiplier(bitmapWidth, bitmapHeight, dstDimension(width, height, fitMode, bitmapWidth, true), dstDimension(width, height, fitMode, bitmapHeight, false), fitMode) == 1.0d) {
                    return bitmap;
                }
            }
        }
        android.graphics.drawable.Drawable safeDrawable = drawable.mutate();
        int srcWidth = safeDrawable.getIntrinsicWidth();
        // A drawable with no intrinsic size, such as a plain color, reports a non-positive value
        // and is treated as 512 pixels.
        if (srcWidth <= 0) {
            srcWidth = 512;
        }
        int srcHeight = safeDrawable.getIntrinsicHeight();
        if (srcHeight <= 0) {
            srcHeight = 512;
        }
        int dstWidth = dstDimension(width, height, fitMode, srcWidth, true);
        int dstHeight = dstDimension(width, height, fitMode, srcHeight, false);
        // For a 100x50 source and a 200x200 pixel target the ratios are 2.0 and 4.0, so FILL
        // yields 4.0 and a 400x200 bitmap, while any other mode takes 2.0 for 200x100.
        double multiplier = computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, fitMode);
        int outputWidth = (int) Math.round(multiplier * srcWidth);
        int outputHeight = (int) Math.round(multiplier * srcHeight);
        Bitmap output = Bitmap.createBitmap(outputWidth, outputHeight, softwareConfig);
        // The previous bounds are copied and restored after drawing, so the caller's drawable
        // keeps its layout.
        android.graphics.Rect oldBounds = new android.graphics.Rect(safeDrawable.getBounds());
        safeDrawable.setBounds(0, 0, outputWidth, outputHeight);
        safeDrawable.draw(new android.graphics.Canvas(output));
        safeDrawable.setBounds(oldBounds);
        return output;
    }

    /** The requested pixels of one side; with both sides undefined the source's own size. */
    private static int dstDimension(ViewBridge width, ViewBridge height, FitMode fitMode, int original, boolean horizontal) {
        if (width instanceof UndefinedDimension && height instanceof UndefinedDimension) {
            return original;
        }
        // A side that is not a PixelSize comes back as the mode's extreme value, which
        // computeSizeMultiplier then weighs against the other side's ratio.
        return getSizeDimension(horizontal ? width : height, fitMode);
    }

    /** The scale taking the source size to the destination: the larger ratio to fill, the smaller to fit. */
    private static double computeSizeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight, FitMode fitMode) {
        double widthPercent = dstWidth / (double) srcWidth;
        double heightPercent = dstHeight / (double) srcHeight;
        return fitMode == FitMode.FILL ? Math.max(widthPercent, heightPercent) : Math.min(widthPercent, heightPercent);
    }

    /** Hardware bitmaps cannot be drawn into, so they are made as ARGB_8888. */
    private static Bitmap.Config toSoftware(Bitmap.Config config) {
        return config == null || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) ? Bitmap.Config.ARGB_8888 : config;
    }

    public static final Bitmap.Config DEFAULT_CONFIG;

    public static final Headers EMPTY_HEADERS;
}
