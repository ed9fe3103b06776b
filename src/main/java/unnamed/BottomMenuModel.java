/*
 * Builds the bottom menu's item lists from global app state each time buildMenuItems runs.
 * Landscape surprise and feature entries go into the builder's disposables list, fixed shortcuts
 * into presetItems, and the overflow menu into menuItems. Each entry is a ListItem whose id string
 * names its action, with an optional icon id and a translated title. Visibility depends on license
 * state, store features, remote config, debug flags, layout mode and radar data for locationInfo,
 * so locationInfo must be assigned before a build reaches the radar step.
 */
package unnamed;

import rs.core.MpLoggerKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import rs.core.MpLogger;

import yo.lib.mp.model.LicenseManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.billing.BillingModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.ui.LandscapeSurpriseMenuItem;
import yo.lib.mp.model.landscape.ui.LandscapeSurpriseMenuUi;
import yo.lib.mp.model.options.DebugOptions;
import yo.lib.mp.model.radar.RadarModel;

public final class BottomMenuModel extends ViewModelBase {
    /**
     * Holds the surprise-style entries; it is constructed with this model, and the fiesta and
     * amelie flags are read through its owner.
     */
    public final DisposableListHolder builder = new DisposableListHolder(this);
    public LocationInfo locationInfo;
    public boolean wallpaperSupported;
    /**
     * Shortcut entries, cleared and refilled in a fixed order on every build that gets past the
     * landscape and locale checks.
     */
    public final ArrayList presetItems = new ArrayList();
    /**
     * Overflow entries; the order of the add calls below is the list order.
     */
    public final ArrayList menuItems = new ArrayList();
    public boolean amelieEnabled;
    public boolean fiestaEnabled;
    /**
     * Only the value 2 matters here, enabling the report-weather entry; any other value skips it.
     */
    public int layoutMode = 1;

    public final void buildMenuItems() {
        BottomMenuModel owner = builder.owner;
        // Cleared first so repeated builds do not stack duplicates; an early return below leaves
        // this list partly built while presetItems and menuItems keep their previous contents.
        builder.disposables.clear();

        YoModel model = YoModel.INSTANCE;
        String locationId = CommonUtils.getLocationManager(model).selectedId;
        // Without a selected location there is nothing to resolve a landscape from; if the helper
        // returns instead of throwing, the build stops here.
        if (locationId == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }

        String landscapeId = model.getLandscapeManager()
                .resolveLandscapeIdForLocationId(locationId);
        LandscapeInfo landscapeInfo = LandscapeInfoCollection.getOrNull(landscapeId);
        // An unknown landscape id is logged and ends the build, so presets and menu entries are
        // not rebuilt.
        if (landscapeInfo == null) {
            MpLoggerKt.severe(StringUtil.concat("Landscape info not found for ", landscapeId));
            return;
        }

        // Only landscapes with a manifest add surprise entries; each manifest child becomes an
        // entry keyed by its own id, with a translated title and its emoji stored in the label
        // field.
        if (landscapeInfo.hasManifest) {
            LandscapeSurpriseMenuUi menuUi = landscapeInfo.getManifest().getSurpriseMenuUi();
            if (menuUi != null) {
                List children = menuUi.getChildren();
                if (children != null) {
                    Iterator iterator = children.iterator();
                    while (iterator.hasNext()) {
                        LandscapeSurpriseMenuItem item = (LandscapeSurpriseMenuItem) iterator.next();
                        ListItem selectableItem = new ListItem(item.getId(), LocaleManager.translate(item.getLabel()));
                        selectableItem.label = item.getEmoji();
                        builder.disposables.add(selectableItem);
                    }
                }
            }
        }

        // Added on every build that reaches this point; the next two depend on the owner's flags.
        ListItem se3 = new ListItem("football", 0, null, LocaleManager.translate("Football"));
        se3.label = "\u26BD";
        builder.disposables.add(se3);

        if (owner.fiestaEnabled) {
            ListItem se4 = new ListItem("fiesta", 0, null, LocaleManager.translate("Fiesta"));
            se4.label = "\uD83C\uDF88";
            builder.disposables.add(se4);
        }

        if (owner.amelieEnabled) {
            ListItem se2v = new ListItem("amelie", 0, null, LocaleManager.translate("Amelie"));
            se2v.label = "\u2601";
            builder.disposables.add(se2v);
        }

        boolean debug = DeviceQuirks.debug;

        YoModel yoModel = YoModel.INSTANCE;
        LicenseManager lm = yoModel.getLicenseManager();
        // The advertised entry needs all four conditions: a free license, premium purchasable in
        // this store, no running trial, and a store type other than the one excluded here.
        boolean showSnowGlobusAd = false;
        if (lm.isFree()) {
            if (StoreFeatures.isPremiumAvailable()) {
                if (!lm.isTrial()) {
                    if (!(StoreFeatures.storeType == StoreType.HUAWEI)) {
                        showSnowGlobusAd = true;
                    }
                }
            }
        }

        if (showSnowGlobusAd) {
            boolean debugLogged = AnalyticsAsserts.debugLogged;
            String locale = LocaleManager.locale;
            // If the helper returns, the build ends before presetItems is cleared, although
            // entries added above stay in the disposables list.
            if (locale == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            String lang = LocaleManager.getLanguageCode(locale).toLowerCase(Locale.ROOT);

            // A fixed title is used for one language code and an English title otherwise, then " -
            // " and the translated "Ad" word are appended.
            String baseTitle = lang.equals("ru") ? "\u0421\u043D\u043E\u0443 \u0413\u043B\u043E\u0431\u0443\u0441" : "Snow Globus";
            String adSuffix = LocaleManager.translate("Ad");

            String titleWithAd = StringConcat.concat(baseTitle, " - ", adSuffix);

            ListItem snowSe = new ListItem("snow_globus", 0, null, titleWithAd);
            snowSe.label = "\uD83C\uDF84";
            builder.disposables.add(snowSe);

            // This second advertised entry is driven by a remote-config flag and is considered
            // only when the first one was added; it is marked checked and its title field is
            // overwritten with its id.
            boolean showFillwords = yoModel.getRemoteConfig().getBoolean("fillwords_show_menu_item");
            if (showFillwords) {
                String fillwordsTitle = "\u0418\u0433\u0440\u0430 \u0432 \u0441\u043B\u043E\u0432\u0430 - "
                        .concat(LocaleManager.translate("Ad"));
                ListItem fillSe = new ListItem("fillwords", 0, null, fillwordsTitle);
                fillSe.title = "fillwords";
                fillSe.checked = true;
                builder.disposables.add(fillSe);
            }
        }

        presetItems.clear();
        presetItems.add(new ListItem("update_weather", 0, "refresh", LocaleManager.translate("Update Weather")));
        presetItems.add(new ListItem("surprises", 0, "cake", LocaleManager.translate("Surprises")));

        Signal flagState = StoreFeatures.flagState;

        presetItems.add(new ListItem("alarm_clock", 0, null, LocaleManager.translate("Alarm Clock")));

        menuItems.clear();

        BillingModel billingModel = YoModel.billingModel;
        // When the billing model reports pending upgrade info, an entry with id buy_unlimited and
        // type 3 goes first, checked and with discount display on; the regular buy entry below can
        // also be added, so menuItems may hold two entries with that id.
        if (billingModel.findRuStoreSdkUpgradeInfo() != null) {
            String title = LocaleManager.format("\u0412\u0410\u0416\u041D\u041E\n"
                    + "\u041F\u0435\u0440\u0435\u043E\u0444\u043E\u0440\u043C\u0438\u0442\u0435 \u043F\u043E\u0434\u043F\u0438\u0441\u043A\u0443!");

            ListItem item = new ListItem("buy_unlimited", 3, "yowindow_circle", title);

            item.checked = true;
            item.endTime = 4289331200L;
            item.startTime = 4294967295L;
            item.showDiscount = true;

            menuItems.add(item);
        }

        LicenseManager licenseManager = yoModel.getLicenseManager();

        boolean showBuyItem = false;
        // Temporary-unlimited users also qualify, as long as premium is available and no trial
        // runs; for example a free user in a trial gets no buy entry.
        if (licenseManager.isFree() || billingModel.isTemporaryUnlimitedUser()) {
            if (StoreFeatures.isPremiumAvailable() && !licenseManager.isTrial()) {
                showBuyItem = true;
            }
        }

        if (showBuyItem) {
            boolean debugLogged = AnalyticsAsserts.debugLogged;

            String[] titles = {
                    "No limits!",
                    "Remove limitations",
                    "Remove ads",
                    "Get Full Version"
            };

            // One of the four English titles is picked at random per build; the title holds its
            // translation while tag keeps the untranslated text, so the chosen variant stays
            // identifiable in any locale.
            int randomIndex = ListUtils.randomIndex(titles);

            String title = titles[randomIndex];
            title = LocaleManager.translate(title);

            ListItem item = new ListItem("buy_unlimited", 3, "yowindow_circle", title);
            item.checked = true;
            item.tag = titles[randomIndex];

            int discountPercent = yoModel.getLicenseManager().getDiscountPercent();
            boolean isSale = yoModel.getLicenseManager().isSaleMode();
            // In sale mode the subtitle carries the discount, so a discount of 30 gives "Sale! 30%
            // off".
            if (isSale) {
                item.subtitle = LocaleManager.format("Sale! {0}% off",
                        String.valueOf(discountPercent));
                item.endTime = 4281313536L;
                item.startTime = 4294967295L;
                item.showDiscount = true;
            }

            menuItems.add(item);
        }

        MpLogger logger = MpLogger.INSTANCE;
        // Log mailing needs the logger's getRd flag alone, while the test and debug entries appear
        // when either that flag or debug mode is on.
        if (logger.getRd()) {
            ListItem item = new ListItem("email_log", 0, null,
                    LocaleManager.translate("EMail log"));
            item.label = "\u2709\uFE0F";
            menuItems.add(item);
        }

        if (logger.getRd() || DebugOptions.INSTANCE.isDebugMode()) {
            ListItem item = new ListItem("test", 0, null, "Test");
            item.label = "\uD83D\uDE80";
            menuItems.add(item);
        }

        if (DebugOptions.INSTANCE.isDebugMode() || logger.getRd()) {
            ListItem item = new ListItem("debug", 0, null, "Debug");
            item.label = "\uD83C\uDF5E";
            menuItems.add(item);
        }

        boolean debugLogged = AnalyticsAsserts.debugLogged;
        String opt = LocaleManager.translate("Options");
        // When translation returns the word unchanged, as an English locale does with "Options",
        // the label becomes "Settings"; any other translation is used as is.
        String settingsLabel = opt.equals("Options") ? "Settings" : opt;
        menuItems.add(new ListItem("settings", 0, "settings", settingsLabel));

        if (layoutMode == 2 && DeviceQuirks.canReportWeather()) {
            menuItems.add(new ListItem("report_weather", 0, "report_weater",
                    LocaleManager.translate("Report Weather")));
        }

        menuItems.add(new ListItem("weather", 0, "cloud_queue_grey",
                LocaleManager.translate("Weather")));
        menuItems.add(new ListItem("landscape", 0, "landscape", LocaleManager.translate("Landscape")));

        RadarModel.Companion rc = RadarModel.Companion;
        // Each radar lookup rereads locationInfo and fails through throwUninitialized if it was
        // never set.
        LocationInfo info = locationInfo;
        if (info == null) {
            AppUtilsKt.throwUninitialized("locationInfo");
            throw null;
        }

        boolean radarAvailable = rc.isRadarAvailable(info);
        // Availability from the location data is forced off when billing is not allowed; label and
        // icon are still looked up but used only if the entry is added.
        if (radarAvailable && !StoreFeatures.isBillingAllowed()) {
            radarAvailable = false;
        }

        LocationInfo info2 = locationInfo;
        if (info2 == null) {
            AppUtilsKt.throwUninitialized("locationInfo");
            throw null;
        }
        String radarLabel = rc.findRadarLabel(info2);

        LocationInfo info3 = locationInfo;
        if (info3 == null) {
            AppUtilsKt.throwUninitialized("locationInfo");
            throw null;
        }
        String radarIconId = rc.findRadarIconId(info3);

        if (radarAvailable) {
            menuItems.add(new ListItem("radar", 0, radarIconId, radarLabel));
        }

        if (StoreFeatures.isNonSberEnabled()) {
            // A divider with an empty id, the text "separator" and position 1, placed just before
            // share.
            ListItem item = new ListItem("", 0, null, "separator");
            item.position = 1;
            menuItems.add(item);

            menuItems.add(new ListItem("share", 0, "share", LocaleManager.translate("Share")));
        }

        // Needs wallpaperSupported and is left out for two store kinds.
        if (wallpaperSupported && !StoreFeatures.isSberStore() && !(StoreFeatures.storeType == StoreType.AMAZON)) {
            menuItems.add(new ListItem("wallpaper", 0, "wallpaper", LocaleManager.translate("Set As Wallpaper")));
        }

        if (!StoreFeatures.isSberStore()) {
            boolean showRate = false;

            // Rate shows when the rate state has expired, when no click time was recorded, or when
            // at most 86400000 has passed since the recorded click by Clock2's current time; an
            // older click hides it until expiry.
            if (AppSettings.isRateExpired()) {
                showRate = true;
            } else {
                long rateClicked = AppSettings.rateClickedGmt;
                if (Clock2.isNullTime(rateClicked)) {
                    showRate = true;
                } else {
                    long currentTime = Clock2.getCurrentTime();
                    long diff = currentTime - rateClicked;
                    if (diff <= 86400000L) {
                        showRate = true;
                    }
                }
            }

            if (showRate) {
                String title = LocaleManager.translate("Rate YoWindow");
                menuItems.add(new ListItem("rate", 0, "heart", title));
            }
        }

        // Help is added on every completed build, after rate.
        String helpTitle = LocaleManager.translate("Problem?");
        menuItems.add(new ListItem("help", 0, "ambulance", helpTitle));

        String notificationText = yoModel.getRemoteConfig().getString("overflow_notification_text");
        // A missing or empty remote text skips this; when overflow_notification_not_ad is true the
        // entry uses type 0 for every license, otherwise type 3 and only for free users.
        if (!"".equals(notificationText) && notificationText != null) {
            boolean notAdOnly = yoModel.getRemoteConfig().getBoolean("overflow_notification_not_ad");
            if (notAdOnly || yoModel.getLicenseManager()
                    .isFree()) {
                String translated = LocaleManager.translate(notificationText);
                ListItem item = new ListItem("notification", notAdOnly ? 0 : 3, "yowindow_circle", translated);
                menuItems.add(item);
            }
        }
    }

    /**
     * Disposal does no work; the lists keep their entries.
     */
    @Override
    public final void onDispose() {
    }
}
