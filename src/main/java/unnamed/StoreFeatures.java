package unnamed;

import android.os.Build;

public class StoreFeatures {
    public static final Signal flagState = new Signal(false);
    public static final GarbageMonitor policy = GarbageMonitor.INSTANCE;
    public static final AppLocationManager sceneStore = new AppLocationManager();
    public static final AppLocationManager locationManager = sceneStore;
    public static final Signal changeSignal = flagState;
    public static LicenseType licenseType;
    public static StoreType storeType;
    public static String label;
    public static OptionsManager sharedInstance;
    public static final String[] deviceTags;

    public static final String getCurrentLocale() {
        // The current root domain: the pending pick, else the resolved id (as RootDomainPicker reads it).
        String locale = ServerConfig2.pendingDomain;
        if (locale == null) {
            locale = ServerConfig2.resolveServerDomain();
        }
        return ServerConfig2.resolveDomain(locale);
    }

    /**
     * RuStore builds or RuMarket, NashStore, AppBazar and Sber stores count as Russian market
     * stores.
     */
    public static boolean isRussianMarketStore() {
        if (!isRuStoreFamily()) {
            StoreType type = storeType;
            if (type != StoreType.RUMARKET && type != StoreType.NASHSTORE && type != StoreType.APPBAZAR && !isSberStore()) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isRussianMarketOrSber() {
        // Despite the name, true for Play Store, Huawei or the RuStore family.
        return storeType == StoreType.PLAY_STORE || storeType == StoreType.HUAWEI || isRuStoreFamily();
    }

    public static boolean isRuStoreFamily() {
        return storeType == StoreType.RUSTORE || storeType == StoreType.RUSTORE_BETA || storeType == StoreType.RUSTORE_TV;
    }

    public static boolean isSberStore() {
        return storeType == StoreType.SBER || storeType == StoreType.SBER_PORTAL;
    }

    public static final boolean isAndroid16OrNewer() {
        boolean debug = DeviceQuirks.isDebug;
        // BAKLAVA is API 36; the debug flag read does not affect the result.
        return Build.VERSION.SDK_INT >= 36; // Build.VERSION_CODES.BAKLAVA (not in the served android jar)
    }

    public static final boolean isPremiumAvailable() {
        return !isSberStore() && !DeviceQuirks.isRestricted;
    }

    /**
     * True for every store except Sber; the debug flag read changes nothing.
     */
    public static final boolean isNonSberEnabled() {
        if (!isSberStore()) {
            boolean debug = DeviceQuirks.isDebug;
            return true;
        } else {
            return false;
        }
    }

    public static final boolean isNonSberFlagged() {
        if (!isSberStore()) {
            boolean debug = DeviceQuirks.isDebug;
            return true;
        } else {
            return false;
        }
    }

    /**
     * The store features that the host load's notification migration and the detailed report's
     * mailing depend on: every store except Sber (isNonSberEnabled).
     */
    public static final boolean isFeatureAvailable() {
        return isNonSberEnabled();
    }

    public static final boolean g() {
        return isNonSberEnabled();
    }

    public static final boolean isPurchaseAllowed() {
        return !isSberStore() && !DeviceQuirks.isRestricted;
    }

    /** Whether the app's paid features are locked: they are while the license is the free one. */
    public static final boolean isLocked() {
        return isFreeLicense();
    }

    public static final boolean isFreeLicense() {
        return licenseType == LicenseType.FREE;
    }

    /**
     * The Sber builds run immersive, and elsewhere the user's immersive-mode setting decides.
     */
    public static final boolean useImmersiveMode() {
        return isSberStore() || AppSettings.isImmersiveMode();
    }

    /**
     * In-app updates come from Google Play, so only the Play build offers them.
     */
    public static final boolean supportsInAppUpdate() {
        return storeType == StoreType.PLAY_STORE;
    }

    public static final boolean isBillingAllowed() {
        // Billing is off on Sber stores and Amazon.
        return !isSberStore() && storeType != StoreType.AMAZON;
    }

    /**
     * Lazily created without locking, so concurrent first calls may create separate instances.
     */
    // The app options (YoModel.getOptions()).
    public static OptionsManager getOptions() {
        return getSharedInstance();
    }

    public static OptionsManager getSharedInstance() {
        OptionsManager instance = sharedInstance;
        if (instance == null) {
            instance = new OptionsManager();
            sharedInstance = instance;
        }
        return instance;
    }

    static {
        // Defaults are a free license on the Play Store until changed elsewhere.
        licenseType = LicenseType.FREE;
        storeType = StoreType.PLAY_STORE;
        // Setting supportedLocales here makes loading this class change LocaleManager.
        LocaleManager.supportedLocales = new String[]{"en", "es", "ar", "fa", "bg", "id", "bs", "ca", "et", "eu", "nl", "de", "sk", "cs", "da", "fr", "pl", "hu", "sv", "it", "no", "tr", "hr", "sr", "mk", "sl", "ru", "uk", "ro", "pt", "fi", "sq", "lv", "el", "ja", "ko", "chs", "cht", "vi", "be", "he", "hy", "uz"};
        deviceTags = new String[]{"android1", "android2", "android3", "android4"};
    }


    /**
     * Whether this build or device is a restricted one (DeviceQuirks.isRestricted, which also keeps
     * premium and purchases out): the current-location switch then explains that location access
     * is restricted instead of turning geolocation on (LocationSwitchListener).
     */
    public static boolean isRestricted() {
        return DeviceQuirks.isRestricted;
    }
}
