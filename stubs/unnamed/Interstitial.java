// Stand-in for the ad SDK's interstitial ad: never loaded, never shown.
package unnamed;

public class Interstitial {
    public boolean isLoaded() {
        return false;
    }
}
