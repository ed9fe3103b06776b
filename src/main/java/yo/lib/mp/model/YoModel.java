/*
 * Holds the app's shared model objects in static fields and drives its startup. The static block
 * attaches eight option groups to the OptionsManager root. LoadTask gathers the location,
 * landscape, locale, options and, when enabled, remote-config loads into one composite task. Its
 * doFinish fills ServerParams with randomly chosen server names and only then calls the license,
 * remote-config and landscape post-load hooks. start() fixes up the saved location list, adds
 * weather and location listeners, and starts the billing, license, remote-config and landscape
 * managers. Callers share state through the static fields, which the instance getters also read.
 */
package yo.lib.mp.model;

import java.util.ArrayList;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import unnamed.ActivityConfig;
import unnamed.AnalyticsAsserts;
import unnamed.AnalyticsHolder;
import unnamed.AuthorLandscapeState;
import unnamed.HostModel;
import unnamed.AppLocationManager;
import unnamed.AppSettings;
import unnamed.AppUtilsKt;
import unnamed.CompositeTask;
import unnamed.ConfigSupplier;
import unnamed.DeviceQuirks;
import unnamed.EventRouter;
import unnamed.GarbageMonitor;
import unnamed.JsonTreeNode;
import unnamed.LocaleLoadHolder;
import unnamed.LocaleManager;
import unnamed.LocationInfo;
import unnamed.LocationInfo3;
import unnamed.LocationInfoCache;
import unnamed.LocationManager2;
import unnamed.LocationTracker;
import unnamed.MultiTaskDispatcher;
import unnamed.OptionsManager;
import unnamed.PendingResponse;
import unnamed.RandomBase;
import unnamed.RandomGenerator;
import unnamed.RsFirebaseAnalytics;
import unnamed.RunnableStartTask;
import unnamed.ServerOverrideHolder;
import unnamed.ServerParams;
import unnamed.SessionPrefs;
import unnamed.StoreFeatures;
import unnamed.StoreType;
import unnamed.TemperatureFormatter;
import unnamed.UnitValue;
import unnamed.ValueConverter2;
import unnamed.WeatherInfo2;
import unnamed.WeatherRequestCache;

import yo.lib.mp.model.appdata.AppdataRepository;
import yo.lib.mp.model.billing.BillingController;
import yo.lib.mp.model.billing.BillingModel;
import yo.lib.mp.model.billing.BillingServiceFactory;
import yo.lib.mp.model.landscape.showcase.LandscapeShowcaseRepository;
import yo.lib.mp.model.options.BillingOptions;
import yo.lib.mp.model.options.DebugOptions;
import yo.lib.mp.model.options.EggHuntOptions;
import yo.lib.mp.model.options.GameOptions;
import yo.lib.mp.model.options.LicenseOptions;
import yo.lib.mp.model.options.SoundOptions;
import yo.lib.mp.model.options.UiOptions;
import yo.lib.mp.model.options.UserWeatherOptions;
import yo.lib.mp.model.radar.RadarModel;

public final class YoModel {
    /**
     * INSTANCE is created before the other static initializers run. Its constructor reads no
     * static field, so the fields and the static block below can be filled in after it.
     */
    public static final YoModel INSTANCE = new YoModel();
    public static final long CURRENT_WEATHER_PRELOAD_TIMEOUT = 2000L;

    public static BillingServiceFactory billingServiceFactory;

    public static String debugSeasonId;
    public static boolean haveRemoteConfig;

    public static YoRemoteConfig remoteConfig;
    /**
     * LoadTask.doAfterFinish sets this back to null. After the load, getLoadTask and
     * buildAsyncAccess therefore see null.
     */
    public static LoadTask loadTask = new LoadTask();

    public static final LandscapeManager landscapeManager = new LandscapeManager();
    // The location manager, under the name Kotlin callers read on the model.
    public static final AppLocationManager locationManager = StoreFeatures.sceneStore;
    public static final LicenseManager licenseManager = new LicenseManager();
    private static final LandscapeShowcaseRepository showcaseRepo = new LandscapeShowcaseRepository();
    public static final AppdataRepository appdataRepo = new AppdataRepository();
    public static final YoModelSaveWatcher saveWatcher = new YoModelSaveWatcher();
    public static final BillingModel billingModel = new BillingModel();
    /**
     * Replaceable through setBillingController. start() starts whichever controller is stored when
     * it runs.
     */
    private static BillingController billingController = new BillingController();
    public static final RadarModel radar = new RadarModel();

    public static final YoAdvertising ad = new YoAdvertising();
    public static WeatherInfo2 debugWeather = new WeatherInfo2();

    // Register all option groups under the options root
    static {
        // Runs once at class initialization, after all the static field initializers above.
        JsonTreeNode root = OptionsManager.root;
        root.addChild(UserWeatherOptions.INSTANCE);
        root.addChild(LicenseOptions.INSTANCE);
        root.addChild(UiOptions.INSTANCE);
        root.addChild(SoundOptions.INSTANCE);
        root.addChild(GameOptions.INSTANCE);
        root.addChild(EggHuntOptions.INSTANCE);
        root.addChild(BillingOptions.INSTANCE);
        root.addChild(DebugOptions.INSTANCE);
    }

    private YoModel() {
    }

    public final LoadTask getLoadTask() {
        return loadTask;
    }

    public final void setLoadTask(LoadTask loadTask) {
        YoModel.loadTask = loadTask;
    }

    public final LandscapeManager getLandscapeManager() {
        return landscapeManager;
    }

    public final LicenseManager getLicenseManager() {
        return licenseManager;
    }

    public final LandscapeShowcaseRepository getShowcaseRepo() {
        return showcaseRepo;
    }

    public final AppdataRepository getAppdataRepo() {
        return appdataRepo;
    }

    public final YoModelSaveWatcher getSaveWatcher() {
        return saveWatcher;
    }

    public final BillingController getBillingController() {
        return billingController;
    }

    public final void setBillingController(BillingController value) {
        billingController = value;
    }

    public final BillingServiceFactory getBillingServiceFactory() {
        return billingServiceFactory;
    }

    public final void setBillingServiceFactory(BillingServiceFactory billingServiceFactory) {
        YoModel.billingServiceFactory = billingServiceFactory;
    }

    public final boolean getHaveRemoteConfig() {
        return haveRemoteConfig;
    }

    public final void setHaveRemoteConfig(boolean haveRemoteConfig) {
        YoModel.haveRemoteConfig = haveRemoteConfig;
    }

    public final RadarModel getRadar() {
        return radar;
    }

    // The host's model (AuthorLandscapeState.model).
    /**
     * Runs action once the model has finished loading (at once when it already has): the host
     * load's finish (AuthorLandscapeState.runWhenFinished).
     */
    public static unnamed.HostLoadTask runWhenFinished(unnamed.Task2 action) {
        return unnamed.AuthorLandscapeState.runWhenFinished(action);
    }

    public static HostModel getModel() {
        return AuthorLandscapeState.getModel();
    }

    public final AppLocationManager getLocationManager() {
        return StoreFeatures.sceneStore;
    }

    public final OptionsManager getOptions() {
        return StoreFeatures.getOptions();
    }

    /**
     * Fails through throwUninitialized when remoteConfig was never set. That is why doFinish and
     * start test the field for null before calling this.
     */
    public final YoRemoteConfig getRemoteConfig() {
        YoRemoteConfig yoRemoteConfig = remoteConfig;
        if (yoRemoteConfig != null) {
            return yoRemoteConfig;
        }
        AppUtilsKt.throwUninitialized("remoteConfig");
        throw null;
    }

    public final void setRemoteConfig(YoRemoteConfig value) {
        remoteConfig = value;
    }

    /**
     * Each flag decides whether doInit adds one sub-load, and all of them default to true. The
     * flags are read only inside doInit, so they must be changed before the task initializes to
     * have any effect.
     */
    public static final class LoadTask extends CompositeTask {
        private boolean isLocale = true;
        private boolean isOptions = true;
        private boolean isLocations = true;
        private boolean isLandscapes = true;
        private boolean isRemoteConfig = true;

        /**
         * getSettings is called and its result dropped. The method then builds a "launchCount="
         * string from GarbageMonitor's launchCount value and hands it to MpLoggerKt.p.
         */
        private static final UnitValue logLaunchCount$lambda$0() {
            YoModel.getSettings();
            MpLoggerKt.p("launchCount=" + GarbageMonitor.getValue("launchCount"));
            return UnitValue.INSTANCE;
        }

        public static UnitValue logLaunchCount() {
            return logLaunchCount$lambda$0();
        }

        @Override
        public void doAfterFinish() {
            // Clears the shared reference once the whole composite has finished.
            YoModel.INSTANCE.setLoadTask(null);
        }

        @Override
        public void doFinish(PendingResponse pendingResponse) {
            // Fills the common request parameters first. A Huawei store build also gets an "hms"
            // key.
            ServerParams.params.put("client", "android");
            ServerParams.params.put("build", DeviceQuirks.getBuild());
            if (StoreFeatures.storeType == StoreType.HUAWEI) {
                ServerParams.params.put("hms", null);
            }
            String clientId = SessionPrefs.getClientId();
            RandomBase random = RandomGenerator.PROVIDER;
            // Pick one of the servers at random
            String deviceTag = StoreFeatures.deviceTags[(int) (random.nextFloat() * 4.0F)];
            MpLoggerKt.p("yoserverName=" + deviceTag);
            // With asserts enabled, "beta" replaces the random pick. A non-null override name then
            // replaces "beta" in turn.
            if (AnalyticsAsserts.assertsEnabled) {
                deviceTag = "beta";
            }
            if (AnalyticsAsserts.assertsEnabled) {
                String overrideServerName = ServerOverrideHolder.overrideServerName;
                String str = overrideServerName;
                if (overrideServerName != null) {
                    deviceTag = str;
                }
            }
            ServerParams.serverName = deviceTag;
            ServerParams.clientId = clientId;
            ServerParams.protocolVersion = 4;
            // Even split between the two location servers: a draw of 0.3 gives location1 and 0.7
            // gives location2. With asserts enabled and getRd() false, beta-location is used
            // instead.
            String str2 = random.nextFloat() < 0.5f ? "location1" : "location2";
            if (AnalyticsAsserts.assertsEnabled && !MpLogger.INSTANCE.getRd()) {
                str2 = "beta-location";
            }
            ServerParams.locationServerName = str2;
            // The post-load hooks run only after every ServerParams field is set. The
            // remote-config hook is skipped when remoteConfig was never set, since getRemoteConfig
            // would fail.
            YoModel.INSTANCE.getLicenseManager().afterOptionsLoaded();
            if (YoModel.remoteConfig != null) {
                YoModel.INSTANCE.getRemoteConfig().afterYoModelLoaded();
            }
            YoModel.INSTANCE.getLandscapeManager().afterYoModelLoaded();
        }

        @Override
        public void doInit() {
            MpLoggerKt.p("LoadTask.doInit()");
            setCancellable(false);
            // Free-license builds hand the shared billing model to the license manager before any
            // sub-load is added.
            if (StoreFeatures.isFreeLicense()) {
                YoModel.INSTANCE.getLicenseManager().billingModel = YoModel.billingModel;
            }
            // The ConfigSupplier start task is added unconditionally, ahead of the flagged
            // sub-loads.
            add(new RunnableStartTask(new ConfigSupplier(7)), false, "successive");
            if (this.isLocations) {
                addOrNot(YoModel.INSTANCE.getLocationManager().locationLoadTask, true);
            }
            if (this.isLandscapes) {
                addOrNot(YoModel.INSTANCE.getLandscapeManager().getLoadTask());
            }
            if (this.isLocale) {
                addOrNot(LocaleLoadHolder.cache, true);
            }
            if (this.isOptions) {
                addOrNot(YoModel.INSTANCE.getOptions().loadOperation);
            }
            // Remote config is added only when both this task's flag and YoModel.haveRemoteConfig
            // are true. Its defaults come from YoModelHelper's XML locator, so reaching that line
            // initializes YoModelHelper.
            if (!this.isRemoteConfig || !YoModel.INSTANCE.getHaveRemoteConfig()) {
                return;
            }
            add(new RemoteConfigLoadTask(YoModelHelper.INSTANCE.getRemoteConfigDefaultsXmlLocator()), true);
        }

        public final boolean isLandscapes() {
            return this.isLandscapes;
        }

        public final void setLandscapes(boolean isLandscapes) {
            this.isLandscapes = isLandscapes;
        }

        public final boolean isLocale() {
            return this.isLocale;
        }

        public final void setLocale(boolean isLocale) {
            this.isLocale = isLocale;
        }

        public final boolean isLocations() {
            return this.isLocations;
        }

        public final void setLocations(boolean isLocations) {
            this.isLocations = isLocations;
        }

        public final boolean isOptions() {
            return this.isOptions;
        }

        public final void setOptions(boolean isOptions) {
            this.isOptions = isOptions;
        }

        public final boolean isRemoteConfig() {
            return this.isRemoteConfig;
        }

        public final void setRemoteConfig(boolean isRemoteConfig) {
            this.isRemoteConfig = isRemoteConfig;
        }
    }

    /**
     * Wraps whatever loadTask currently holds in a fresh composite. Once the load has finished,
     * that value is null.
     */
    public static final ActivityConfig buildAsyncAccess() {
        CompositeTask compositeTask = new CompositeTask();
        compositeTask.addOrNot(loadTask);
        return new ActivityConfig(compositeTask);
    }

    public static final GarbageMonitor getSettings() {
        return StoreFeatures.policy;
    }

    public static final void start() {
        MpLoggerKt.p("YoCoreModel.start()");
        JsonTreeNode generalGroup = AppSettings.generalGroup;
        // First launch: remember the install version
        if (AppSettings.installVersionCode == null) {
            // The version code is stored as a decimal string; for example, 120 becomes "120".
            String installVersionCode = "" + DeviceQuirks.getVersionCode();
            generalGroup.invalidateOnChange(AppSettings.installVersionCode, installVersionCode);
            AppSettings.installVersionCode = installVersionCode;
            // The temperature unit is detected and the options applied only on the launch where
            // installVersionCode is still null. Later launches skip both steps.
            TemperatureFormatter.setUnit(TemperatureFormatter.detectUnit());
            StoreFeatures.getOptions().apply();
            RsFirebaseAnalytics rsFirebaseAnalytics = AnalyticsHolder.analytics;
            // Analytics may be absent, in which case the first-launch event is simply not sent.
            if (rsFirebaseAnalytics != null) {
                rsFirebaseAnalytics.logEvent2("host_first_launch", null);
            }
        }
        LocationManager2 sceneStore = StoreFeatures.sceneStore;
        // The store is enabled and initialized before its recents list and selectedId are read
        // below.
        sceneStore.enabled = true;
        LocationManager2.init();
        ArrayList locationIds = sceneStore.recents;
        String currentLocationId = sceneStore.selectedId;
        // Restores the saved current location and makes sure its id is in the tracked list without
        // adding a duplicate; "#home" is no list entry.
        if (currentLocationId != null && !LocationManager2.ID_HOME.equals(currentLocationId)) {
            sceneStore.selectedId = LocationInfoCache.normalizeId(currentLocationId);
            if (!locationIds.contains(sceneStore.selectedId)) {
                locationIds.add(sceneStore.selectedId);
            }
        }
        // restore, a second init, save and apply run only after the selected id has been
        // normalized and added to the list.
        sceneStore.restore();
        LocationManager2.init();
        sceneStore.save();
        sceneStore.apply();
        // The weather manager's update signals: the router (EventRouter kind 23) handles each
        // finished weather load (WeatherLoadTask.doFinish dispatches it on alertChangeSignal).
        WeatherRequestCache.alertChangeSignal.add(new EventRouter(23));
        // Billing starts only on free-license builds that are not the Sber store and have a
        // factory set. The other builds leave the controller unstarted.
        if (StoreFeatures.isFreeLicense() && !StoreFeatures.isSberStore() && billingServiceFactory != null) {
            billingController.start();
        }
        licenseManager.start();
        // Same null guard as in doFinish, since getRemoteConfig fails when nothing is set.
        if (remoteConfig != null) {
            YoModel.INSTANCE.getRemoteConfig().start();
        }
        YoModel.INSTANCE.getLocationManager().locationIdSignal.addListener(new ValueConverter2(17));
        landscapeManager.start();
    }

    public static UnitValue onLocationSelected(String id) {
        return selectLocation(id);
    }

    /**
     * Looks up the location by id and gets or creates its LocationInfo, then asserts the calling
     * thread. When the stored landscapeId differs from the landscape manager's default, it is
     * replaced by "#global". Example: a stored "a" against a default "b" becomes "#global"; a
     * stored value equal to the default is left as it is.
     */
    private static final UnitValue selectLocation(String id) {
        LocationInfo locationInfo = LocationInfoCache.getOrCreate(YoModel.INSTANCE.getLocationManager().findLocation(id));
        locationInfo.assertThread();
        if (!AppUtilsKt.areEqual(locationInfo.landscapeId, landscapeManager.getDefaultLandscapeId())) {
            locationInfo.setLandscapeId("#global");
        }
        return UnitValue.INSTANCE;
    }
}
