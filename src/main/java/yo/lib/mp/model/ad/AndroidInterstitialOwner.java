// Stand-in for the Android interstitial ad owner (the ad SDK's interstitial ad): it loads and
// shows nothing.
package yo.lib.mp.model.ad;

public final class AndroidInterstitialOwner extends InterstitialOwner {
    public AndroidInterstitialOwner(String admobUnitId) {
        super(admobUnitId);
    }
}
