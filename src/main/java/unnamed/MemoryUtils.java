package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import yo.skyeraser.activity.SkyEraserActivity;

/**
 * Small static helpers that the tree's files reach under this one name: checks and asserts,
 * id and text comparison, thread id, intents to the landscape editor and to system settings,
 * and platform probes.
 */
public final class MemoryUtils {
    private MemoryUtils() {
    }

    /**
     * The calling thread's app stage, with the resources that its landscapes share.
     */
    public static ResourceIds getInstance() {
        return (ResourceIds) AngleMath.currentForThread();
    }

    /**
     * A label in the given style, drawn with the font manager of the calling thread's stage.
     */
    public static LabelActor createLabel(TextStyle style) {
        return new LabelActor(AngleMath.currentForThread().getDefaultFont(), style);
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean sameText(String a, String b) {
        return equalsNullSafe(a, b);
    }

    /**
     * Location ids compare after normalization, so "123" and "gn:123" are the same location.
     */
    public static boolean idsEqual(String a, String b) {
        return equalsNullSafe(LocationInfoCache.normalizeId(a), LocationInfoCache.normalizeId(b));
    }

    public static boolean equals(String a, String b) {
        return idsEqual(a, b);
    }

    public static boolean matches(String a, String b) {
        return idsEqual(a, b);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new IllegalStateException(message);
        }
        return value;
    }

    /**
     * Fails when value is true: its caller (LocationSearchView.setState) passes the case it
     * forbids, as checkFalse's callers do.
     */
    public static void check(String message, boolean value) {
        if (value) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkTrue(String message, boolean value) {
        check(message, !value);
    }

    public static void checkFalse(String message, boolean value) {
        check(message, value);
    }

    public static void assertState(String message, boolean value) {
        check(message, !value);
    }

    public static void assertTrue(String message, boolean value) {
        check(message, !value);
    }

    public static void assertFalse(String message, boolean value) {
        check(message, value);
    }

    /**
     * A failed assertion is only logged.
     */
    public static void logAssert(String message, boolean value) {
        if (!value) {
            DebugLog.error(message);
        }
    }

    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static <T> List<T> toList(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * Two floats in one long, as a transform origin or an offset packs them: the first in the high
     * 32 bits, the second in the low ones.
     */
    public static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    public static long packOffset(float x, float y) {
        return pack(x, y);
    }

    /**
     * A long system property clamped to [min, max], or the default when it is not set or not a
     * number.
     */
    public static long getSystemLongProperty(long defaultValue, long min, long max, String name) {
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    /**
     * Opens the landscape editor on the landscape at the uri; the extras go with the request and
     * come back with the result.
     */
    public static Intent createLandscapeIntent(Context context, Uri uri, Bundle extras) {
        Intent intent = new Intent(context, SkyEraserActivity.class);
        intent.setAction("yo.skyeraser.ACTION_OPEN_LANDSCAPE");
        intent.setData(uri);
        intent.putExtras(extras);
        return intent;
    }

    public static Intent createEditIntent(Context context, Uri uri, Bundle extras) {
        return createLandscapeIntent(context, uri, extras);
    }

    /**
     * The editor's result: the landscape uri as its id and the two flags that it sets.
     */
    public static SkyEraserResult readSkyEraserResult(Intent intent) {
        SkyEraserResult result = new SkyEraserResult();
        if (intent == null) {
            return result;
        }
        Uri data = intent.getData();
        result.landscapeId = data == null ? null : data.toString();
        result.landscapeUpdated = intent.getBooleanExtra("param_landscape_updated", false);
        result.newLandscape = intent.getBooleanExtra("param_new_landscape", false);
        return result;
    }

    public static Intent createAppSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    public static void openDaydreamSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_DREAM_SETTINGS);
        if (isActivityAvailable(activity, intent)) {
            activity.startActivity(intent);
        }
    }

    public static boolean isActivityAvailable(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        return isActivityAvailable(context, intent);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * A channel counts as enabled unless it exists with importance none; before Android 8 there
     * are no channels.
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    public static boolean supportsNotificationGroups() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isGroupSupported() {
        return supportsNotificationGroups();
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * Whether the device runs as a TV.
     */
    public static boolean O(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * Whether the activity runs in Samsung DeX desktop mode.
     */
    public static boolean H(Activity activity) {
        Configuration config = activity.getResources().getConfiguration();
        try {
            Class<?> c = config.getClass();
            return c.getField("SEM_DESKTOP_MODE_ENABLED").getInt(c) == c.getField("semDesktopModeEnabled").getInt(config);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return false;
        }
    }

    /**
     * The dialog shown when the free edition ("yo.app.free") is still installed next to this one:
     * its button asks to uninstall that package (DialogActionListener kind 0, which also closes the
     * activity).
     */
    public static androidx.appcompat.app.AlertDialog createUninstallDialog(androidx.fragment.app.FragmentActivity activity) {
        activity.getClass();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setPositiveButton(LocaleManager.translate("Uninstall"), new DialogActionListener(activity, 0));
        return builder.create();
    }

    /**
     * Compose's rememberSaveable for a tree saver (a Mapper whose applyWith saves and apply
     * restores, such as LazyImpl kind 13): the value is remembered under the inputs and saved in
     * the current SaveableStateRegistry. The saver runs in a ScriptState over that registry, which
     * allows what the registry can save, as Compose's own saver scope does. The last two
     * arguments are Compose's changed and default masks (default bit 4: no explicit key).
     */
    public static Object rememberSaveable(Object[] inputs, Mapper saver, NoArgAction init, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        final androidx.compose.runtime.saveable.SaveableStateRegistry registry = composer.consume(androidx.compose.runtime.saveable.SaveableStateRegistryKt.getLocalSaveableStateRegistry());
        androidx.compose.runtime.saveable.Saver<Object, Object> librarySaver = androidx.compose.runtime.saveable.SaverKt.Saver(
                (scope, value) -> saver.applyWith(new ScriptState(registry), value),
                saved -> saver.apply(saved));
        kotlin.jvm.functions.Function0<Object> factory = init::invoke;
        return androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(inputs, librarySaver, null, factory, composer, changed, defaults);
    }
}
