package unnamed;

/**
 * What every server request carries: the default query params, the server and the location
 * server picked for this run, the client id and the protocol version. YoModel sets them once the
 * model has loaded.
 */
public final class ServerParams {
    public static final OrderedMap params = new OrderedMap();
    public static String serverName;
    public static String locationSuffix;
    public static String clientId;
    public static int protocolVersion;

    private ServerParams() {
    }
}
