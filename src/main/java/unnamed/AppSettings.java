/*
 * Keeps the app's general preferences as static fields and persists them through one settings
 * group node, generalGroup, which the static initializer builds and gives four timer guide nodes
 * and four shared setting singletons as children. doReadJson copies each JSON key into its field
 * and falls back to a fixed default when the key is absent; doWriteJson emits the same keys back,
 * so the two methods must be edited together. Setters and reads pass the old and new value to
 * invalidateOnChange before the field is overwritten, so the group is marked dirty when something
 * changes. Per-offer launch statistics and the set of seen features are stored under keys built at
 * run time rather than under fixed names.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.internal.JsonDecodingException;

/**
 * Every field is static, so doReadJson, doWriteJson and the instance setters act on state shared
 * by the whole process, whichever instance calls them.
 */
public final class AppSettings extends SettingsStore {
    public static final TimerSettings alarmNotificationDisabledGuide;
    public static final TimerSettings authoredLandscapesAndroidQMigrationGuide;
    public static final TimerSettings backgroundLocationDisabledGuide;
    /**
     * Persisted under the key "wasBillingLoginWallSeen", which differs from the field name.
     */
    public static boolean billingLoginWallSeen = false;
    public static final AppSettings generalGroup;
    public static boolean isNotificationPermissionRequested;
    public static boolean isRuSubscriptionOffered;
    /**
     * Saved as a string through Clock2.formatDateTime and read back with Clock2.parseDateTime;
     * radarLastUseTimestamp, screenSwipeLastUseTimestamp, lastSaleDate, rateClickedGmt and
     * rateSeenGmt are handled the same way.
     */
    public static long landscapeButtonTapTimestamp;
    public static boolean landscapeButtonTapped;
    /**
     * Persisted under "wasLandscapeButtonMoved_2_35", not under the field name.
     */
    public static boolean landscapeButtonMovedFor235;
    public static int landscapeDiscoveryGuideRemindCounter;
    public static boolean landscapeWasSelected;
    /**
     * Saved as a raw long under "last_rain_check_gmt", unlike the date fields that go through
     * Clock2 strings; the default is 0.
     */
    public static long lastRainCheckGmt;
    public static long lastSaleDate;
    public static long lastTemperatureLeapCheckGmt;
    public static boolean openAnyLandscapeSeen;
    public static final TimerSettings paymentIsBackSoonRuGuide;
    public static boolean photoLandscapeMade;
    /**
     * This flag and the next are saved under keys that differ from their field names, so a field
     * rename must keep the key strings used in both doReadJson and doWriteJson.
     */
    public static boolean photoLandscapesUpgradedForYoWindow24;
    public static boolean regionsUpgradedForYoWindow27;
    public static boolean randomLandscapeOfferSeen;
    public static boolean keepScreenOn;
    public static int radarButtonGuideRemindCounter;
    public static long radarLastUseTimestamp;
    /**
     * Starts at 5 here, and doReadJson uses the same 5 as its default for a missing key; change
     * both together or a fresh install and an empty JSON object will disagree.
     */
    public static int radarTrialDaysLeft;
    /**
     * isRateExpired falls back to this value when rateSeenGmt holds a null time.
     */
    public static long rateClickedGmt;
    public static long rateSeenGmt;
    public static int reportWeatherGuideRemindCounter;
    /**
     * Feature names recorded by markFeatureSeen; each is saved as its own key "featureSeen_" plus
     * the name, with the value true.
     */
    public static final LinkedHashSet seenFeatures;
    public static final FunSetting radarButtonGuide;
    public static final ParallaxSetting screenSwipeGuide;
    public static final SelectedLandscapesSetting weatherReportGuide;
    public static final AppUpdateSettings notificationPermissionGuide;
    public static int notificationPermissionGuideRemindCounter;
    public static int gmtCorrectionMinutes;
    /**
     * Nullable, with null meaning nothing was stored; doReadJson assigns it without
     * invalidateOnChange, and doWriteJson passes the Boolean object through as is.
     */
    public static Boolean showDeviceTimeZoneForHome;
    /**
     * Answers isShowWaterInPhotoLandscapes only while showWaterInPhotoLandscapes is null;
     * doWriteJson does not write it.
     */
    public static boolean defaultShowWaterInPhotoLandscapes = true;
    /**
     * Nullable override of defaultShowWaterInPhotoLandscapes; null, which is also what a missing
     * key loads as, lets the default apply.
     */
    public static Boolean showWaterInPhotoLandscapes;
    public static boolean showExitConfirmation = true;
    public static boolean skipPsi;
    public static long screenSwipeLastUseTimestamp;
    public static boolean showExternalStorageAlert;
    public static boolean animatePhotoLandscapes;
    public static boolean showIceInPhotoLandscapes;
    public static String storageYoWindowFolder;
    /**
     * Held as a string; getInstallVersionCode parses it again on each call.
     */
    public static String installVersionCode;
    /**
     * Maps an offer SKU to a LongPair2 whose startUs holds the launch count, also used as the next
     * show point, and whose endUs holds the current delay. They are saved as
     * "<sku>OfferLaunchCount" and "<sku>OfferLaunchDelta", and LinkedHashMap keeps insertion
     * order, so offers are written in the order they were first added.
     */
    public static final LinkedHashMap offerLaunchStats;
    public static int screenSwipeGuideRemindCounter;
    public static boolean tutorialComplete;
    public static boolean tutorialInspectorComplete;
    public static boolean tutorialSwipeDownComplete;
    public static boolean tutorialSwipeDownCancelled;
    public static boolean wasHudSwipedDown;
    public static boolean wasHudSwipedUp;
    /**
     * An option that installs before version 1335 get switched on by the host load's migration,
     * which also clears its legacy twin and marks the option not saved yet (optionSaved). Their
     * keys in the settings are not in the tree, so they are kept in memory only.
     */
    public static boolean optionEnabled;
    public static boolean legacyOptionEnabled;
    public static boolean optionSaved;

    static {
        AppSettings appSettings = new AppSettings("general");
        generalGroup = appSettings;
        // Each of the four TimerSettings starts with show set to true before it is attached.
        TimerSettings timerSettings = new TimerSettings("backgroundLocationDisabledGuide");
        timerSettings.show = true;
        backgroundLocationDisabledGuide = timerSettings;
        TimerSettings timerSettings2 = new TimerSettings("alarmNotificationDisabledGuide");
        timerSettings2.show = true;
        alarmNotificationDisabledGuide = timerSettings2;
        TimerSettings timerSettings3 = new TimerSettings("authoredLandscapesAndroidQMigrationGuide");
        timerSettings3.show = true;
        authoredLandscapesAndroidQMigrationGuide = timerSettings3;
        TimerSettings timerSettings4 = new TimerSettings("paymentIsBackSoonRu");
        timerSettings4.show = true;
        paymentIsBackSoonRuGuide = timerSettings4;
        // These four are shared singletons owned by their own classes; the group only attaches
        // them as children and does not create them.
        weatherReportGuide = SelectedLandscapesSetting.selectedLandscapesSetting;
        screenSwipeGuide = ParallaxSetting.PARALLAX;
        radarButtonGuide = FunSetting.funMode;
        notificationPermissionGuide = AppUpdateSettings.INSTANCE;
        offerLaunchStats = new LinkedHashMap();
        seenFeatures = new LinkedHashSet();
        // These start values match the defaults doReadJson uses for missing keys (true, true,
        // true, 5, true), so a fresh install and a load from an empty object end in the same
        // state.
        showExternalStorageAlert = true;
        animatePhotoLandscapes = true;
        showIceInPhotoLandscapes = true;
        radarTrialDaysLeft = 5;
        keepScreenOn = true;
        if (DeviceQuirks.flag) {
        }
        // Children are attached only after every field above is set; the four shared singletons go
        // in first, then the four timer nodes.
        appSettings.addChild(weatherReportGuide);
        appSettings.addChild(screenSwipeGuide);
        appSettings.addChild(radarButtonGuide);
        appSettings.addChild(notificationPermissionGuide);
        appSettings.addChild(timerSettings);
        appSettings.addChild(timerSettings2);
        appSettings.addChild(timerSettings3);
        appSettings.addChild(timerSettings4);
    }

    // The general group under the other names its users read it by.
    public static final AppSettings INSTANCE = generalGroup;
    /**
     * Static initializers run in textual order, so these two fields must stay below the static
     * block; moved above it, they would capture a generalGroup that is still null.
     */
    public static final AppSettings store = generalGroup;

    /**
     * The name goes to SettingsStore; the static block uses "general".
     */
    public AppSettings(String str) {
        super(str);
    }

    /**
     * Returns -1 when no version code was stored; a stored string that is not a decimal int makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static int getInstallVersionCode() {
        String str = installVersionCode;
        return str != null ? Integer.parseInt(str) : -1;
    }

    /**
     * Reads without creating an entry, so an unknown SKU gives 0 and leaves offerLaunchStats
     * unchanged, unlike getOfferStats.
     */
    public static final long getOfferLaunchCount(String offerSku) {
        LongPair2 launchStats = (LongPair2) offerLaunchStats.get(offerSku);
        if (launchStats != null) {
            return launchStats.startUs;
        }
        return 0L;
    }

    /**
     * Lookup or create: an unknown key gets a fresh LongPair2 inserted, so writes through the
     * returned object land in the map. It does not invalidate the group itself; its callers do
     * that after writing.
     */
    public static LongPair2 getOfferStats(String str) {
        LinkedHashMap linkedHashMap = offerLaunchStats;
        LongPair2 stats = (LongPair2) linkedHashMap.get(str);
        if (stats == null) {
            stats = new LongPair2();
            linkedHashMap.put(str, stats);
        }
        return stats;
    }

    /**
     * A null showWaterInPhotoLandscapes means no explicit choice, so the default answers, which is
     * true unless reassigned.
     */
    public static boolean isShowWaterInPhotoLandscapes() {
        Boolean bool = showWaterInPhotoLandscapes;
        return bool != null ? bool.booleanValue() : defaultShowWaterInPhotoLandscapes;
    }

    /**
     * Immersive mode is not a field of this class; it lives in the GarbageMonitor boolean store
     * under "immersiveMode" with default false, and doReadJson copies it there when the JSON has
     * that key.
     */
    public static boolean isImmersiveMode() {
        Signal flagState = StoreFeatures.flagState;
        StoreFeatures.policy.getClass();
        return GarbageMonitor.getBoolean("immersiveMode", false);
    }

    /**
     * Takes rateSeenGmt, or rateClickedGmt when that is a null time, and reports expired when
     * neither is set or when more than 31,536,000,000 (365 × 24 × 3600 × 1000) has passed since
     * it. Example: stamp T with current time T + 31,536,000,001 gives true; at exactly T +
     * 31,536,000,000 the strict comparison gives false.
     */
    public static boolean isRateExpired() {
        long j = rateSeenGmt;
        if (Clock2.isNullTime(j)) {
            j = rateClickedGmt;
        }
        return Clock2.isNullTime(j) || j + 31536000000L < Clock2.getCurrentTime();
    }

    /**
     * A feature already in the set returns early, so repeat calls neither duplicate it nor mark
     * the group dirty.
     */
    public static final void markFeatureSeen(String feature) {
        LinkedHashSet linkedHashSet = seenFeatures;
        if (linkedHashSet.contains(feature)) {
            return;
        }
        linkedHashSet.add(feature);
        generalGroup.invalidate();
    }

    /**
     * Backs off by doubling: reads the current delay, which is 2 when the SKU has no stats, sets
     * the next show point to the session count plus that delay, and stores twice the delay.
     * Example: first call at session 10 sets next show to 12 and delay to 4; a call at session 12
     * then sets 16 and 8.
     */
    public static void scheduleOffer(String str) {
        long sessionCount = SessionPrefs.getSessionCount();
        LongPair2 launchStats = (LongPair2) offerLaunchStats.get(str);
        long j;
        if (launchStats != null) {
            j = launchStats.endUs;
        } else {
            j = 2;
        }
        // The delay is read before getOfferStats can insert an entry, so a new SKU uses 2 and not
        // whatever a fresh LongPair2 holds.
        long j2 = sessionCount + j;
        long j3 = j * 2;
        AppSettings appSettings = generalGroup;
        appSettings.getClass();
        // This write and the one in setOfferNextShowTime each invalidate the group.
        getOfferStats(str).endUs = j3;
        appSettings.invalidate();
        setOfferNextShowTime(j2, str);
    }

    /**
     * Each setter hands invalidateOnChange the old value before the assignment; assigning first
     * would pass two equal values and the change would go unnoticed.
     */
    public static final void setOptionSaved(boolean z) {
        generalGroup.invalidateOnChange(Boolean.valueOf(optionSaved), Boolean.valueOf(z));
        optionSaved = z;
    }

    public static final void setLandscapeWasSelected(boolean z) {
        generalGroup.invalidateOnChange(Boolean.valueOf(landscapeWasSelected), Boolean.valueOf(z));
        landscapeWasSelected = z;
    }

    /** Whether the external-storage (SD card) warning shows again; marks the group dirty only on a change. */
    public static final void setShowExternalStorageAlert(boolean z) {
        generalGroup.invalidateOnChange(Boolean.valueOf(showExternalStorageAlert), Boolean.valueOf(z));
        showExternalStorageAlert = z;
    }

    /**
     * Takes the value first and the SKU second; it writes startUs, the same slot
     * getOfferLaunchCount returns and that is saved as "<sku>OfferLaunchCount".
     */
    public static final void setOfferNextShowTime(long j, String str) {
        AppSettings appSettings = generalGroup;
        appSettings.getClass();
        getOfferStats(str).startUs = j;
        appSettings.invalidate();
    }

    @Override // unnamed.JsonTreeNode
    public final void doReadJson(kotlinx.serialization.json.JsonObject json) {
        boolean jsonBoolean = JsonUtils.getJsonBoolean(json, "tutorialComplete", false);
        invalidateOnChange(Boolean.valueOf(tutorialComplete), Boolean.valueOf(jsonBoolean));
        tutorialComplete = jsonBoolean;
        boolean jsonBoolean2 = JsonUtils.getJsonBoolean(json, "tutorialInspectorComplete", false);
        invalidateOnChange(Boolean.valueOf(tutorialInspectorComplete), Boolean.valueOf(jsonBoolean2));
        tutorialInspectorComplete = jsonBoolean2;
        boolean jsonBoolean3 = JsonUtils.getJsonBoolean(json, "tutorialSwipeDownComplete", false);
        invalidateOnChange(Boolean.valueOf(tutorialSwipeDownComplete), Boolean.valueOf(jsonBoolean3));
        tutorialSwipeDownComplete = jsonBoolean3;
        boolean jsonBoolean4 = JsonUtils.getJsonBoolean(json, "tutorialSwipeDownCancelled", false);
        invalidateOnChange(Boolean.valueOf(tutorialSwipeDownCancelled), Boolean.valueOf(jsonBoolean4));
        tutorialSwipeDownCancelled = jsonBoolean4;
        boolean jsonBoolean5 = JsonUtils.getJsonBoolean(json, "wasHudSwipedDown", false);
        invalidateOnChange(Boolean.valueOf(wasHudSwipedDown), Boolean.valueOf(jsonBoolean5));
        wasHudSwipedDown = jsonBoolean5;
        boolean jsonBoolean6 = JsonUtils.getJsonBoolean(json, "wasHudSwipedUp", false);
        invalidateOnChange(Boolean.valueOf(wasHudSwipedUp), Boolean.valueOf(jsonBoolean6));
        wasHudSwipedUp = jsonBoolean6;
        boolean jsonBoolean7 = JsonUtils.getJsonBoolean(json, "isNotificationPermissionRequested", false);
        invalidateOnChange(Boolean.valueOf(isNotificationPermissionRequested), Boolean.valueOf(jsonBoolean7));
        isNotificationPermissionRequested = jsonBoolean7;
        boolean jsonBoolean8 = JsonUtils.getJsonBoolean(json, "isRuSubscriptionOffered", false);
        invalidateOnChange(Boolean.valueOf(isRuSubscriptionOffered), Boolean.valueOf(jsonBoolean8));
        isRuSubscriptionOffered = jsonBoolean8;
        // Some fields go through their setters instead of inline code; the effect is the same
        // old-versus-new check.
        setPhotoLandscapeMade(JsonUtils.getJsonBoolean(json, "photoLandscapeMade", false));
        setLandscapeWasSelected(JsonUtils.getJsonBoolean(json, "landscapeWasSelected", false));
        boolean jsonBoolean9 = JsonUtils.getJsonBoolean(json, "landscapeButtonTapped", false);
        generalGroup.invalidateOnChange(Boolean.valueOf(landscapeButtonTapped), Boolean.valueOf(jsonBoolean9));
        landscapeButtonTapped = jsonBoolean9;
        long parseDateTime = Clock2.parseDateTime(JsonUtils.getJsonString(json, "landscapeButtonTapTimestamp"));
        invalidateOnChange(Long.valueOf(landscapeButtonTapTimestamp), Long.valueOf(parseDateTime));
        landscapeButtonTapTimestamp = parseDateTime;
        setLandscapeDiscoveryGuideRemindCounter(JsonUtils.getJsonInt(json, "landscapeDiscoveryGuideRemindCounter", 0));
        int jsonInt10 = JsonUtils.getJsonInt(json, "reportWeatherGuideRemindCounter", 0);
        invalidateOnChange(Integer.valueOf(reportWeatherGuideRemindCounter), Integer.valueOf(jsonInt10));
        reportWeatherGuideRemindCounter = jsonInt10;
        int jsonInt11 = JsonUtils.getJsonInt(json, "radarButtonGuideRemindCounter", 0);
        invalidateOnChange(Integer.valueOf(radarButtonGuideRemindCounter), Integer.valueOf(jsonInt11));
        radarButtonGuideRemindCounter = jsonInt11;
        int jsonInt12 = JsonUtils.getJsonInt(json, "notificationPermissionGuideRemindCounter", 0);
        invalidateOnChange(Integer.valueOf(notificationPermissionGuideRemindCounter), Integer.valueOf(jsonInt12));
        notificationPermissionGuideRemindCounter = jsonInt12;
        boolean jsonBoolean10 = JsonUtils.getJsonBoolean(json, "showExternalStorageAlert", true);
        invalidateOnChange(Boolean.valueOf(showExternalStorageAlert), Boolean.valueOf(jsonBoolean10));
        showExternalStorageAlert = jsonBoolean10;
        boolean jsonBoolean11 = JsonUtils.getJsonBoolean(json, "animatePhotoLandscapes", true);
        invalidateOnChange(Boolean.valueOf(animatePhotoLandscapes), Boolean.valueOf(jsonBoolean11));
        animatePhotoLandscapes = jsonBoolean11;
        boolean jsonBoolean12 = JsonUtils.getJsonBoolean(json, "showIceInPhotoLandscapes", true);
        invalidateOnChange(Boolean.valueOf(showIceInPhotoLandscapes), Boolean.valueOf(jsonBoolean12));
        showIceInPhotoLandscapes = jsonBoolean12;
        // These two nullable flags are assigned without invalidateOnChange, so loading a different
        // value for them does not on its own mark the group dirty.
        showWaterInPhotoLandscapes = JsonUtils.getJsonBooleanOrNull(json, "showWaterInPhotoLandscapes", null);
        showDeviceTimeZoneForHome = JsonUtils.getJsonBooleanOrNull(json, "showDeviceTimeZoneForHome", null);
        int jsonInt13 = JsonUtils.getJsonInt(json, "gmtCorrectionMinutes", 0);
        invalidateOnChange(Integer.valueOf(gmtCorrectionMinutes), Integer.valueOf(jsonInt13));
        gmtCorrectionMinutes = jsonInt13;
        // Only a present key is copied into the GarbageMonitor store, so JSON without it leaves
        // the stored immersive-mode value untouched.
        if (JsonUtils.hasJsonField(json, "immersiveMode")) {
            boolean jsonBoolean13 = JsonUtils.getJsonBoolean(json, "immersiveMode", false);
            StoreFeatures.policy.getClass();
            GarbageMonitor.putBoolean("immersiveMode", jsonBoolean13);
            invalidate();
        }
        setRateClickedGmt(Clock2.parseDateTime(JsonUtils.getJsonString(json, "rateClickedGmt")));
        String jsonString2 = JsonUtils.getJsonString(json, "installVersionCode");
        invalidateOnChange(installVersionCode, jsonString2);
        installVersionCode = jsonString2;
        long parseDateTime2 = Clock2.parseDateTime(JsonUtils.getJsonString(json, "radarLastUseTimestamp"));
        invalidateOnChange(Long.valueOf(radarLastUseTimestamp), Long.valueOf(parseDateTime2));
        radarLastUseTimestamp = parseDateTime2;
        long parseDateTime3 = Clock2.parseDateTime(JsonUtils.getJsonString(json, "screenSwipeLastUseTimestamp"));
        invalidateOnChange(Long.valueOf(screenSwipeLastUseTimestamp), Long.valueOf(parseDateTime3));
        screenSwipeLastUseTimestamp = parseDateTime3;
        int jsonInt14 = JsonUtils.getJsonInt(json, "screenSwipeGuideRemindCounter", 0);
        invalidateOnChange(Integer.valueOf(screenSwipeGuideRemindCounter), Integer.valueOf(jsonInt14));
        screenSwipeGuideRemindCounter = jsonInt14;
        int jsonInt15 = JsonUtils.getJsonInt(json, "radarTrialDaysLeft", 5);
        invalidateOnChange(Integer.valueOf(radarTrialDaysLeft), Integer.valueOf(jsonInt15));
        radarTrialDaysLeft = jsonInt15;
        // The keys for these markers differ from the field names; doWriteJson uses the same
        // strings, and both must match exactly for saved data to load.
        boolean jsonBoolean14 = JsonUtils.getJsonBoolean(json, "werePhotoLandscapesUpgradedForYoWindow_2_4", false);
        invalidateOnChange(Boolean.valueOf(photoLandscapesUpgradedForYoWindow24), Boolean.valueOf(jsonBoolean14));
        photoLandscapesUpgradedForYoWindow24 = jsonBoolean14;
        boolean jsonBoolean15 = JsonUtils.getJsonBoolean(json, "wereRegionsUpgradedForYoWindow_2_7", false);
        invalidateOnChange(Boolean.valueOf(regionsUpgradedForYoWindow27), Boolean.valueOf(jsonBoolean15));
        regionsUpgradedForYoWindow27 = jsonBoolean15;
        boolean jsonBoolean16 = JsonUtils.getJsonBoolean(json, "wasLandscapeButtonMoved_2_35", false);
        generalGroup.invalidateOnChange(Boolean.valueOf(landscapeButtonMovedFor235), Boolean.valueOf(jsonBoolean16));
        landscapeButtonMovedFor235 = jsonBoolean16;
        boolean jsonBoolean17 = JsonUtils.getJsonBoolean(json, "showExitConfirmation", true);
        invalidateOnChange(Boolean.valueOf(showExitConfirmation), Boolean.valueOf(jsonBoolean17));
        showExitConfirmation = jsonBoolean17;
        boolean jsonBoolean18 = JsonUtils.getJsonBoolean(json, "skipPsi", false);
        invalidateOnChange(Boolean.valueOf(skipPsi), Boolean.valueOf(jsonBoolean18));
        skipPsi = jsonBoolean18;
        // These two are plain longs rather than Clock2 date strings, with 0 as the default.
        long jsonLong2 = JsonUtils.getJsonLong(json, "lastTemperatureLeapCheckGmt", 0L);
        invalidateOnChange(Long.valueOf(lastTemperatureLeapCheckGmt), Long.valueOf(jsonLong2));
        lastTemperatureLeapCheckGmt = jsonLong2;
        long jsonLong3 = JsonUtils.getJsonLong(json, "last_rain_check_gmt", 0L);
        invalidateOnChange(Long.valueOf(lastRainCheckGmt), Long.valueOf(jsonLong3));
        lastRainCheckGmt = jsonLong3;
        String jsonString3 = JsonUtils.getJsonString(json, "storageYoWindowFolder");
        invalidateOnChange(storageYoWindowFolder, jsonString3);
        storageYoWindowFolder = jsonString3;
        long parseDateTime4 = Clock2.parseDateTime(JsonUtils.getJsonString(json, "lastSaleDate"));
        invalidateOnChange(Long.valueOf(lastSaleDate), Long.valueOf(parseDateTime4));
        lastSaleDate = parseDateTime4;
        long parseDateTime5 = Clock2.parseDateTime(JsonUtils.getJsonString(json, "rateSeenGmt"));
        invalidateOnChange(Long.valueOf(rateSeenGmt), Long.valueOf(parseDateTime5));
        rateSeenGmt = parseDateTime5;
        boolean jsonBoolean19 = JsonUtils.getJsonBoolean(json, "randomLandscapeOfferSeen", false);
        invalidateOnChange(Boolean.valueOf(randomLandscapeOfferSeen), Boolean.valueOf(jsonBoolean19));
        randomLandscapeOfferSeen = jsonBoolean19;
        boolean jsonBoolean20 = JsonUtils.getJsonBoolean(json, "openAnyLandscapeSeen", false);
        invalidateOnChange(Boolean.valueOf(openAnyLandscapeSeen), Boolean.valueOf(jsonBoolean20));
        openAnyLandscapeSeen = jsonBoolean20;
        boolean jsonBoolean21 = JsonUtils.getJsonBoolean(json, "keepScreenOn", true);
        invalidateOnChange(Boolean.valueOf(keepScreenOn), Boolean.valueOf(jsonBoolean21));
        keepScreenOn = jsonBoolean21;
        boolean jsonBoolean22 = JsonUtils.getJsonBoolean(json, "wasBillingLoginWallSeen", false);
        invalidateOnChange(Boolean.valueOf(billingLoginWallSeen), Boolean.valueOf(jsonBoolean22));
        billingLoginWallSeen = jsonBoolean22;
        // Scans every key for the run-time keys: "<sku>OfferLaunchCount" sets that offer's
        // startUs, "<sku>OfferLaunchDelta" sets its endUs, and "featureSeen_<name>" adds a seen
        // feature. These merge into the existing map and set; nothing is cleared first and nothing
        // is invalidated.
        if (json != null) {
            Set set = json.entrySet();
            if (set != null) {
                for (Map.Entry entry : (Set<Map.Entry>) set) {
                    String str = (String) entry.getKey();
                    generalGroup.getClass();
                    String countOfferSku;
                    // Both suffixes are 16 characters long, the count passed to substringTrimmed,
                    // so "abcOfferLaunchCount" yields the SKU "abc".
                    if (StringUtil.endsWith(str, "OfferLaunchCount", false)) {
                        countOfferSku = CommonUtils.substringTrimmed(16, 0, str);
                    } else {
                        countOfferSku = null;
                    }
                    if (countOfferSku != null) {
                        LongPair2 offerStats = getOfferStats(countOfferSku);
                        // The value must be a JSON primitive, or the cast throws
                        // ClassCastException; a primitive that does not read as a long raises
                        // JsonDecodingException, which is rethrown as NumberFormatException and
                        // stops the rest of the scan.
                        kotlinx.serialization.json.JsonPrimitive value = (kotlinx.serialization.json.JsonPrimitive) entry.getValue();
                        try {
                            long asLong = JsonElements.asLong(value);
                            offerStats.startUs = asLong;
                        } catch (JsonDecodingException e) {
                            throw new NumberFormatException(e.getMessage());
                        }
                    }
                    String deltaOfferSku;
                    if (StringUtil.endsWith(str, "OfferLaunchDelta", false)) {
                        deltaOfferSku = CommonUtils.substringTrimmed(16, 0, str);
                    } else {
                        deltaOfferSku = null;
                    }
                    if (deltaOfferSku != null) {
                        LongPair2 offerStats2 = getOfferStats(deltaOfferSku);
                        kotlinx.serialization.json.JsonPrimitive value2 = (kotlinx.serialization.json.JsonPrimitive) entry.getValue();
                        try {
                            long asLong2 = JsonElements.asLong(value2);
                            offerStats2.endUs = asLong2;
                        } catch (JsonDecodingException e2) {
                            throw new NumberFormatException(e2.getMessage());
                        }
                    }
                    String seenFeature;
                    if (StringUtil.startsWith(str, "featureSeen_", false)) {
                        // "featureSeen_" is 12 characters long; the entry's value is not read, so
                        // even a stored false marks the feature as seen.
                        seenFeature = str.substring(12);
                    } else {
                        seenFeature = null;
                    }
                    if (seenFeature != null) {
                        seenFeatures.add(seenFeature);
                    }
                }
            }
        }
    }

    @Override // unnamed.JsonTreeNode
    public final void doWriteJson(Map json) {
        JsonUtils.putBooleanIfChanged(json, "tutorialComplete", tutorialComplete, false);
        JsonUtils.putBooleanIfChanged(json, "tutorialInspectorComplete", tutorialInspectorComplete, false);
        JsonUtils.putBooleanIfChanged(json, "tutorialSwipeDownComplete", tutorialSwipeDownComplete, false);
        JsonUtils.putBooleanIfChanged(json, "tutorialSwipeDownCancelled", tutorialSwipeDownCancelled, false);
        JsonUtils.putBooleanIfChanged(json, "wasHudSwipedDown", wasHudSwipedDown, false);
        JsonUtils.putBooleanIfChanged(json, "wasHudSwipedUp", wasHudSwipedUp, false);
        JsonUtils.putBooleanIfChanged(json, "isNotificationPermissionRequested", isNotificationPermissionRequested, false);
        JsonUtils.putBooleanIfChanged(json, "isRuSubscriptionOffered", isRuSubscriptionOffered, false);
        JsonUtils.putBooleanIfChanged(json, "photoLandscapeMade", photoLandscapeMade, false);
        JsonUtils.putBooleanIfChanged(json, "landscapeWasSelected", landscapeWasSelected, false);
        JsonUtils.putBooleanIfChanged(json, "landscapeButtonTapped", landscapeButtonTapped, false);
        JsonUtils.putInt(json, "landscapeDiscoveryGuideRemindCounter", landscapeDiscoveryGuideRemindCounter);
        JsonUtils.putInt(json, "reportWeatherGuideRemindCounter", reportWeatherGuideRemindCounter);
        JsonUtils.putInt(json, "radarButtonGuideRemindCounter", radarButtonGuideRemindCounter);
        JsonUtils.putInt(json, "notificationPermissionGuideRemindCounter", notificationPermissionGuideRemindCounter);
        JsonUtils.putString(json, "landscapeButtonTapTimestamp", Clock2.formatDateTime(landscapeButtonTapTimestamp));
        JsonUtils.putBooleanIfChanged(json, "showExternalStorageAlert", showExternalStorageAlert, true);
        JsonUtils.putBooleanIfChanged(json, "animatePhotoLandscapes", animatePhotoLandscapes, true);
        JsonUtils.putBooleanIfChanged(json, "showIceInPhotoLandscapes", showIceInPhotoLandscapes, true);
        // These two nullable flags are passed as Boolean objects and may be null.
        JsonUtils.putBoolean(json, "showWaterInPhotoLandscapes", showWaterInPhotoLandscapes);
        JsonUtils.putBoolean(json, "showDeviceTimeZoneForHome", showDeviceTimeZoneForHome);
        JsonUtils.putInt(json, "gmtCorrectionMinutes", gmtCorrectionMinutes);
        JsonUtils.putString(json, "rateClickedGmt", Clock2.formatDateTime(rateClickedGmt));
        JsonUtils.putString(json, "installVersionCode", installVersionCode);
        JsonUtils.putString(json, "radarLastUseTimestamp", Clock2.formatDateTime(radarLastUseTimestamp));
        JsonUtils.putString(json, "screenSwipeLastUseTimestamp", Clock2.formatDateTime(screenSwipeLastUseTimestamp));
        JsonUtils.putInt(json, "screenSwipeGuideRemindCounter", screenSwipeGuideRemindCounter);
        JsonUtils.putInt(json, "radarTrialDaysLeft", radarTrialDaysLeft);
        JsonUtils.putBoolean(json, "werePhotoLandscapesUpgradedForYoWindow_2_4", photoLandscapesUpgradedForYoWindow24);
        JsonUtils.putBoolean(json, "wereRegionsUpgradedForYoWindow_2_7", regionsUpgradedForYoWindow27);
        JsonUtils.putBoolean(json, "wasLandscapeButtonMoved_2_35", landscapeButtonMovedFor235);
        JsonUtils.putBoolean(json, "showExitConfirmation", showExitConfirmation);
        JsonUtils.putBoolean(json, "skipPsi", skipPsi);
        JsonUtils.putLong("lastTemperatureLeapCheckGmt", lastTemperatureLeapCheckGmt, json);
        JsonUtils.putLong("last_rain_check_gmt", lastRainCheckGmt, json);
        JsonUtils.putString(json, "storageYoWindowFolder", storageYoWindowFolder);
        JsonUtils.putString(json, "lastSaleDate", Clock2.formatDateTime(lastSaleDate));
        JsonUtils.putString(json, "rateSeenGmt", Clock2.formatDateTime(rateSeenGmt));
        JsonUtils.putBoolean(json, "randomLandscapeOfferSeen", randomLandscapeOfferSeen);
        JsonUtils.putBoolean(json, "openAnyLandscapeSeen", openAnyLandscapeSeen);
        JsonUtils.putBoolean(json, "keepScreenOn", keepScreenOn);
        JsonUtils.putBoolean(json, "wasBillingLoginWallSeen", billingLoginWallSeen);
        // Writes two keys per offer, matching the suffix parsing in doReadJson, in the map's
        // insertion order.
        for (Map.Entry entry : (Set<Map.Entry>) offerLaunchStats.entrySet()) {
            JsonUtils.putLong(entry.getKey() + "OfferLaunchCount", ((LongPair2) entry.getValue()).startUs, json);
            JsonUtils.putLong(entry.getKey() + "OfferLaunchDelta", ((LongPair2) entry.getValue()).endUs, json);
        }
        // Only features in the set are written, each with the value true; an unseen feature
        // produces no key at all.
        Iterator it = seenFeatures.iterator();
        while (it.hasNext()) {
            JsonUtils.putBoolean(json, CommonHelpers.concat2("featureSeen_", (String) it.next()), Boolean.TRUE);
        }
    }

    /**
     * These three instance setters are the ones doReadJson calls, and like the static setters they
     * pass the old value before assigning.
     */
    public final void setLandscapeDiscoveryGuideRemindCounter(int i) {
        invalidateOnChange(Integer.valueOf(landscapeDiscoveryGuideRemindCounter), Integer.valueOf(i));
        landscapeDiscoveryGuideRemindCounter = i;
    }

    public final void setPhotoLandscapeMade(boolean z) {
        invalidateOnChange(Boolean.valueOf(photoLandscapeMade), Boolean.valueOf(z));
        photoLandscapeMade = z;
    }

    /**
     * rateClickedGmt is the fallback stamp that isRateExpired uses.
     */
    public final void setRateClickedGmt(long j) {
        invalidateOnChange(Long.valueOf(rateClickedGmt), Long.valueOf(j));
        rateClickedGmt = j;
    }
}
