package unnamed;

/**
 * What every server request carries, under the names that YoModel sets once the model has loaded:
 * the server config's fields (server name, location server name, client id) and its default query
 * params, and the protocol version.
 */
public final class ServerParams extends ServerConfig2 {
    public static final OrderedMap params = serverLock;
    public static int protocolVersion;

    private ServerParams() {
    }
}
