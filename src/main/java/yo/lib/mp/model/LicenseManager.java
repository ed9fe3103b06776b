/*
 * Holds the app's license state and derives monetization decisions from it: whether the user is
 * unlimited, in a trial, should see ads or comments, and whether a sale or store-specific billing
 * path applies. start() hooks subscription, edition and location change sources, and each leads to
 * updateUnlimited or updateUserOrigin. Those methods recompute cached flags and fire onChange or
 * onUserOriginChange. The decision getters combine the cached isUnlimited flag, the trial start
 * time and the user-origin estimates with static store features, remote config flags and the OS
 * version. Trial start and the local discount persist through readJson and writeJson.
 */
package yo.lib.mp.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Build;

import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;

import rs.core.MpLogger;

import unnamed.ActionDispatcher;
import unnamed.AppUtilsKt;
import unnamed.Clock2;
import unnamed.DeviceQuirks;
import unnamed.DirtyFlags;
import unnamed.LicenseType;
import unnamed.Engine;
import unnamed.EngineLocator;
import unnamed.Event;
import unnamed.JsonUtils;
import unnamed.LocaleManager;
import unnamed.LocationInfo;
import unnamed.LocationInfoCache;
import unnamed.ObservableValue2;
import unnamed.RemoteConfigFlags;
import unnamed.BooleanHolder;
import unnamed.StoreFeatures;
import unnamed.StoreType;
import unnamed.StringUtils;
import unnamed.ThrowHelpers;
import unnamed.UnitLambda;
import unnamed.UnitValue;

import yo.lib.mp.model.billing.BillingModel;
import yo.lib.mp.model.commento.CommentsServer;
import unnamed.Checks;

public final class LicenseManager {
    public static final LicenseManager.Companion Companion = new LicenseManager.Companion((DefaultConstructorMarker)null);
    public static final int REWARDED_VIDEO_ACTION_BUTTON_TRIAL_HOUR_COUNT = 12;
    /**
     * 12 hours in milliseconds (12 × 3,600,000), matching
     * REWARDED_VIDEO_ACTION_BUTTON_TRIAL_HOUR_COUNT.
     */
    public static final long ACTION_BUTTON_UNLOCK_TIMEOUT_MS = 43200000L;
    /**
     * isTrial compares against the same value written as a literal 7, so changing this constant
     * alone does not change the trial length.
     */
    public static final int TRIAL_DAYS = 7;
    public static final int REWARDED_VIDEO_LANDSCAPE_TRIAL_DAY_COUNT = 3;
    /**
     * Static, so it is shared by every instance and set through the Companion; when true,
     * getToShowAds returns false.
     */
    private static boolean DEBUG_SKIP_ADVERTISING;
    private static final String PLAY_CURRENCY_RUB = "RUB";
    /**
     * Set to true by every updateUserOrigin call, whether or not location data was available.
     */
    private boolean wasUserOriginDetected;
    private boolean isRussiaAccountEstimation;
    private boolean isBelarusAccountEstimation;
    public ActionDispatcher onChange;
    private ActionDispatcher onUserOriginChange;
    public BillingModel billingModel;
    /**
     * Cached result of updateUnlimited, which fires onChange only when the value flips;
     * setUnlimited writes it without firing.
     */
    private boolean isUnlimited;
    private final LocalDiscount localDiscount;
    /**
     * Trial start instant; findTrialAgeDays treats a null time as no trial, and resetTrialStart
     * and readJson set it.
     */
    private long trialStartGmt;
    /**
     * Holds a currency code that isPlayCurrencyRub compares with "RUB"; that result feeds the
     * billing-block and RuStore estimates.
     */
    private ObservableValue2 playCurrency;

    public LicenseManager() {
        this.onChange = new ActionDispatcher(false);
        this.onUserOriginChange = new ActionDispatcher(false);
        this.localDiscount = new LocalDiscount();
        this.playCurrency = new ObservableValue2(null);
    }

    public static UnitValue invokeStartLambda(LicenseManager manager) {
        return start$lambda$0(manager);
    }

    /**
     * Recomputes the unlimited flag and returns the unit value so it can serve as a callback.
     */
    private static final UnitValue start$lambda$0(LicenseManager manager) {
        manager.updateUnlimited();
        return UnitValue.INSTANCE;
    }

    public final ActionDispatcher getOnUserOriginChange() {
        return this.onUserOriginChange;
    }

    public final void setOnUserOriginChange(ActionDispatcher actionDispatcher) {
        this.onUserOriginChange = actionDispatcher;
    }

    public final LocalDiscount getLocalDiscount() {
        return this.localDiscount;
    }

    public final long getTrialStartGmt() {
        return this.trialStartGmt;
    }

    public final void setTrialStartGmt(long value) {
        this.trialStartGmt = value;
    }

    public final boolean getWasUserOriginDetected() {
        return this.wasUserOriginDetected;
    }

    public final void setWasUserOriginDetected(boolean value) {
        this.wasUserOriginDetected = value;
    }

    public final boolean isRussiaAccountEstimation() {
        return this.isRussiaAccountEstimation;
    }

    public final void setRussiaAccountEstimation(boolean value) {
        this.isRussiaAccountEstimation = value;
    }

    public final boolean isBelarusAccountEstimation() {
        return this.isBelarusAccountEstimation;
    }

    public final void setBelarusAccountEstimation(boolean value) {
        this.isBelarusAccountEstimation = value;
    }

    public final ObservableValue2 getPlayCurrency() {
        return this.playCurrency;
    }

    public final void setPlayCurrency(ObservableValue2 observableValue2) {
        this.playCurrency = observableValue2;
    }

    /**
     * Every condition must hold. For example, a free user inside the 7-day trial gets false even
     * when ads are enabled remotely.
     */
    public final boolean getToShowAds() {
        return this.isFree() && StoreFeatures.isPremiumAvailable() && RemoteConfigFlags.getFlag("ads_enabled", true) && !this.isTrial() && !DEBUG_SKIP_ADVERTISING;
    }

    public final boolean getToShowComments() {
        if (StoreFeatures.isSberStore()) {
            return false;
        } else if (DeviceQuirks.hasTvUi) {
            return false;
        } else {
            // Reached only outside the Sber store and without TV UI.
            return !this.isVkSignIn() || Build.VERSION.SDK_INT > 23;
        }
    }

    public final boolean isFree() {
        return !this.isNoAdsPurchased();
    }

    public final int getDiscountPercent() {
        // Reads the discount through the YoModel singleton's license manager, not through this
        // instance; an active local discount overrides the remote percent.
        LocalDiscount localDiscount = YoModel.INSTANCE.getLicenseManager().localDiscount;
        return localDiscount.isActive() ? localDiscount.getValuePercent() : YoModel.INSTANCE.getRemoteConfig().getDiscountPercent();
    }

    public final boolean isSaleMode() {
        // Sale mode needs a positive discount, a discount the billing controller still grants, and
        // no introductory subscription tried. It also requires that the user is not
        // temporary-unlimited and that the store is neither Sber nor AppBazar.
        return this.getDiscountPercent() <= 0 ? false : (!YoModel.INSTANCE.getBillingController().isDiscountStillGranted() ? false : (YoModel.billingModel.getHasUserTriedIntroductorySubscription() ? false : (this.isTemporaryUnlimitedRu() ? false : (!StoreFeatures.isSberStore() && StoreFeatures.storeType != StoreType.APPBAZAR))));
    }

    public final String getDiscountSaleFeatureId() {
        if (!this.isSaleMode()) {
            return null;
        } else {
            long now = Clock2.getCurrentLocalTime();
            // Built from the current local month and year, so the id changes each month.
            return StringUtils.concat("discountSale_", Clock2.getMonth(now), Clock2.getYear(now), "/");
        }
    }

    public final boolean getToOfferRustoreBillingInPlay() {
        return StoreFeatures.storeType == StoreType.PLAY_STORE && this.getToCheckRustorePurchasesInPlay();
    }

    public final boolean getToCheckRustorePurchasesInPlay() {
        // Applies on the Play Store, or in rd mode on any store except RuStore. It also needs a
        // Russian or Belarusian signal (estimated billing block, Russian locale, "be" device
        // language, or RUB currency), a device language other than "uk", and API 24 or newer.
        // Example: Play Store, device language "be", API 26 gives true.
        return (StoreFeatures.storeType == StoreType.PLAY_STORE || MpLogger.INSTANCE.getRd() && StoreFeatures.storeType != StoreType.RUSTORE) ? (this.isPlayBillingBlockedEstimation() || LocaleManager.isRussianLocale() || LocaleManager.getLanguageCode(LocaleManager.deviceLocale).toLowerCase(Locale.ROOT).equals("be") || this.isPlayCurrencyRub()) && !LocaleManager.getLanguageCode(LocaleManager.deviceLocale).toLowerCase(Locale.ROOT).equals("uk") && Build.VERSION.SDK_INT >= 24 : false;
    }

    public final boolean isSubscriptionPowered() {
        // Subscriptions drive the license only for the FREE license type, and only on the listed
        // stores or the RuStore family.
        return StoreFeatures.licenseType == LicenseType.FREE && (StoreFeatures.storeType == StoreType.PLAY_STORE || StoreFeatures.storeType == StoreType.BETA || StoreFeatures.storeType == StoreType.FIREBASE || StoreFeatures.storeType == StoreType.HUAWEI || StoreFeatures.isRuStoreFamily() || StoreFeatures.storeType == StoreType.APPBAZAR);
    }

    public final boolean isVkSignIn() {
        // False when neither a Russian market store nor a Russia estimate applies, or when the
        // manual comment domain is "#default"; otherwise true only above API 23.
        return (!StoreFeatures.isRussianMarketStore() && !this.isRussiaAccountEstimation || AppUtilsKt.areEqual(CommentsServer.INSTANCE.getManualDomainId(), "#default")) ? false : Build.VERSION.SDK_INT > 23;
    }

    public final boolean isPlayBillingBlockedEstimation() {
        // Always false off the Play Store. On the Play Store, a Russia or Belarus estimate or RUB
        // currency marks billing as likely blocked.
        return StoreFeatures.storeType != StoreType.PLAY_STORE ? false : (!this.isRussiaAccountEstimation ? (this.isBelarusAccountEstimation ? true : this.isPlayCurrencyRub()) : true);
    }

    public final boolean getAreAdsEnabled() {
        // Unlike getToShowAds, a temporary-unlimited subscriber stays eligible even when
        // isUnlimited is set, and DEBUG_SKIP_ADVERTISING is not checked; the trial still disables
        // ads.
        return !this.isFree() && !YoModel.billingModel.isTemporaryUnlimitedUser() ? false : (!StoreFeatures.isPremiumAvailable() ? false : (!RemoteConfigFlags.getFlag("ads_enabled", true) ? false : ((this.isNoAdsPurchased() && !YoModel.billingModel.isTemporaryUnlimitedUser() ? false : !this.isTrial()))));
    }

    public final boolean isTrial() {
        long trialAgeDays = this.findTrialAgeDays();
        // Active for ages 0 through 7 inclusive. An age of 3 gives 7 - 3 = 4 ≥ 0, which is a
        // trial; an age of 8 gives -1, which is not; no start (-1) is never a trial.
        return trialAgeDays >= 0L && 7L - trialAgeDays >= 0L;
    }

    private final long findTrialAgeDays() {
        // -1 marks a missing start so isTrial can reject it.
        return Clock2.isNullTime(this.trialStartGmt) ? -1L : Clock2.daysBetween(Clock2.getCurrentTime(), this.trialStartGmt);
    }

    public final boolean isTemporaryUnlimitedRu() {
        return false;
    }

    public final boolean isTemporaryUnlimitedUnableToPayRu() {
        return this.isTemporaryUnlimitedRu() && Build.VERSION.SDK_INT < 24;
    }

    public final int getLimitedDaysCount() {
        return -1;
    }

    public final boolean getAreLandscapesAndActionsLocked() {
        // TV UI devices are never locked, even for free users.
        return this.isFree() && !DeviceQuirks.hasTvUi;
    }

    public final boolean isNoAdsPurchased() {
        // Returns the same field as isUnlimited, so "no ads purchased" and "unlimited" are one
        // state here.
        return this.isUnlimited;
    }

    public final boolean isUnlimited() {
        return this.isUnlimited;
    }

    public final void discardTrial() {
        // Unlike resetTrialStart, this does not fire onChange.
        this.trialStartGmt = -1L;
    }

    public final String getYearDiscountId() {
        return this.localDiscount.isActive() ? this.localDiscount.getYearDiscountId() : YoModel.INSTANCE.getRemoteConfig().getString("sale_year_sku");
    }

    final void onEditionChange(LicenseType edition) {
        // The passed edition is ignored; updateUnlimited rereads StoreFeatures.licenseType.
        this.updateUnlimited();
    }

    public final boolean allNativeLandscapesAllowed() {
        // Resolves the selected location and checks the season at the current time in that
        // location's time zone.
        LocationInfo info = LocationInfoCache.of(YoModel.INSTANCE.getLocationManager().resolveId(YoModel.INSTANCE.getLocationManager().getSelectedId()));
        return info.isDateInSeason(4, Clock2.getTimeAtOffset(info.getTimeZone()));
    }

    public final void afterOptionsLoaded() {
        // Origin estimation waits for options so the locale and location manager state are
        // available.
        this.updateUserOrigin();
    }

    private final boolean isPlayCurrencyRub() {
        return AppUtilsKt.areEqual(this.playCurrency.value, "RUB");
    }

    public final void resetTrialStart() {
        // Restarts the trial from now and notifies listeners, so trial-dependent getters can
        // change.
        this.trialStartGmt = Clock2.getCurrentTime();
        this.change();
    }

    public final void start() {
        BillingModel billingModel = this.billingModel;
        // Without a billing model, no subscription listener is attached.
        if (billingModel != null) {
            BooleanHolder onSubscriptionChange = billingModel.getOnSubscriptionChange();
            if (onSubscriptionChange != null) {
                onSubscriptionChange.addAction(new UnitLambda(this, 23));
            }
        }

        // Computes the initial state before the listeners are attached. This throws when
        // billingModel is null and the license type is not UNLIMITED.
        this.updateUnlimited();
        StoreFeatures.flagState.add(new LicenseManager$start$2(this));
        StoreFeatures.sceneStore.onChange.add(new LicenseManager$start$3(this));
    }

    final void onLocationManagerChange(Event e) {
        // Expects the event data to be DirtyFlags; any other payload throws ClassCastException.
        DirtyFlags dirtyFlags = (DirtyFlags)e.data;
        // Only a home-location change or a full change can alter the origin estimate.
        if (dirtyFlags.home || dirtyFlags.all) {
            this.updateUserOrigin();
        }
    }

    public final void updateUserOrigin() {
        // The first estimate comes from the language of LocaleManager.locale alone.
        String deviceLanguage = LocaleManager.getLanguageCode(LocaleManager.locale);
        this.isRussiaAccountEstimation = deviceLanguage.equals("ru");
        this.isBelarusAccountEstimation = deviceLanguage.equals("be");
        this.wasUserOriginDetected = true;
        // With no location and no detection in progress, the language-only estimate stands and
        // listeners are notified.
        if (!YoModel.INSTANCE.getLocationManager().hasLocation() && !YoModel.INSTANCE.getLocationManager().isDetecting()) {
            this.onUserOriginChange.fireEmpty();
        } else {
            // Location data, when available, refines the estimate made from the device language
            LocationInfo info = LocationInfoCache.of(YoModel.INSTANCE.getLocationManager().resolveId(YoModel.INSTANCE.getLocationManager().getSelectedId()));
            // Russia is estimated when the location is special A, or when the language is "ru",
            // the location is not special B, and the country code is not "294640".
            this.isRussiaAccountEstimation = info.isSpecialLocationA() || deviceLanguage.equals("ru") && !info.isSpecialLocationB() && !Checks.areEqual(info.getCountryCode(), "294640");
            // Belarus is estimated when the country code matches "630336", or when the language is
            // "be" with the same special-B and country-code exclusions as above.
            this.isBelarusAccountEstimation = Checks.areEqual(info.getCountryCode(), "630336") || deviceLanguage.equals("be") && !info.isSpecialLocationB() && !Checks.areEqual(info.getCountryCode(), "294640");
            this.onUserOriginChange.fireEmpty();
        }
    }

    public final void setUnlimited(boolean flag) {
        // Does not fire onChange; use updateUnlimited when listeners must learn of the change.
        this.isUnlimited = flag;
    }

    public final void change() {
        this.onChange.fireEmpty();
    }

    public final void updateUnlimited() {
        // An UNLIMITED license type wins without consulting billing.
        boolean after = StoreFeatures.licenseType == LicenseType.UNLIMITED;
        if (!after) {
            BillingModel billingModel = this.billingModel;
            if (billingModel == null) {
                // billingModel is required whenever the license type is not UNLIMITED.
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }

            // Any active unlimited subscription, temporary unlock or license key coupon grants
            // unlimited.
            after = billingModel.isUnlimitedSubscribed() || billingModel.isTemporaryUnlocked() || billingModel.getLicenseKeyCoupon() != null;
        }

        // Skipping unchanged values means listeners fire only on an actual flip.
        if (this.isUnlimited == after) {
            return;
        }

        this.isUnlimited = after;
        this.onChange.fireEmpty();
    }

    public final void readJson(JsonElement metaJson) {
        // The local discount reads its own "localDiscount" section of the same metadata object.
        this.localDiscount.readJson(metaJson);
        this.trialStartGmt = Clock2.parseDateTime(JsonUtils.getJsonString(metaJson, "trialStartGmt"));
    }

    public final void writeJson(Map<String, JsonElement> metaJson) {
        // Must run on the main engine's thread, which checkThread verifies before anything is
        // written.
        EngineLocator.main().checkThread();
        this.localDiscount.writeJson(metaJson);
        JsonUtils.putString(metaJson, "trialStartGmt", Clock2.formatDateTime(this.trialStartGmt));
    }

    /**
     * Exposes the static DEBUG_SKIP_ADVERTISING flag.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final boolean getDEBUG_SKIP_ADVERTISING() {
            return LicenseManager.DEBUG_SKIP_ADVERTISING;
        }

        public final void setDEBUG_SKIP_ADVERTISING(boolean value) {
            LicenseManager.DEBUG_SKIP_ADVERTISING = value;
        }
    }
}
