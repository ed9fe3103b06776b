/*
 * Adapts a ZipDownloadTask to UrlBuilder2 by forwarding each requested name unchanged to
 * buildFileUrl.
 */
package unnamed;

public final class UrlBuildingAdapter extends UrlBuilder2 {
    public final ZipDownloadTask urlBuilder;

    public UrlBuildingAdapter(ZipDownloadTask urlBuilder) {
        this.urlBuilder = urlBuilder;
    }

    @Override // unnamed.UrlBuilder2
    public final String buildUrl(String str) {
        return this.urlBuilder.buildFileUrl(str);
    }
}
