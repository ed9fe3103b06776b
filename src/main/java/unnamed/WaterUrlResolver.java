/*
 * A zip download task whose base URL is the AppdataServer URL for the requested type followed by
 * "/water". The variant is stored but does not change the URL.
 */
package unnamed;

import yo.lib.mp.model.appdata.AppdataServer;

public final class WaterUrlResolver extends ZipDownloadTask {
    public final int variant;

    /**
     * quality, remoteName and str go to ZipDownloadTask; only the integer is kept here as the
     * variant.
     */
    public WaterUrlResolver(String quality, int i, String remoteName, String str) {
        super(quality, remoteName, str);
        this.variant = i;
    }

    @Override
    public final String resolveBaseUrl(String type) {
        // Each branch gives the same result, so changing the variant does not change the URL.
        switch (this.variant) {
            case 0:
                AppdataServer appdataServer = AppdataServer.INSTANCE;
                return CommonHelpers.concatStrings(appdataServer.getServerUrl(type), "/water");
            case 1:
                AppdataServer appdataServer2 = AppdataServer.INSTANCE;
                return CommonHelpers.concatStrings(appdataServer2.getServerUrl(type), "/water");
            default:
                AppdataServer appdataServer3 = AppdataServer.INSTANCE;
                return CommonHelpers.concatStrings(appdataServer3.getServerUrl(type), "/water");
        }
    }

}
