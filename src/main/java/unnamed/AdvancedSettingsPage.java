/*
 * Builds the advanced settings screen by clearing the host's items and filling one "main"
 * SubscriptionGroup with switches and summary preferences. Each switch is seeded from a static
 * setting, then given a ScriptStep whose index (0 to 5) is unique per switch. Each entry's enabled
 * flag comes from license, store, remote config, locale or logger checks read once, at the time of
 * the call.
 */
package unnamed;

import rs.core.MpLogger;

import yo.lib.mp.model.YoModel;

public final class AdvancedSettingsPage extends ComponentHost {
    /**
     * Translated once, when the page is constructed, so a later locale change does not update it.
     */
    public final String title = LocaleManager.translate("Advanced");

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final void initItems() {
        // Clearing first keeps repeated calls from stacking duplicate entries in the host.
        removeAllItems();
        SubscriptionGroup subscriptionGroup = new SubscriptionGroup("main", null);
        addItem(subscriptionGroup);
        SwitchItem switchItem = new SwitchItem("fun", LocaleManager.translate("I want to have fun"));
        switchItem.summary = LocaleManager.translate("Enable surprises");
        Boolean funEnabled = FunSetting.enabled;
        ObservableValue2 observableValue2 = switchItem.state;
        observableValue2.setValue(funEnabled);
        // The step is attached only after the initial value has been set.
        observableValue2.addStep(new ScriptStep(0));
        subscriptionGroup.subscribe(switchItem);
        switchItem = new SwitchItem("exit_confirmation", LocaleManager.translate("Exit confirmation"));
        // Enabled only for a free license where premium can be bought, so it is off for licensed
        // users or when the store has no premium.
        switchItem.enabled = YoModel.INSTANCE.getLicenseManager().isFree() && StoreFeatures.isPremiumAvailable();
        observableValue2 = switchItem.state;
        observableValue2.setValue(AppSettings.showExitConfirmation);
        observableValue2.addStep(new ScriptStep(1));
        subscriptionGroup.subscribe(switchItem);
        switchItem = new SwitchItem("no_ads_on_launch", LocaleManager.translate("Disable ads on app launch"));
        // Same gate as exit confirmation, plus remote config must allow a post-splash
        // interstitial; any false term disables it.
        switchItem.enabled = YoModel.INSTANCE.getLicenseManager().isFree() && StoreFeatures.isPremiumAvailable() && YoModel.INSTANCE.getRemoteConfig().toShowPostSplashInterstitial();
        observableValue2 = switchItem.state;
        observableValue2.setValue(AppSettings.skipPsi);
        observableValue2.addStep(new ScriptStep(2));
        subscriptionGroup.subscribe(switchItem);
        switchItem = new SwitchItem("animate_photo_landscapes", LocaleManager.translate("Animate photo-landscapes"));
        switchItem.enabled = YoModel.INSTANCE.getRemoteConfig().getBoolean("photo_landscape_magic_parallax");
        observableValue2 = switchItem.state;
        observableValue2.setValue(AppSettings.animatePhotoLandscapes);
        observableValue2.addStep(new ScriptStep(3));
        subscriptionGroup.subscribe(switchItem);
        SummaryPreference preference = new SummaryPreference("root_domain");
        preference.title = LocaleManager.translate("Server");
        preference.isChecked = true;
        // Enabled only when the current locale's language code is exactly "ru"; for example "en"
        // leaves it disabled.
        preference.enabled = LocaleManager.getLanguageCode(LocaleManager.locale).equals("ru");
        subscriptionGroup.subscribe(preference);
        preference = new SummaryPreference("advertising");
        preference.title = LocaleManager.translate("Advertising");
        preference.isChecked = true;
        YoModel yoModel = YoModel.INSTANCE;
        if (yoModel.getLicenseManager().isFree() && StoreFeatures.isPremiumAvailable()) {
            // The returned consent controller is not stored or used here.
            YoModel.ad.getConsentController();
        }
        // The advertising entry ends up disabled on every path, whatever the check above returned.
        preference.enabled = false;
        subscriptionGroup.subscribe(preference);
        switchItem = new SwitchItem("check_beta_updates", LocaleManager.translate("Check for beta version updates"));
        Boolean checkBetaUpdates = AppUpdateSettings.checkBetaUpdates;
        observableValue2 = switchItem.state;
        observableValue2.setValue(checkBetaUpdates);
        observableValue2.addStep(new ScriptStep(4));
        subscriptionGroup.subscribe(switchItem);
        preference = new SummaryPreference("blocked_accounts");
        preference.title = LocaleManager.translate("Blocked accounts");
        preference.isChecked = true;
        preference.enabled = yoModel.getLicenseManager().getToShowComments();
        subscriptionGroup.subscribe(preference);
        preference = new SummaryPreference("banned_accounts");
        preference.title = LocaleManager.translate("Shadow-banned accounts");
        preference.isChecked = true;
        preference.enabled = MpLogger.INSTANCE.getRd();
        subscriptionGroup.subscribe(preference);
        preference = new SummaryPreference("send_report");
        preference.title = LocaleManager.translate("Send report");
        preference.isChecked = true;
        preference.enabled = true;
        subscriptionGroup.subscribe(preference);
        switchItem = new SwitchItem("show_device_time_for_home", LocaleManager.translate("Show device time for home location"));
        // Looks up cached info for the home location by the id the location manager reports.
        LocationInfo info = LocationInfoCache.getInfo(yoModel.getLocationManager().getHomeId());
        Boolean deviceTimeShown = Boolean.valueOf(info.isDeviceTimeShown());
        observableValue2 = switchItem.state;
        observableValue2.setValue(deviceTimeShown);
        // A stored setting overrides the location's default
        Boolean homeDeviceTime = AppSettings.showDeviceTimeZoneForHome;
        if (homeDeviceTime != null) {
            observableValue2.setValue(homeDeviceTime);
        }
        observableValue2.addStep(new ScriptStep(5));
        // Enabled when the location shows device time or any stored value exists; for example a
        // default of false with a stored false still enables it, but a default of false with no
        // stored value disables it.
        switchItem.enabled = info.isDeviceTimeShown() || AppSettings.showDeviceTimeZoneForHome != null;
        subscriptionGroup.subscribe(switchItem);
    }
}
