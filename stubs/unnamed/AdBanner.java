// Stand-in for a banner ad view of the ad SDK: it loads nothing and is never shown.
package unnamed;

public class AdBanner {
    public boolean isLoaded() {
        return false;
    }
}
