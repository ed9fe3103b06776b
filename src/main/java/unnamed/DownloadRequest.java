package unnamed;

/**
 * One wanted periodic weather download: the location, the request ("current" or "forecast") and
 * the client it is made for ("wallpaper", "notification", "alertsNotification", "widget").
 */
public final class DownloadRequest {
    public final String locationId;
    public final String requestId;
    public final String clientItem;

    public DownloadRequest(String locationId, String requestId, String clientItem) {
        this.locationId = locationId;
        this.requestId = requestId;
        this.clientItem = clientItem;
    }
}
