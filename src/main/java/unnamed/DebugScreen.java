/*
 * Builds the debug settings screen under one "main" SubscriptionGroup, which is the screen's only
 * direct item. Each option item is seeded from its current value and given a DispatchFunction2
 * listener built with its own integer, 5 through 12, before it is subscribed to the group.
 * initItems clears every item first, so calling it again rebuilds the list instead of adding to
 * it. The two list preferences at the end depend on MpLogger.INSTANCE.getRd(). The geo-location
 * list is also allowed on Huawei store builds, and each gate returns early.
 */
package unnamed;

import rs.core.MpLogger;

import yo.lib.mp.model.options.DebugOptions;

public final class DebugScreen extends ComponentHost {
    public final String title = LocaleManager.translate("Debug");

    @Override // ComponentHost
    public final void initItems() {
        ObservableValue2 observable;
        // The old items must be cleared first; otherwise a second call would add a second group
        // next to the first one.
        removeAllItems();
        SwitchItem switchItem;
        SubscriptionGroup mainSubscription = new SubscriptionGroup("main", null);
        addItem(mainSubscription);

        // Nano Monitor switch
        switchItem = new SwitchItem("nano_monitor", LocaleManager.translate("Nano monitor"));
        observable = switchItem.checked;
        // The value is set before the listener is attached, so seeding the switch from
        // DebugOptions does not fire the listener's action.
        observable.setValue(DebugOptions.INSTANCE.isNanoMonitorVisible());
        observable.addListener(new DispatchFunction2(5));
        mainSubscription.subscribe(switchItem);

        // Debug panel switch
        switchItem = new SwitchItem("debug_panel", LocaleManager.translate("Debug panel"));
        observable = switchItem.checked;
        observable.setValue(DebugOptions.INSTANCE.isPanelVisible());
        observable.addListener(new DispatchFunction2(6));
        mainSubscription.subscribe(switchItem);

        // Parallax panel switch
        switchItem = new SwitchItem("parallax_panel", LocaleManager.translate("Parallax panel"));
        observable = switchItem.checked;
        // Unlike the other switches, this one reads its state from DebugOptions.parallax instead
        // of DebugOptions.INSTANCE.
        observable.setValue(DebugOptions.parallax.isPanelVisible());
        observable.addListener(new DispatchFunction2(7));
        mainSubscription.subscribe(switchItem);

        // Visibility switch
        switchItem = new SwitchItem("debug_visibility", LocaleManager.translate("Visibility"));
        observable = switchItem.checked;
        observable.setValue(DebugOptions.INSTANCE.isVisibilityVisible());
        observable.addListener(new DispatchFunction2(8));
        mainSubscription.subscribe(switchItem);

        switchItem = new SwitchItem("do_not_lock_landscapes", LocaleManager.translate("Do not lock landscapes"));
        observable = switchItem.checked;
        observable.setValue(DebugOptions.INSTANCE.isLandscapesLockingDisabled());
        observable.addListener(new DispatchFunction2(9));
        mainSubscription.subscribe(switchItem);

        switchItem = new SwitchItem("disable_splash_ads", LocaleManager.translate("No splash-ads"));
        observable = switchItem.checked;
        observable.setValue(DebugOptions.INSTANCE.isSplashAdsDisabled());
        observable.addListener(new DispatchFunction2(10));
        mainSubscription.subscribe(switchItem);

        boolean quirk = DeviceQuirks.enabled;
        ListPreferenceItem listPreference = new ListPreferenceItem("geo_location_monitor", LocaleManager.translate("GeoLocation monitor"));
        // When this check fails, the method returns here, so neither list preference is added to
        // the group.
        if (!MpLogger.INSTANCE.getRd() && AppInfo.storeType != StoreType.HUAWEI) {
            listPreference.enabled = false;
            return;
        }
        String selected = LocationSettings.serviceId;
        // When no service id is stored, the default depends on the store: "huawei_fused" on Huawei
        // builds and "google_fused" on all others.
        if (selected == null) {
            selected = AppInfo.storeType == StoreType.HUAWEI ? "huawei_fused" : "google_fused";
        }
        // The entries are "pure_android" plus exactly one fused provider chosen by the same store
        // test, so the fallback default above always matches an entry.
        listPreference.entries.put("pure_android", "Pure Android");
        if (AppInfo.storeType == StoreType.HUAWEI) {
            listPreference.entries.put("huawei_fused", "Huawei Fused");
        } else {
            listPreference.entries.put("google_fused", "Google Fused");
        }
        observable = listPreference.selectedValue;
        observable.setValue(selected);
        observable.addListener(new DispatchFunction2(11));
        mainSubscription.subscribe(listPreference);

        listPreference = new ListPreferenceItem("minimal_hours_to_fill_screen", LocaleManager.translate("Minimal hours to fill screen"));
        String selectedHours = String.valueOf(DebugOptions.INSTANCE.getMinHoursToFillScreen());
        // The loop adds 19 entries, 6 + 0 through 6 + 18, which gives 6 to 24 hours; each entry's
        // key and label are the same number string.
        for (int index = 0; index < 19; index++) {
            String str = String.valueOf(6 + index);
            listPreference.entries.put(str, str);
        }
        observable = listPreference.selectedValue;
        observable.setValue(selectedHours);
        observable.addListener(new DispatchFunction2(12));
        // This gate checks only rd, so a Huawei build without rd shows the geo-location list but
        // returns before the hours list is subscribed.
        if (!MpLogger.INSTANCE.getRd()) {
            listPreference.enabled = false;
            return;
        }
        mainSubscription.subscribe(listPreference);
    }

    @Override
    public final String getTitle() {
        return title;
    }
}
