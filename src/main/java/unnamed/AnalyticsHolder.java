package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.options.DebugOptions;

/**
 * Holds the app's analytics event logger, set once by the Application, with the small static
 * helpers that the engine keeps beside it: range mapping, angles, number formatting, permission
 * lists, package and connection info, and document-provider queries.
 */
public abstract class AnalyticsHolder {
    /**
     * Null until the Application sets it; callers skip their event while it is null.
     */
    public static RsFirebaseAnalytics analytics;

    /**
     * The lock state of a built-in landscape's item, as ShowcaseViewItemRepository.applyLockState
     * sets a showcase item's, but from the info's own premium rule: a built-in landscape has no
     * server info until a showcase names it, and two of them count as premium without it.
     */
    public static void applyPremiumState(LandscapeViewItem item) {
        LandscapeInfo info = item.landscapeInfo;
        item.isPremium = YoModel.INSTANCE.getLicenseManager().getAreLandscapesAndActionsLocked()
                && info.isPremium() && !DebugOptions.INSTANCE.isLandscapesLockingDisabled();
        if (item.isPremium) {
            item.isPremium = !(item.isAvailable = info.isTrialMode());
        }
    }

    /**
     * Maps value from the range [inStart, inEnd] onto [outStart, outEnd]; a value outside the
     * input range gives the nearer end of the output range.
     */
    public static float mapRange(float value, float inStart, float inEnd, float outStart, float outEnd) {
        float t = (value - inStart) / (inEnd - inStart);
        if (t < 0.0f) {
            t = 0.0f;
        } else if (t > 1.0f) {
            t = 1.0f;
        }
        return outStart + (outEnd - outStart) * t;
    }

    public static double toRadians(double degrees) {
        return degrees * Math.PI / 180.0d;
    }

    public static String formatFloat(float value, int digits) {
        return String.format(Locale.US, "%." + digits + "f", value);
    }

    public static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * From Android 12 on, the user may grant approximate location alone, so both are asked for.
     */
    public static String[] locationPermissions() {
        if (Build.VERSION.SDK_INT >= 31) {
            return new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        }
        return new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= 33) {
            return packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
        }
        return packageManager.getPackageInfo(packageName, 0);
    }

    /**
     * The kind of the active network: "WIFI", "MOBILE", "ETHERNET", another type's name, or
     * "NONE" without a connection.
     */
    public static String getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ETHERNET";
            default:
                return info.getTypeName();
        }
    }

    /**
     * The landscape folder of the legacy shared-storage root with the given name.
     */
    public static String getDirPath(String rootName) {
        return Environment.getExternalStorageDirectory().toString() + File.separator + rootName + File.separator + "landscape"; // Disk.LANDSCAPE_DIR_NAME
    }

    public static boolean exists(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"document_id"}, null, null, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            MpLoggerKt.p("AnalyticsHolder", "exists(), failed query: " + e);
            return false;
        } finally {
            closeQuietly(cursor);
        }
    }

    public static long length(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_size"}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
            return 0L;
        } catch (Exception e) {
            MpLoggerKt.p("AnalyticsHolder", "length(), failed query: " + e);
            return 0L;
        } finally {
            closeQuietly(cursor);
        }
    }

    public static String queryForString(Context context, Uri uri, String column) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            MpLoggerKt.p("AnalyticsHolder", "queryForString(), failed query: " + e);
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }

    public static String queryColumn(Context context, Uri uri, String column) {
        return queryForString(context, uri, column);
    }

    private static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * The Java class of a Kotlin class, with a primitive type given as its wrapper class
     * (kotlin.jvm javaObjectType).
     */
    public static Class javaClassOf(KClassLike kotlinClass) {
        Class type = kotlinClass.getJClass();
        if (!type.isPrimitive()) {
            return type;
        }
        switch (type.getName()) {
            case "boolean":
                return Boolean.class;
            case "char":
                return Character.class;
            case "byte":
                return Byte.class;
            case "short":
                return Short.class;
            case "int":
                return Integer.class;
            case "float":
                return Float.class;
            case "long":
                return Long.class;
            case "double":
                return Double.class;
            case "void":
                return Void.class;
            default:
                return type;
        }
    }

    /*
     * As the app's permission service (Services.secondaryService): AndroidPermissions asks the
     * system, RecentsList grants all. The base grants nothing, asks for no rationale and checks
     * the grant results of a request.
     */
    public boolean isGranted(PermissionType permission) {
        return false;
    }

    public boolean shouldShowRationale() {
        return false;
    }

    /**
     * Whether callers may skip asking this service before a permission-bound action
     * (LocationPropertiesViewModel's geo switch): the base asks; RecentsList, which grants all,
     * skips.
     */
    public boolean isPermissionCheckSkipped() {
        return false;
    }

    public AbstractState createRequester() {
        return new IntArrayFilter(0);
    }

    /**
     * Kotlin's lazy(mode, initializer): a value computed on first use. Every mode gets the locked
     * Lazy, which also serves PUBLICATION and single-thread (NONE) use. The initializer is a
     * NoArgAction or a kotlin Function0.
     */
    public static Lazy lazy(Object mode, Object initializer) {
        if (initializer instanceof NoArgAction) {
            return new Lazy((NoArgAction) initializer);
        }
        kotlin.jvm.functions.Function0 function = (kotlin.jvm.functions.Function0) initializer;
        return new Lazy(function::invoke);
    }

    /**
     * Compose's IntSize.toSize(): whole-pixel width (high 32 bits) and height (low 32 bits) as a
     * Size of floats, packed the same way as float bits.
     */
    public static long toSize(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) (intSize & 0xFFFFFFFFL);
        return (long) Float.floatToRawIntBits(width) << 32 | (long) Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }

    /**
     * Makes the analytics logger when the Application has not set one (the window's preload
     * calls it once the GL surface is up, so that events of the window find a logger; the logger
     * reaches Firebase lazily through RsSystemContext).
     */
    public static void initialize() {
        if (analytics == null) {
            analytics = new RsFirebaseAnalytics();
        }
    }

    /**
     * Compose's changedToDown: the pointer went down with this change and no handler consumed it.
     */
    public static boolean changedToDown(PointerChange change) {
        return !change.isConsumed() && !change.previousPressed && change.pressed;
    }

    /**
     * Compose's changedToUp: the pointer went up with this change and no handler consumed it.
     */
    public static boolean changedToUp(PointerChange change) {
        return !change.isConsumed() && change.previousPressed && !change.pressed;
    }

    /**
     * Whether the pointer went up with this change, consumed or not (Compose's
     * changedToUpIgnoreConsumed).
     */
    public static boolean isReleased(PointerChange change) {
        return change.previousPressed && !change.pressed;
    }

    /**
     * Compose's isOutOfBounds(size, extendedTouchPadding): whether the change's position lies
     * outside the node's size (packed ints, width high) grown on each side by the padding (packed
     * floats, x high); the padding applies to touch pointers (type 1) only.
     */
    public static boolean isOutOfBounds(PointerChange change, long size, long extendedTouchPadding) {
        long position = change.position;
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
        int width = (int) (size >> 32);
        int height = (int) (size & 0xFFFFFFFFL);
        if (change.type != 1) {
            return x < 0f || x > width || y < 0f || y > height;
        }
        float padX = Float.intBitsToFloat((int) (extendedTouchPadding >> 32));
        float padY = Float.intBitsToFloat((int) (extendedTouchPadding & 0xFFFFFFFFL));
        return x < -padX || x > width + padX || y < -padY || y > height + padY;
    }

    /**
     * Compose's changedToDownIgnoreConsumed: the pointer went down with this change, consumed or
     * not.
     */
    public static boolean isEligible(PointerChange change) {
        return !change.previousPressed && change.pressed;
    }

    /**
     * Compose's positionChangeInternal: how far the change moved from its previous position
     * (packed floats, x high); zero when the change is consumed, unless ignoreConsumed is set.
     */
    public static long measure(PointerChange change, boolean ignoreConsumed) {
        long previous = change.previousPosition;
        long current = change.position;
        float dx = Float.intBitsToFloat((int) (current >> 32)) - Float.intBitsToFloat((int) (previous >> 32));
        float dy = Float.intBitsToFloat((int) (current & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (previous & 0xFFFFFFFFL));
        if (!ignoreConsumed && change.isConsumed()) {
            return 0L;
        }
        return ((long) Float.floatToRawIntBits(dx) << 32) | (Float.floatToRawIntBits(dy) & 0xFFFFFFFFL);
    }
}
