/*
 * Builds the main settings list and rebuilds every item each time initItems runs. Items fall into
 * main, sound, weather, view and more sections. Each entry's enabled and isChecked flags come from
 * license state, the billing purchase, remote config and store type at the moment of building. The
 * volume, parallax, links-bar and full-screen entries are tied to ObservableValue2 values with
 * listeners attached.
 */
package unnamed;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.options.SoundOptions;
import yo.lib.mp.model.options.UiOptions;

public final class SettingsScreenPresenter extends ComponentHost {
    public Initializer settingsAdapter;
    /**
     * The title is read once, when the presenter is constructed.
     */
    public final String title = LocaleManager.getSettingsText();

    @Override
    public final void onDispose() {
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final void initItems() {
        // Clearing first keeps repeated calls from adding duplicate entries.
        removeAllItems();
        SubscriptionGroup settingsGroup = new SubscriptionGroup("main", null);
        addItem(settingsGroup);
        boolean tvDevice = DeviceProfile.isTv;
        String translate = LocaleManager.translate("Download new version!");
        SummaryPreference newVersionButton = new SummaryPreference("download_new_version");
        newVersionButton.title = translate;
        newVersionButton.isChecked = true;
        newVersionButton.summary = LocaleManager.translate("You need to update YoWindow");
        // Offered only when remote config reports a newer release and the store type is not the
        // one excluded here.
        newVersionButton.enabled = YoModel.INSTANCE.getRemoteConfig().isNewReleaseAvailable() && StoreFeatures.storeType != StoreType.HUAWEI;
        newVersionButton.isChecked = true;
        settingsGroup.subscribe(newVersionButton);
        String translate2 = LocaleManager.translate("Subscription");
        SummaryPreference subscriptionButton = new SummaryPreference("subscription");
        subscriptionButton.title = translate2;
        subscriptionButton.isChecked = true;
        // Enabled only for subscription-powered licenses with no current purchase and, when
        // isTemporaryUnlimitedRu holds, only for temporary unlimited users.
        subscriptionButton.enabled = YoModel.INSTANCE.getLicenseManager().isSubscriptionPowered() && (YoModel.billingModel.getPurchase() == null) && (!YoModel.INSTANCE.getLicenseManager().isTemporaryUnlimitedRu() || YoModel.billingModel.isTemporaryUnlimitedUser());
        // isChecked is false only for users flagged by isTemporaryUnlimitedUnableToPayRu.
        subscriptionButton.isChecked = !YoModel.INSTANCE.getLicenseManager().isTemporaryUnlimitedUnableToPayRu();
        // Added as a top-level item with addItem, not subscribed into the main group like the
        // entries around it.
        addItem(subscriptionButton);
        String translate3 = LocaleManager.translate("Get Full Version");
        SummaryPreference fullVersionButton = new SummaryPreference("get_full_version");
        fullVersionButton.title = translate3;
        fullVersionButton.isChecked = true;
        fullVersionButton.summary = CommonHelpers.concat4(LocaleManager.translate("No ads"), ". ", LocaleManager.translate("Remove limitations"), ".");
        // Offered for free licenses where premium is available; the next check then turns it off
        // for subscription-powered licenses.
        fullVersionButton.enabled = YoModel.INSTANCE.getLicenseManager().isFree() && StoreFeatures.isPremiumAvailable();
        if (YoModel.INSTANCE.getLicenseManager().isSubscriptionPowered()) {
            fullVersionButton.enabled = false;
        }
        fullVersionButton.isChecked = true;
        settingsGroup.subscribe(fullVersionButton);
        String translate4 = LocaleManager.translate("Notifications");
        SummaryPreference notificationsButton = new SummaryPreference("notification");
        notificationsButton.title = translate4;
        notificationsButton.isChecked = true;
        notificationsButton.enabled = StoreFeatures.isNonSberFlagged();
        notificationsButton.summary = LocaleManager.translate("Temperature in Status Bar");
        notificationsButton.isChecked = true;
        settingsGroup.subscribe(notificationsButton);
        String concat = "Android ".concat(LocaleManager.translate("Wallpaper"));
        SummaryPreference wallpaperButton = new SummaryPreference("wallpaper");
        wallpaperButton.title = concat;
        wallpaperButton.isChecked = true;
        // One flag sets both enabled and isChecked, and it is false for two store kinds.
        boolean buttonEnabledState = !StoreFeatures.isSberStore() && StoreFeatures.storeType != StoreType.AMAZON;
        wallpaperButton.enabled = buttonEnabledState;
        wallpaperButton.isChecked = buttonEnabledState;
        settingsGroup.subscribe(wallpaperButton);
        String translate5 = LocaleManager.translate("Alarm Clock");
        SummaryPreference alarmClockButton = new SummaryPreference("alarm_clock");
        alarmClockButton.title = translate5;
        alarmClockButton.isChecked = true;
        alarmClockButton.enabled = true;
        alarmClockButton.summary = LocaleManager.translate("Wake up with YoWindow");
        alarmClockButton.isChecked = true;
        settingsGroup.subscribe(alarmClockButton);
        String translate6 = LocaleManager.translate("Sound");
        SubscriptionGroup sound_cat = new SubscriptionGroup("sound_category", translate6);
        addItem(sound_cat);
        StringKeyedItem soundVolumeButton = new StringKeyedItem("sound");
        // Volume is kept as an integer percent: a volume of 0.75 becomes 75. The first listener is
        // attached before the initial value is set and the second after it, so only the first can
        // see that initial assignment.
        ObservableValue2<Integer> observable = new ObservableValue2<>(0);
        soundVolumeButton.dataSet = observable;
        observable.addListener(new StringItemListener(soundVolumeButton, 27));
        observable.setValue(((int) (SoundOptions.INSTANCE.getVolume() * 100.0f)));
        observable.addListener(new IdListener(27));
        sound_cat.subscribe(soundVolumeButton);
        String translate7 = LocaleManager.translate("Weather");
        SubscriptionGroup weatherButton = new SubscriptionGroup("weather_category", translate7);
        addItem(weatherButton);
        String translate8 = LocaleManager.translate("Weather");
        SummaryPreference weatherButton2 = new SummaryPreference("weather");
        weatherButton2.title = translate8;
        weatherButton2.isChecked = true;
        weatherButton.subscribe(weatherButton2);
        String translate9 = LocaleManager.translate("Units");
        // The units entry is a SettingsOptionLoader of kind 1; the debug entry below uses kind 0.
        SettingsOptionLoader unitsButton = new SettingsOptionLoader("units", 1);
        unitsButton.title = translate9;
        unitsButton.isChecked = true;
        weatherButton.subscribe(unitsButton);
        String translate10 = LocaleManager.translate("View");
        SubscriptionGroup viewButton = new SubscriptionGroup("view", translate10);
        addItem(viewButton);
        String translate11 = LocaleManager.translate("Parallax effect");
        SwitchItem parallaxButton = new SwitchItem("parallax_effect", translate11);
        parallaxButton.summary = LocaleManager.translate("An illusion of 3D space when you tilt the device");
        Signal signal = StoreFeatures.flagState;
        parallaxButton.enabled = !StoreFeatures.isSberStore();
        // These getClass() calls serve as null checks on the settings objects.
        AppSettings.generalGroup.getClass();
        AppSettings.screenSwipeGuide.getClass();
        // The parallax switch starts from ParallaxSetting.enabled, and its listener is attached
        // after that value is set.
        Boolean bb = ParallaxSetting.enabled;
        ObservableValue2<Boolean> valueState = parallaxButton.valueState;
        valueState.setValue(bb);
        IdListener idListener1 = new IdListener(28);
        valueState.getClass();
        valueState.addListener(idListener1);
        viewButton.subscribe(parallaxButton);
        String translate12 = LocaleManager.translate("Show links bar at the bottom");
        SwitchItem switchItem2 = new SwitchItem("show_copyright_bar", translate12);
        // Free licenses only get a summary hint here; the switch stays enabled.
        if (YoModel.INSTANCE.getLicenseManager().isFree()) {
            switchItem2.summary = LocaleManager.translate("Available in Full Version");
        }
        Boolean copyrightShow = UiOptions.INSTANCE.getToShowCopyrightBar();
        ObservableValue2<Boolean> observable2 = switchItem2.valueState;
        observable2.setValue(copyrightShow);
        // The dispatcher gets both the switch item and this presenter, so a change can act on
        // either.
        CallbackDispatcher2 callbackDispatcher = new CallbackDispatcher2(4, switchItem2, this);
        observable2.getClass();
        observable2.addListener(callbackDispatcher);
        viewButton.subscribe(switchItem2);
        String translate13 = LocaleManager.translate("Full Screen");
        SwitchItem switchItem3 = new SwitchItem("full_screen", translate13);
        switchItem3.enabled = !StoreFeatures.isSberStore();
        Boolean immMode = AppSettings.isImmersiveMode();
        ObservableValue2<Boolean> observable3 = switchItem3.valueState;
        observable3.setValue(immMode);
        ImmersiveModeAction collectorListener2 = new ImmersiveModeAction(switchItem3, 1);
        observable3.getClass();
        observable3.addListener(collectorListener2);
        viewButton.subscribe(switchItem3);
        // The view section is enabled if any of its entries is enabled; once true it stays true,
        // so only three disabled switches disable the section.
        boolean enabled = false;
        int i_ = 0;
        int size = viewButton.subscribers.size();
        while (i_ < size) {
            SubscriptionItem subscriber = (SubscriptionItem) viewButton.subscribers.get(i_);
            i_++;
            if (enabled || subscriber.enabled) {
                enabled = true;
            }
        }
        viewButton.enabled = enabled;
        String translate14 = LocaleManager.translate("More");
        SubscriptionGroup moreGroup = new SubscriptionGroup("more", translate14);
        addItem(moreGroup);
        String translate15 = LocaleManager.translate("Advanced");
        SummaryPreference setItem = new SummaryPreference("advanced");
        setItem.title = translate15;
        setItem.isChecked = true;
        moreGroup.subscribe(setItem);
        boolean tvDevice2 = DeviceProfile.isTv;
        String translate16 = LocaleManager.translate("Widgets");
        SummaryPreference setItem2 = new SummaryPreference("widgets");
        setItem2.title = translate16;
        setItem2.isChecked = true;
        Signal signal1 = StoreFeatures.flagState;
        boolean isButtonVisible2 = !StoreFeatures.isSberStore() && StoreFeatures.storeType != StoreType.AMAZON;
        setItem2.enabled = isButtonVisible2;
        setItem2.isChecked = isButtonVisible2;
        moreGroup.subscribe(setItem2);
        String translate17 = LocaleManager.translate("Subscription");
        SummaryPreference setItem3 = new SummaryPreference("subscription_settings");
        setItem3.title = translate17;
        setItem3.isChecked = true;
        boolean z = false;
        // Enabled only for a subscription-powered license with a purchase whose serviceId is
        // neither of the two excluded ids, and only when the store type is neither of two excluded
        // kinds.
        if (YoModel.INSTANCE.getLicenseManager().isSubscriptionPowered() && YoModel.billingModel.getPurchase() != null && !Checks.equalsNullSafe(YoModel.billingModel.getPurchase() != null ? YoModel.billingModel.getPurchase().serviceId : null, "rustore")) {
            if (!Checks.equalsNullSafe(YoModel.billingModel.getPurchase() != null ? YoModel.billingModel.getPurchase().serviceId : null, "rustore_new") && StoreFeatures.storeType != StoreType.RUSTORE) {
                z = StoreFeatures.storeType != StoreType.APPBAZAR;
            }
        }
        setItem3.enabled = z;
        // The checked state shows whether an unlimited subscription is active, apart from the
        // enabled rule.
        setItem3.isChecked = YoModel.billingModel.isUnlimitedSubscribed();
        moreGroup.subscribe(setItem3);
        String translate18 = LocaleManager.translate("Rate YoWindow");
        SummaryPreference setItem4 = new SummaryPreference("rate");
        setItem4.title = translate18;
        setItem4.isChecked = true;
        setItem4.enabled = !StoreFeatures.isSberStore();
        setItem4.isChecked = true;
        moreGroup.subscribe(setItem4);
        String translate19 = LocaleManager.translate("About");
        SummaryPreference setItem5 = new SummaryPreference("about");
        setItem5.title = translate19;
        setItem5.isChecked = true;
        moreGroup.subscribe(setItem5);
        String translate20 = LocaleManager.translate("Get Full Version");
        // A second full-version entry that is built last but subscribed into the main group. It is
        // offered to free licenses with premium available under temporary unlimited mode, to users
        // who are not yet temporary unlimited users.
        SummaryPreference setItem6 = new SummaryPreference("subscription_for_people");
        setItem6.title = translate20;
        setItem6.isChecked = true;
        setItem6.summary = CommonHelpers.concat4(LocaleManager.translate("No ads"), ". ", LocaleManager.translate("Remove limitations"), ".");
        setItem6.enabled = YoModel.INSTANCE.getLicenseManager().isFree() && StoreFeatures.isPremiumAvailable() && YoModel.INSTANCE.getLicenseManager().isTemporaryUnlimitedRu() && !YoModel.billingModel.isTemporaryUnlimitedUser();
        settingsGroup.subscribe(setItem6);
        // Reuses the setItem variable; SettingsOptionLoader is assignable to SummaryPreference,
        // and this debug entry goes into the more section.
        setItem = new SettingsOptionLoader("debug", 0);
        setItem.title = "Debug";
        setItem.isChecked = true;
        moreGroup.subscribe(setItem);
    }
}
