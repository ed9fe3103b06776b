/*
 * Decides which ad networks serve ads, builds the ordered provider list to try, and turns the
 * AdMob unit id constants into the unit id that a given network expects. setupAdvertising clears
 * the provider slots and calls initToUseRussianNetwork to set the Russian-network flag. It then
 * creates the interstitial, native splash, rewarded video and app-open owners, and may start an
 * app-open ad load. composeAdProviderQueue reads that flag and the lazily built ruProviders array;
 * until the flag is set it is false, so the Russian branch is not taken. resolveUnitId works from
 * the static lookup tables built at class load and from remote config values, switching to test
 * ids when IS_TESTING is set.
 */
package yo.lib.mp.model;

import unnamed.DebugLog;

import unnamed.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rs.core.MpLogger;

import unnamed.AssertUtils;
import unnamed.CollectionUtils3;
import unnamed.CommonHelpers;
import unnamed.ConsentController;
import unnamed.CrashReporter;
import unnamed.Diagnostics;
import unnamed.DeviceQuirks;
import unnamed.FeatureFlags;
import unnamed.Identifiable;
import unnamed.AdvertisingContext;
import unnamed.Lazy;
import unnamed.Lazy2;
import unnamed.LocaleManager;
import unnamed.LocationInfo;
import unnamed.LocationInfoCache;
import unnamed.MapFactory;
import unnamed.ObjectPair2;
import unnamed.NoArgAction;
import unnamed.Registry;
import unnamed.CrashlyticsReporter;
import unnamed.SerialNames;
import unnamed.StoreFeatures;
import unnamed.StoreType;
import unnamed.StringHelpers;
import unnamed.ThrowHelpers;

import yo.lib.mp.model.ad.AppOpenAdOwner;
import yo.lib.mp.model.ad.InterstitialOwner;
import yo.lib.mp.model.ad.NativeSplashAdOwner;
import yo.lib.mp.model.ad.RewardedVideoOwner;
import yo.lib.mp.model.ad.YoAdvertisingAccess;
import yo.lib.mp.model.ad.YoAdvertisingFeatures;

/**
 * composeAdProviderQueue and setupAdvertising read and write the instance held in YoModel.ad
 * rather than this, so the flag and owners they use live on that shared instance.
 */
public final class YoAdvertising {
   /**
    * The lookup maps below use these same string values as literal keys, not these constants, so
    * changing a value here without changing the matching map keys makes resolveUnitId miss the
    * entry.
    */
   public static final String ADMOB_APP_OPEN_ID = "YOUR_ADMOB_APP_OPEN_ID";
   public static final String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
   public static final String ADMOB_BANNER_RADAR_ID = "";
   public static final String ADMOB_EXIT_NATIVE_ID = "YOUR_ADMOB_EXIT_NATIVE_ID";
   public static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
   public static final String ADMOB_LANDSCAPE_REWARDED_VIDEO_ID = "YOUR_ADMOB_LANDSCAPE_REWARDED_VIDEO_ID";
   public static final String ADMOB_NATIVE_LOCATION_SEARCH_ID = "YOUR_ADMOB_NATIVE_LOCATION_SEARCH_ID";
   public static final String ADMOB_PUBLISHER_ID = "YOUR_ADMOB_PUBLISHER_ID";
   /**
    * The test tables and the huawei and myTarget unit tables repeat these literal values as keys,
    * so they must be kept in step by hand.
    */
   public static final String ADMOB_TEST_FIXED_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
   public static final String ADMOB_TEST_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
   public static final String ADMOB_TEST_NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";
   public static final String ADMOB_TEST_REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";
   public static final String ANDROID_ADMOB_TEST_ADAPTIVE_BANNER_ID = "ca-app-pub-3940256099942544/9214589741";
   public static final String ANDROID_ADMOB_TEST_APP_OPEN_ID = "ca-app-pub-3940256099942544/9257395921";
   public static final String ANDROID_ADMOB_TEST_BANNER_ID = "ca-app-pub-3940256099942544/9214589741";
   public static final String HUAWEI_BANNER_ID = "YOUR_HUAWEI_BANNER_ID";
   public static final String HUAWEI_EXIT_NATIVE_ID = "YOUR_HUAWEI_EXIT_NATIVE_ID";
   public static final String HUAWEI_INTERSTITIAL_ID = "YOUR_HUAWEI_INTERSTITIAL_ID";
   public static final String HUAWEI_LANDSCAPE_REWARDED_VIDEO_ID = "YOUR_HUAWEI_LANDSCAPE_REWARDED_VIDEO_ID";
   public static final String HUAWEI_TEST_BANNER_ID = "testw6vs28auh3";
   public static final String HUAWEI_TEST_INTERSTITIAL_ID = "testb4znbuh3n2";
   public static final String HUAWEI_TEST_NATIVE_ID = "testy63txaom86";
   public static final String HUAWEI_TEST_REWARDED_ID = "testx9dtjwj8hp";
   public static final String IOS_ADMOB_TEST_ADAPTIVE_BANNER_ID = "ca-app-pub-3940256099942544/2435281174";
   public static final String IOS_ADMOB_TEST_APP_OPEN_ID = "ca-app-pub-3940256099942544/5575463023";
   public static final String IOS_ADMOB_TEST_BANNER_ID = "ca-app-pub-3940256099942544/2435281174";
   public static final String MINTEGRAL_BANNER_ID = "YOUR_MINTEGRAL_BANNER_ID";
   /**
    * The myTarget table in the static block stores these slot ids as decimal strings; for example,
    * 794557 there is the text "794557".
    */
   public static final int MY_TARGET_BANNER_SLOT_ID = 0;
   public static final int MY_TARGET_BANNER_SLOT_ID_1 = 0;
   public static final int MY_TARGET_BANNER_SLOT_ID_2 = 0;
   public static final int MY_TARGET_NATIVE_LOCATION_SEARCH_ID = 0;
   public static final int MY_TARGET_NATIVE_SLOT_ID = 0;
   public static final int MY_TARGET_NATIVE_SLOT_ID_1 = 0;
   public static final int MY_TARGET_NATIVE_SLOT_ID_2 = 0;
   public static final int MY_TARGET_RADAR_BANNER_SLOT_ID = 0;
   public static final int MY_TARGET_REWARDED_SLOT_ID = 0;
   public static final int MY_TARGET_TEST_ADAPTIVE_BANNER_SLOT_ID = 794557;
   public static final int MY_TARGET_TEST_NATIVE_SLOT_ID = 6590;
   public static final int MY_TARGET_TEST_REWARDED_SLOT_ID = 45101;
   /**
    * Gives access to the private static lookup tables; resolveTestUnitId and mapYandexBlockId read
    * the Android tables through this single instance.
    */
   public static final YoAdvertising.Companion Companion = new YoAdvertising.Companion((DefaultConstructorMarker)null);
   /**
    * Read once when the class is loaded, so changing MpLogger's flag afterwards does not change
    * how resolveUnitId picks test or production ids.
    */
   public static final boolean IS_TESTING = MpLogger.INSTANCE.getRd();
   /**
    * Maps each production AdMob unit id to the test id of the same ad format, and several keys can
    * share one test id: both native keys map to the ADMOB_TEST_NATIVE_ID value. resolveTestUnitId
    * reads only this table, so an id absent here fails in test mode.
    */
   private static final Map<String, String> admobUnitIdToAndroidTestIdMap = MapFactory.mapOf(
           new ObjectPair2("YOUR_ADMOB_BANNER_ID", "ca-app-pub-3940256099942544/9214589741"),
           new ObjectPair2("", "ca-app-pub-3940256099942544/9214589741"),
           new ObjectPair2("YOUR_ADMOB_INTERSTITIAL_ID", "ca-app-pub-3940256099942544/1033173712"),
           new ObjectPair2("YOUR_ADMOB_APP_OPEN_ID", "ca-app-pub-3940256099942544/9257395921"),
           new ObjectPair2("YOUR_ADMOB_LANDSCAPE_REWARDED_VIDEO_ID", "ca-app-pub-3940256099942544/5224354917"),
           new ObjectPair2("YOUR_ADMOB_EXIT_NATIVE_ID", "ca-app-pub-3940256099942544/2247696110"),
           new ObjectPair2("YOUR_ADMOB_NATIVE_LOCATION_SEARCH_ID", "ca-app-pub-3940256099942544/2247696110"));
   /**
    * Holds just two entries and is reached only through the Companion getter; resolveTestUnitId
    * does not consult it.
    */
   private static final Map<String, String> admobUnitIdToIosTestIdMap = MapFactory.mapOf(
           new ObjectPair2("YOUR_ADMOB_BANNER_ID", "ca-app-pub-3940256099942544/2435281174"),
           new ObjectPair2("YOUR_ADMOB_APP_OPEN_ID", "ca-app-pub-3940256099942544/5575463023"));
   /**
    * Values are remote config keys, not block ids; mapYandexBlockId passes the key to
    * requireString and returns the string stored under it.
    */
   private static final Map<String, String> admobUnitIdToAndroidYandexRemoteConfigKey = MapFactory.mapOf(
           new ObjectPair2("YOUR_ADMOB_BANNER_ID", "yandex_banner_id"),
           new ObjectPair2("", "yandex_banner_radar_id"),
           new ObjectPair2("YOUR_ADMOB_EXIT_NATIVE_ID", "yandex_native_popup_id"),
           new ObjectPair2("YOUR_ADMOB_LANDSCAPE_REWARDED_VIDEO_ID", "yandex_rewarded_video_id"),
           new ObjectPair2("YOUR_ADMOB_APP_OPEN_ID", "yandex_app_open_id"));
   /**
    * Built in the static block as a single-entry map, so only the banner id has an iOS key.
    */
   private static final Map<String, String> admobUnitIdToIosYandexRemoteConfigKey;
   // Network id -> (AdMob unit id -> unit id of that network)
   private static final Map<String, Map<String, String>> networkToUnitMap;
   /**
    * Created in the constructor with computeRuProviders as its initializer, so the remote config
    * is not read when the object is constructed but when getRuProviders asks for the value.
    */
   private final Lazy2 ruProvidersDelegate;
   /**
    * Each owner is null until setupAdvertising fills it from a YoAdvertisingFeatures factory.
    */
   private InterstitialOwner interstitialOwner;
   private NativeSplashAdOwner nativeSplashOwner;
   private RewardedVideoOwner rewardedVideoOwner;
   private AppOpenAdOwner appOpenOwner;
   /**
    * Stays false until initToUseRussianNetwork runs.
    */
   private boolean toUseRussianNetwork;
   private ConsentController consentController;
   private Identifiable myTargetAdvertising;
   private Identifiable yandexAdvertising;

   static {
      admobUnitIdToIosYandexRemoteConfigKey = Collections.singletonMap("YOUR_ADMOB_BANNER_ID", "ios_yandex_banner_id");
      // Keys include both the production ids and the AdMob test ids, so the test-mode path in
      // resolveUnitId, which first converts to a test id, also finds an entry. For example, the
      // interstitial test id maps to the HUAWEI_TEST_INTERSTITIAL_ID value.
      Map huaweiUnits = MapFactory.mapOf(
              new ObjectPair2("YOUR_ADMOB_BANNER_ID", "YOUR_HUAWEI_BANNER_ID"),
              new ObjectPair2("", "YOUR_HUAWEI_BANNER_ID"),
              new ObjectPair2("YOUR_ADMOB_INTERSTITIAL_ID", "YOUR_HUAWEI_INTERSTITIAL_ID"),
              new ObjectPair2("YOUR_ADMOB_LANDSCAPE_REWARDED_VIDEO_ID", "YOUR_HUAWEI_LANDSCAPE_REWARDED_VIDEO_ID"),
              new ObjectPair2("YOUR_ADMOB_EXIT_NATIVE_ID", "YOUR_HUAWEI_EXIT_NATIVE_ID"),
              new ObjectPair2("ca-app-pub-3940256099942544/9214589741", "testw6vs28auh3"),
              new ObjectPair2("ca-app-pub-3940256099942544/1033173712", "testb4znbuh3n2"),
              new ObjectPair2("ca-app-pub-3940256099942544/5224354917", "testx9dtjwj8hp"),
              new ObjectPair2("ca-app-pub-3940256099942544/2247696110", "testy63txaom86"));
      ObjectPair2 huaweiEntry = new ObjectPair2("huawei", huaweiUnits);
      // Has no interstitial or app-open key. For "myTarget" with YOUR_ADMOB_INTERSTITIAL_ID, the
      // test-id lookup misses, the production lookup misses too, and resolveUnitId ends in the
      // "Unit not found" error.
      Map myTargetUnits = MapFactory.mapOf(
              new ObjectPair2("YOUR_ADMOB_BANNER_ID", "0"),
              new ObjectPair2("", "0"),
              new ObjectPair2("YOUR_ADMOB_LANDSCAPE_REWARDED_VIDEO_ID", "0"),
              new ObjectPair2("YOUR_ADMOB_EXIT_NATIVE_ID", "0"),
              new ObjectPair2("YOUR_ADMOB_NATIVE_LOCATION_SEARCH_ID", "0"),
              new ObjectPair2("ca-app-pub-3940256099942544/9214589741", "794557"),
              new ObjectPair2("ca-app-pub-3940256099942544/5224354917", "45101"),
              new ObjectPair2("ca-app-pub-3940256099942544/2247696110", "6590"));
      // Only "huawei" and "myTarget" have tables. For any other network id except "yandex", which
      // resolveUnitId handles earlier, unitMap is null and the id passes through unchanged.
      networkToUnitMap = MapFactory.mapOf(huaweiEntry, new ObjectPair2("myTarget", myTargetUnits));
   }

   public YoAdvertising() {
      NoArgAction initializer = () -> computeRuProviders(this);
      this.ruProvidersDelegate = new Lazy(initializer);
   }

   /**
    * Static bridge so the constructor's lambda can call the private loadRuProviders with this
    * instance.
    */
   public static Identifiable[] computeRuProviders(YoAdvertising advertising) {
      return loadRuProviders(advertising);
   }

   public final Identifiable[] getRuProviders() {
      return (Identifiable[])this.ruProvidersDelegate.getValue();
   }

   public final boolean getToUseRussianNetwork() {
      return this.toUseRussianNetwork;
   }

   public final InterstitialOwner getInterstitialOwner() {
      return this.interstitialOwner;
   }

   public final NativeSplashAdOwner getNativeSplashOwner() {
      return this.nativeSplashOwner;
   }

   public final RewardedVideoOwner getRewardedVideoOwner() {
      return this.rewardedVideoOwner;
   }

   public final AppOpenAdOwner getAppOpenOwner() {
      return this.appOpenOwner;
   }

   public final Identifiable getYandexAdvertising() {
      return null;
   }

   public final void setYandexAdvertising(Identifiable advertising) {
   }

   public final ConsentController getConsentController() {
      return null;
   }

   public final void setConsentController(ConsentController controller) {
   }

   public final Identifiable getMyTargetAdvertising() {
      return null;
   }

   public final void setMyTargetAdvertising(Identifiable advertising) {
   }

   /**
    * Result depends on the current location's info, then on the shared Russian flag and the region
    * checks. A special-B location gets only the primary provider. With the Russian flag set, the
    * result is only the ruProviders array. Special locations, Belarus account estimation, and CIS
    * locales other than Ukrainian get ruProviders followed by the general provider. All other
    * cases get the general provider alone. A null general or primary provider ends in
    * ThrowHelpers.illegalState.
    */
   public final Identifiable[] composeAdProviderQueue() {
      YoModel model = YoModel.INSTANCE;
      LocationInfo info = LocationInfoCache.get(model.getLocationManager().getCurrentLocationId());
      LocaleManager.getLanguageCode(LocaleManager.deviceLocale);
      if (!info.isSpecialLocationB()) {
         if (YoModel.ad.toUseRussianNetwork) {
            // An empty provider list is reported to the crash reporter and an empty queue is
            // returned, so the caller gets no provider rather than a fallback.
            if (getRuProviders().length == 0) {
               CrashlyticsReporter registry = Registry.sharedInstance;
               CrashlyticsReporter.logException(new IllegalStateException("ruProviders is empty"));
               YoAdvertisingAccess.getAdvertising();
               return new Identifiable[0];
            }
            Identifiable[] ruProviders = getRuProviders();
            if (ruProviders.length > 0) {
               Identifiable provider = ruProviders[0];
            }
            return ruProviders;
         }
         // isSpecialLocationB() is already false here, so the first clause reduces to
         // isSpecialLocation(). A CIS locale whose language code is "uk" falls through to the
         // single-provider case.
         if (info.isSpecialLocation() && !info.isSpecialLocationB() || model.getLicenseManager().isBelarusAccountEstimation()
                 || LocaleManager.isCisLocale() && !LocaleManager.getLanguageCode(LocaleManager.locale).equals("uk")) {
            ArrayList<Identifiable> providers = new ArrayList<>();
            // The Russian providers are placed first and the general provider is appended last, so
            // callers trying providers in order reach it only after those.
            java.util.Collections.addAll(providers, getRuProviders());
            Identifiable advertising = YoAdvertisingAccess.getAdvertising();
            if (advertising != null) {
               providers.add(advertising);
               return providers.toArray(new Identifiable[0]);
            }
            ThrowHelpers.illegalState("Required value was null.");
            return null;
         }
         Identifiable advertising = YoAdvertisingAccess.getAdvertising();
         if (advertising != null) {
            return new Identifiable[]{advertising};
         }
         ThrowHelpers.illegalState("Required value was null.");
         return null;
      }
      // Reached only for special-B locations, which skip the Russian flag and region checks
      // entirely.
      Identifiable primary = YoAdvertisingAccess.INSTANCE.getPrimaryAdvertising();
      if (primary != null) {
         return new Identifiable[]{primary};
      }
      ThrowHelpers.illegalState("Required value was null.");
      return null;
   }

   /**
    * The decision combines the store type, the license manager's Russia account estimation and the
    * "ru_ads" remote config flag. If the user origin is not detected yet, it is only logged and
    * the decision is still made.
    */
   public final void initToUseRussianNetwork() {
      YoModel model = YoModel.INSTANCE;
      if (!model.getLicenseManager().getWasUserOriginDetected()) {
         CrashlyticsReporter registry = Registry.sharedInstance;
         DebugLog.logError("user origin is not detected yet");
      }

      boolean useRussianNetwork;
      // && binds tighter than ||, so a Russian market store alone gives true. Otherwise all three
      // must hold; for example, a HUAWEI store gives false even with "ru_ads" on.
      if (StoreFeatures.isRussianMarketStore() || StoreFeatures.storeType != StoreType.HUAWEI && model.getLicenseManager().isRussiaAccountEstimation() && model.getRemoteConfig().getBoolean("ru_ads")) {
         useRussianNetwork = true;
      } else {
         useRussianNetwork = false;
      }

      this.toUseRussianNetwork = useRussianNetwork;
   }

   public final boolean getPersonizedAdsAllowed() {
      return true;
   }

   /**
    * Constant true, so the app-open load condition in setupAdvertising depends only on the other
    * checks.
    */
   public final boolean getCanRequestAds() {
      return true;
   }

   /**
    * "yandex" ids come from remote config through mapYandexBlockId. Other networks use
    * networkToUnitMap. In test mode the id is first converted to its Android test id. For example,
    * "huawei" with YOUR_ADMOB_BANNER_ID gives the HUAWEI_BANNER_ID value normally, and in test
    * mode goes banner test id, then "testw6vs28auh3".
    */
   public final String resolveUnitId(String networkId, String admobBannerId) {
      if (networkId.equals("yandex")) {
         if (IS_TESTING) {
            // If the test id has no yandex mapping, the code falls back to the production id below
            // instead of failing at once.
            String blockId = this.mapYandexBlockId(this.resolveTestUnitId(admobBannerId));
            if (blockId != null) {
               return blockId;
            }
         }

         // For YOUR_ADMOB_INTERSTITIAL_ID neither attempt matches: its test id is not one of the
         // demo ids, and it has no config key. Both return null, so the call ends in the
         // illegal-state report.
         String blockId = this.mapYandexBlockId(admobBannerId);
         if (blockId != null) {
            return blockId;
         } else {
            ThrowHelpers.illegalState("Required value was null.");
            return null;
         }
      } else {
         Map<String, String> unitMap = networkToUnitMap.get(networkId);
         if (IS_TESTING) {
            // Computed before unitMap is checked, so in test mode an id missing from the Android
            // test map fails even for a network without a table.
            String testUnitId = this.resolveTestUnitId(admobBannerId);
            if (unitMap == null) {
               return testUnitId;
            }

            if (networkId.equals("yandex")) {
               String testBlockId = this.mapYandexBlockId(testUnitId);
               if (testBlockId != null) {
                  return testBlockId;
               }
            }

            // A miss here is not an error; control falls through to the production lookup below.
            String testBlockId = unitMap.get(testUnitId);
            if (testBlockId != null) {
               return testBlockId;
            }
         }

         // Unknown networks receive the AdMob id unchanged, while a known network without an entry
         // for the id is an error.
         if (unitMap == null) {
            return admobBannerId;
         } else {
            String unitId = unitMap.get(admobBannerId);
            if (unitId != null) {
               return unitId;
            } else {
               ThrowHelpers.throwIllegalState(StringHelpers.concat("Unit not found, admobBannerId=", admobBannerId, ", networkId=", networkId));
               return null;
            }
         }
      }
   }

   /**
    * Uses only the Android test table; an id missing from it, such as MINTEGRAL_BANNER_ID, ends in
    * the illegal-state report.
    */
   private final String resolveTestUnitId(String admobUnitId) {
      boolean quirksEnabled = DeviceQuirks.enabled;
      String testUnitId = Companion.getAdmobUnitIdToAndroidTestIdMap().get(admobUnitId);
      if (testUnitId != null) {
         return testUnitId;
      }
      ThrowHelpers.illegalState("Required value was null.");
      return null;
   }

   /**
    * Ids with a config key take their block id from remote config through requireString. The three
    * AdMob test ids for rewarded, native and adaptive banner map to fixed demo block names.
    * Anything else gives null, which callers treat as no mapping. For example, the rewarded test
    * id gives "demo-rewarded-yandex".
    */
   public final String mapYandexBlockId(String admobUnitId) {
      boolean quirksEnabled = DeviceQuirks.enabled;
      String configKey = Companion.getAdmobUnitIdToAndroidYandexRemoteConfigKey().get(admobUnitId);
      if (configKey != null) {
         return YoModel.INSTANCE.getRemoteConfig().requireString(configKey);
      }
      if (admobUnitId.equals("ca-app-pub-3940256099942544/5224354917")) {
         return "demo-rewarded-yandex";
      }
      if (admobUnitId.equals("ca-app-pub-3940256099942544/2247696110")) {
         return "demo-native-content-yandex";
      }
      if (admobUnitId.equals("ca-app-pub-3940256099942544/9214589741")) {
         return "demo-banner-yandex";
      }
      return null;
   }

   /** The ad platform is not in this build: the consent stand-in, which never gives consent. */
   public final ConsentController requestConsentController() {
      return new ConsentController();
   }

   /** Without the ad platform (getAdvertising() gives none) no app-open ad is shown. */
   public final boolean areAppOpenAdsEnabled() {
      YoModel.INSTANCE.getRemoteConfig().getBoolean("app_open_ads");
      return YoAdvertisingAccess.getAdvertising() != null;
   }

   /**
    * Works on YoModel.ad, not on this. It first clears the yandex, myTarget, primary and general
    * provider slots. It then sets the Russian flag, so later queue building sees a fresh decision,
    * and only after that creates the owners.
    */
   public final void setupAdvertising(AdvertisingContext ctx) {
      YoAdvertising ad = YoModel.ad;
      ad.setYandexAdvertising(null);
      ad.setMyTargetAdvertising(null);
      YoAdvertisingAccess access = YoAdvertisingAccess.INSTANCE;
      access.setPrimaryAdvertising(null);
      access.getPrimaryAdvertising();
      YoAdvertisingAccess.setAdvertising(null);
      ad.initToUseRussianNetwork();

      YoAdvertisingFeatures features = YoAdvertisingFeatures.INSTANCE;
      features.createConsentController();
      ad.setInterstitialOwner(features.createInterstitialOwner());
      ad.nativeSplashOwner = features.createNativeSplashAdOwner();
      ad.setRewardedVideoOwner(features.createRewardedVideoOwner());
      ad.appOpenOwner = features.createAppOpenAdOwner();
      AppOpenAdOwner owner = ad.appOpenOwner;
      // Loads only when app-open ads are enabled, an owner exists, the license is free, ads can be
      // requested, and no unexpired ad is loaded or loading, which keeps repeated setup from
      // starting a second load.
      if (ad.areAppOpenAdsEnabled() && owner != null && YoModel.INSTANCE.getLicenseManager().isFree() && ad.getCanRequestAds() && !owner.isLoadedUnexpired() && !owner.isLoading()) {
         owner.load();
      }

   }

   /**
    * The setters let code outside setupAdvertising replace an owner; setupAdvertising itself
    * assigns nativeSplashOwner and appOpenOwner directly.
    */
   public final void setInterstitialOwner(InterstitialOwner interstitialOwner) {
      this.interstitialOwner = interstitialOwner;
   }

   public final void setNativeSplashOwner(NativeSplashAdOwner nativeSplashOwner) {
      this.nativeSplashOwner = nativeSplashOwner;
   }

   public final void setRewardedVideoOwner(RewardedVideoOwner rewardedVideoOwner) {
      this.rewardedVideoOwner = rewardedVideoOwner;
   }

   public final void setAppOpenOwner(AppOpenAdOwner appOpenOwner) {
      this.appOpenOwner = appOpenOwner;
   }

   /**
    * Requires the remote config to be loaded; otherwise it reports an illegal state. Reads
    * "ru_ad_providers" as a comma-separated list, counting a missing value as empty, and trims
    * each name before the lookup.
    */
   private static final Identifiable[] loadRuProviders(YoAdvertising advertising) {
      YoModel model = YoModel.INSTANCE;
      if (!model.getRemoteConfig().isLoaded()) {
         ThrowHelpers.illegalState("remote config is not loaded");
         return null;
      } else {
         String accountKeys = model.getRemoteConfig().getString("ru_ad_providers");
         String providers = accountKeys;
         if (accountKeys == null) {
            providers = "";
         }

         LinkedHashMap registryKeys = new LinkedHashMap();
         ArrayList result = new ArrayList();
         for (String providerName : SerialNames.split(providers, new String[]{","})) {
            if (registryKeys.remove(SerialNames.trim(providerName).toString()) == null) {
               continue;
            }
            Checks.fail();
            return null;
         }

         return (Identifiable[])result.toArray(new Identifiable[0]);
      }
   }

   /**
    * Static accessors for the private lookup tables; the empty annotation methods below hold no
    * logic.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }

      public final Map<String, String> getAdmobUnitIdToAndroidTestIdMap() {
         return YoAdvertising.admobUnitIdToAndroidTestIdMap;
      }

      public final Map<String, String> getAdmobUnitIdToIosTestIdMap() {
         return YoAdvertising.admobUnitIdToIosTestIdMap;
      }

      public final Map<String, String> getAdmobUnitIdToAndroidYandexRemoteConfigKey() {
         return YoAdvertising.admobUnitIdToAndroidYandexRemoteConfigKey;
      }

      public final Map<String, String> getAdmobUnitIdToIosYandexRemoteConfigKey() {
         return YoAdvertising.admobUnitIdToIosYandexRemoteConfigKey;
      }

      public static void getADMOB_TEST_FIXED_BANNER_ID$annotations() {
      }

      public static void getHUAWEI_TEST_BANNER_ID$annotations() {
      }

      public static void getADMOB_TEST_INTERSTITIAL_ID$annotations() {
      }

      public static void getADMOB_TEST_NATIVE_ID$annotations() {
      }
   }
}
