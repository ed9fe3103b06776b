package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import rs.core.MpLoggerKt;

/**
 * App-level helpers: process, device and memory facts, notification channel and permission
 * checks, settings intents, and the soft assertions that report a broken expectation (thrown in
 * debug runs, sent to the crash reporter otherwise) without stopping the app.
 */
public class AppContainer {
    /**
     * The number that the constant subclasses (FixedSpec, GridSizeConstant, IntConstantKind,
     * DefaultBufferPool, ProgressBarRangeInfo) are created with.
     */
    public final int value;

    public AppContainer() {
        this.value = 0;
    }

    public AppContainer(int value) {
        this.value = value;
    }

    /**
     * The calling thread's app stage, with the resources that its landscapes share.
     */
    public static ResourceIds getInstance() {
        return (ResourceIds) AngleMath.currentForThread();
    }

    public static ResourceIds getComponent() {
        return getInstance();
    }

    public static boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return context.getPackageName().equals(process.processName);
                }
            }
        }
        // An unknown process name is taken for the main process.
        return true;
    }

    public static boolean isTvDevice(Context context) {
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * The screen's state when the app starts; the screen on and off broadcasts keep it current.
     */
    public static boolean checkEnabled(Context context) {
        return ScreenUtils.isScreenOn(context);
    }

    public static boolean isForeground(Context context) {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    public static boolean isLowMemory() {
        ActivityManager manager = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.lowMemory;
    }

    /**
     * Heap still available to the app in megabytes: the maximum heap less what is in use.
     */
    public static double getAvailableMemoryMb() {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        return (runtime.maxMemory() - used) / 1048576.0;
    }

    public static double availableMemoryMb() {
        return getAvailableMemoryMb();
    }

    public static boolean isStorageReady(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Notification groups arrived with Android 7.0 (API 24).
     */
    public static boolean isGroupingSupported() {
        return Build.VERSION.SDK_INT >= 24;
    }

    /**
     * Notifications are on for the app and, from Android 8.0, the channel is not blocked.
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = manager == null ? null : manager.getNotificationChannel(channelId);
            return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return true;
    }

    public static boolean areChannelEnabled(Context context, String channelId) {
        return isChannelEnabled(context, channelId);
    }

    public static boolean isNotificationChannelEnabled(Context context, String channelId) {
        return isChannelEnabled(context, channelId);
    }

    public static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The app's page in the system settings, where the user grants permissions by hand.
     */
    public static Intent createSettingsIntent(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Whether some activity handles the intent; logged, since the caller has already started it.
     */
    public static boolean canResolveIntent(Activity activity, Intent intent) {
        boolean resolvable = intent.resolveActivity(activity.getPackageManager()) != null;
        MpLoggerKt.p("canResolveIntent: " + intent + ", resolvable=" + resolvable);
        return resolvable;
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isSame(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isStatusEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void check(String message, boolean mustBeTrue) {
        MpLoggerKt.mpassert(mustBeTrue, message);
    }

    public static void assertTrue(String message, boolean mustBeTrue) {
        MpLoggerKt.mpassert(mustBeTrue, message);
    }

    public static void assertFalse(String message, boolean mustBeFalse) {
        MpLoggerKt.mpassert(!mustBeFalse, message);
    }

    public static void logUnlessDebug(String message, boolean mustBeTrue) {
        MpLoggerKt.mpassert(mustBeTrue, message);
    }

    public static void logDebug(String message, boolean mustBeTrue) {
        MpLoggerKt.mpassert(mustBeTrue, message);
    }

    /**
     * Reports the message when the condition holds.
     */
    public static void reportIf(String message, boolean condition) {
        MpLoggerKt.mpassert(!condition, message);
    }

    public static void assertNotNull(Object value, String message) {
        MpLoggerKt.mpassert(value != null, message);
    }

    public static void checkNotNull(Object value, String message) {
        MpLoggerKt.mpassert(value != null, message);
    }

    public static void logIfNull(Object value, String message) {
        MpLoggerKt.mpassert(value != null, message);
    }

    public static int binarySearchLong(long[] array, long value) {
        return Arrays.binarySearch(array, value);
    }

    /**
     * The position of a single-bit flag: 1 gives 0, 2 gives 1, 16 gives 4.
     */
    public static int bitIndex(int bit) {
        return Integer.numberOfTrailingZeros(bit);
    }

    /**
     * An int system property in range, or the default when it is unset; the second argument is
     * unused. A value that is not a number or is below 1 fails.
     */
    public static int getSystemPropertyInt(int defaultValue, int unused, String name) {
        return (int) getSystemPropertyLong(defaultValue, 1L, Integer.MAX_VALUE, name);
    }

    public static long getSystemPropertyLong(long defaultValue, long minValue, long maxValue, String name) {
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
        if (parsed < minValue || parsed > maxValue) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    public static String describeValue(Object value) {
        return value + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }

    /**
     * The "resource not found" dialog (as BaseActivity and SceneHolder build it for Scene.loadError),
     * for the named resource that failed to load: it points to the store, and closing it finishes
     * the activity. The caller shows it.
     */
    public static androidx.appcompat.app.AlertDialog createDialog(androidx.fragment.app.FragmentActivity activity, String resourceName) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        String title = ":( " + resourceName;
        String message = LocaleManager.translate("This version of the app is not compatible with your device.");
        String install = LocaleManager.translate("Please, install YoWindow from Google Play.");
        builder.setMessage(new StringBuilder(message).append(" ").append(install).toString());
        builder.setTitle(title);
        builder.setPositiveButton(LocaleManager.translate("Open Google Play"), new OpenStoreListener(activity, 22));
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(d -> activity.finish());
        return dialog;
    }
}
