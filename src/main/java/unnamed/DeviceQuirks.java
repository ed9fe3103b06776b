/*
 * Reads display values from the system-wide Resources, which need no context; many getters are
 * plain aliases of getDensity or of the pixel sizes. The form-factor flags are shared statics.
 * updateDisplayInfo derives isTablet and isWearable from the current configuration and reads
 * isTelevision, so a TV flag set later only takes effect when it runs again. The package, location
 * and URL helpers go through AppContextHolder's context, which must be ready before they are
 * called.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import rs.core.MpLoggerKt;

/**
 * Device and display facts (density, screen size, form factor, app version, location support)
 * and the flags that switch device-specific behaviour on or off. The flags that nothing sets stay
 * at their defaults: off for the workarounds, on for the WorkManager jobs and screen receivers.
 */
public abstract class DeviceQuirks {
    /**
     * Read by updateDisplayInfo, isPhone, canReportWeather and logProfile; no code in this class
     * assigns it.
     */
    public static boolean isTelevision;
    public static boolean isLargeScreen;
    public static boolean displayFlag;
    /**
     * Within this class only updateDisplayInfo writes it, so it reads false until that runs.
     */
    public static boolean isTablet;
    public static boolean isWearable;

    public static boolean workEnabled = true;
    public static boolean workManagerAvailable = true;
    public static boolean useWorkManager = true;
    public static boolean backgroundWorkEnabled = true;
    public static boolean enqueueEnabled = true;
    public static boolean screenReceiverEnabled = true;
    public static boolean useScreenReceiver = true;
    public static boolean refreshOnScreenOn = true;
    public static boolean visibilityEnabled = true;

    /**
     * The flags from here on start false. Of them, this class reads only enabled and active
     * (through isEnabled and isActive) and writes only workaround.
     */
    public static boolean ACTIVE;
    /** A device flag under its short name, which the detailed report reads first; nothing sets it. */
    public static boolean a;
    public static boolean active;
    public static boolean enabled;
    public static boolean flag;
    public static boolean debug;
    public static boolean isDebug;
    public static boolean detected;
    public static boolean initialized;
    public static boolean quirksEnabled;
    public static boolean hasQuirk;
    public static boolean workaround;
    public static boolean compactLayout;
    public static boolean compactMode;
    public static boolean singleColumn;
    public static boolean focusOnSelect;
    public static boolean flatBottomCorners;
    public static boolean hasFocusNavigation;
    public static boolean hasNotch;
    public static boolean hasTvUi;
    public static boolean hideButtonOnStart;
    public static boolean inverted;
    public static boolean isLegacyDevice;
    public static boolean legacyDevice;
    public static boolean legacyMode;
    public static boolean legacyOrganizerAvailable;
    public static boolean isLowEnd;
    public static boolean isLowMemoryDevice;
    public static boolean isOldDevice;
    public static boolean isNarrowScreen;
    public static boolean isVeryNarrowScreen;
    public static boolean isRestricted;
    public static boolean restricted;
    public static boolean restrictAlerts;
    public static boolean largeControls;
    public static boolean largeLayout;
    public static boolean xlargeLayout;
    public static boolean useLargeLayout;
    public static boolean lowPower;
    public static boolean needsAlarmRefresh;
    public static boolean preferMediumFont;
    public static boolean premiumUnlocked;
    public static boolean remoteViewsPairBug;
    public static boolean requiresLicenseCheck;
    public static boolean scaleUp;
    public static boolean sdkFlag;
    public static boolean shareDisabled;
    public static boolean showcaseEnabled;
    public static boolean useHomeLandscape;
    public static boolean billingWorkaround;
    /**
     * Whether the system keeps a separate lock screen wallpaper (WallpaperManager.FLAG_LOCK, API 24
     * and later).
     */
    public static boolean supportsLockWallpaper = Build.VERSION.SDK_INT >= 24;

    /**
     * Looked up on each call rather than cached, so values follow rotation and display changes.
     */
    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    private static Configuration configuration() {
        return Resources.getSystem().getConfiguration();
    }

    public static float getDensity() {
        return metrics().density;
    }

    /**
     * Bucketed density, where density = densityDpi / 160; for example 480 goes with a density of
     * 3.0.
     */
    public static int getDensityDpi() {
        return metrics().densityDpi;
    }

    /**
     * Same value as getDensityDpi, but as a float so callers can divide without integer
     * truncation.
     */
    public static float getDpi() {
        return metrics().densityDpi;
    }

    /**
     * Physical pixels per inch along each axis as the display reports them; these can differ from
     * the bucketed densityDpi.
     */
    public static float xdpi() {
        return metrics().xdpi;
    }

    public static float ydpi() {
        return metrics().ydpi;
    }

    /**
     * This getter and every one down to randomScale return getDensity unchanged.
     */
    public static float getDensityFactor() {
        return getDensity();
    }

    public static float getDensityScale() {
        return getDensity();
    }

    public static float getDisplayScale() {
        return getDensity();
    }

    public static float getScale() {
        return getDensity();
    }

    public static float getScaleFactor() {
        return getDensity();
    }

    public static float getUiScale() {
        return getDensity();
    }

    public static float getRandomFactor() {
        return getDensity();
    }

    public static float randomScale() {
        return getDensity();
    }

    /**
     * One inch in pixels, so callers can move a point a fraction of an inch away from the finger.
     */
    public static float getTouchOffset() {
        // For example, a quarter inch on a 320-dpi screen is 320 / 4 = 80 px.
        return metrics().densityDpi;
    }

    public static float getTouchSlop() {
        // The scaled slop is how far in pixels a touch may move before it counts as a drag. It is
        // read through the app context, not the system Resources.
        return ViewConfiguration.get(AppContextHolder.getContext()).getScaledTouchSlop();
    }

    /**
     * Width and height follow the current orientation and swap on rotation; getDisplaySize and
     * getShorterSide do not change with it.
     */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static float getDisplayWidth() {
        return metrics().widthPixels;
    }

    public static float getDisplayHeight() {
        return metrics().heightPixels;
    }

    public static int getDisplaySize() {
        DisplayMetrics metrics = metrics();
        // For example, 1080x2400 in portrait and 2400x1080 in landscape both give 2400.
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static float getLongerSide() {
        return getDisplaySize();
    }

    public static float getShorterSide() {
        DisplayMetrics metrics = metrics();
        // Both orientations of a 1080x2400 screen give 1080.
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Displays 3840 pixels or larger get the workaround flag that IconNode reads.
     */
    public static void applyLargeDisplayWorkaround() {
        workaround = true;
    }

    public static boolean isTablet() {
        return isTablet;
    }

    public static boolean isTabletLayout() {
        return isTablet;
    }

    public static boolean isPhone() {
        // Before updateDisplayInfo runs, isTablet and isWearable are false, so a tablet reads as a
        // phone until then.
        return !isTablet && !isTelevision && !isWearable;
    }

    public static boolean hasLargeScreen() {
        return isLargeScreen;
    }

    /**
     * A large screen has room for the image beside the text when held sideways.
     */
    public static boolean isSupported() {
        return isLargeScreen;
    }

    public static boolean isLandscape() {
        // Portrait, square and undefined orientations all return false.
        return configuration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isSmallScreen() {
        // The size classes run undefined 0, small 1, normal 2, large 3 and xlarge 4. So the test
        // is true for small, normal and undefined, and false for large and xlarge.
        return (configuration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_NORMAL;
    }

    public static boolean isCompact() {
        // Only the small class matches, so a normal-size phone is not compact.
        return (configuration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isActive() {
        return active;
    }

    /**
     * Weather reports come from people outdoors with a phone or tablet, not from a TV.
     */
    public static boolean canReportWeather() {
        return !isTelevision;
    }

    /**
     * Reads the form factor from the current configuration: tablets have a smallest width of
     * 600dp or more, and watches report the watch UI mode.
     */
    public static void updateDisplayInfo() {
        Configuration configuration = configuration();
        // isTelevision is checked first, so a TV with a 960dp smallest width still gets isTablet
        // false. That flag must already be set for the result to hold.
        isTablet = !isTelevision && configuration.smallestScreenWidthDp >= 600;
        // uiMode packs the type and night bits together, so the type mask is applied before
        // comparing.
        isWearable = (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_WATCH;
    }

    public static void logProfile() {
        DisplayMetrics metrics = metrics();
        // Writes one line such as density=2.75, densityDpi=440, screen=1080x2400, ...; the sizes
        // follow the current orientation.
        MpLoggerKt.p("DeviceProfile", "density=" + metrics.density + ", densityDpi=" + metrics.densityDpi
                + ", screen=" + metrics.widthPixels + "x" + metrics.heightPixels + ", isTv=" + isTelevision
                + ", isLargeScreen=" + isLargeScreen + ", isTablet=" + isTablet + ", sdk=" + Build.VERSION.SDK_INT);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    private static PackageInfo packageInfo() {
        Context context = AppContextHolder.getContext();
        try {
            // Queries this app's own package on every call, with flags 0, so only the basic fields
            // are filled.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked so the version getters need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static String getBuild() {
        // For example, version code 123 gives "123".
        return String.valueOf(getVersionCode());
    }

    public static String getBuildVersion() {
        String name = packageInfo().versionName;
        // versionName is null when the manifest declares none. Here that becomes an empty string,
        // while getVersionName returns the null as is.
        return name == null ? "" : name;
    }

    public static boolean isLocationSupported() {
        // Tells whether the hardware offers location at all, regardless of settings or permission.
        return AppContextHolder.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION);
    }

    public static boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) AppContextHolder.getContext().getSystemService(Context.LOCATION_SERVICE);
        // A missing service counts as disabled; otherwise the device's location switch decides.
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    public static boolean isLocationAvailable() {
        // True only when location is both supported and switched on; permission is checked
        // separately by isLocationAllowed.
        return isLocationSupported() && isLocationEnabled();
    }

    public static boolean isLocationAllowed() {
        Context context = AppContextHolder.getContext();
        // Either grant is enough, so a user who allowed only approximate location still passes.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Chinese, Japanese and Korean text has no spaces, so one such character is already a word.
     */
    public static boolean isShortQueryChar(char c) {
        // A char is one UTF-16 unit. A lone surrogate half falls in the UNKNOWN script, so
        // characters outside the Basic Multilingual Plane return false.
        Character.UnicodeScript script = Character.UnicodeScript.of(c);
        return script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                || script == Character.UnicodeScript.KATAKANA || script == Character.UnicodeScript.HANGUL;
    }

    public static boolean isSeparator(char c) {
        // Runs the same script test as isShortQueryChar under a second name.
        return isShortQueryChar(c);
    }

    /**
     * Kana and Hangul may wrap before any character, like the ideographs the caller checks first.
     */
    public static boolean canBreakAt(char c) {
        Character.UnicodeScript script = Character.UnicodeScript.of(c);
        // Han is left out here, unlike in isShortQueryChar.
        return script == Character.UnicodeScript.HIRAGANA || script == Character.UnicodeScript.KATAKANA
                || script == Character.UnicodeScript.HANGUL;
    }

    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The app context is not an Activity, so it needs a new task to start one. Uri.parse does
        // not validate the string, and if no app handles the URI, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getContext().startActivity(intent);
    }

    public static void handleUrl(String url) {
        // Passes the URL on to openUrl unchanged.
        openUrl(url);
    }
}
