package yo.lib.mp.model.ad;

import unnamed.AppContextHolder;
import unnamed.ConsentController;
import unnamed.NativeAdSupport;

public final class YoAdvertisingFeatures {
    public static final YoAdvertisingFeatures INSTANCE = new YoAdvertisingFeatures();

    private YoAdvertisingFeatures() {
    }

    public final ConsentController createConsentController() {
        // The ad platform is not in this build (getAdvertising() gives none): the consent stand-in,
        // which never gives consent, so no ad is asked for.
        YoAdvertisingAccess.getAdvertising();
        return new ConsentController();
    }

    /**
     * Every call creates a new owner with its own unit id. The caller keeps the single instance.
     */
    public final RewardedVideoOwner createRewardedVideoOwner() {
        return new AndroidRewardedVideoOwner("YOUR_REWARDED_AD_UNIT_ID");
    }

    public final InterstitialOwner createInterstitialOwner() {
        return new AndroidInterstitialOwner("YOUR_INTERSTITIAL_AD_UNIT_ID");
    }

    public final NativeSplashAdOwner createNativeSplashAdOwner() {
        // The returned context is not used. Only the call itself happens here.
        AppContextHolder.getContext();
        return new NativeSplashAdOwner(new NativeAdSupport(), "YOUR_NATIVE_SPLASH_AD_UNIT_ID");
    }

    public final AppOpenAdOwner createAppOpenAdOwner() {
        return new AndroidAppOpenAdOwner("YOUR_APP_OPEN_AD_UNIT_ID");
    }
}
