// Stand-in for the ads consent controller (the ad SDK's user-consent form, rs.lib.mp.ad.IConsentController):
// no consent form is shown here and no consent is ever given, so ads are never requested.
package unnamed;

public class ConsentController {
    public boolean isConsentGiven() {
        return false;
    }
}
