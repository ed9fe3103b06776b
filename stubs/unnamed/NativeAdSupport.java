// Stand-in for the ad SDK's native ad support (what loads native splash ads): it loads none.
package unnamed;

public class NativeAdSupport {
    public boolean isAvailable() {
        return false;
    }
}
