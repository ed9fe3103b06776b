package unnamed;

/**
 * Facts about the client for the reports: a() is the most memory the app's runtime may use, in
 * bytes (the report's "n=" value).
 */
public final class ClientInfo {

    private ClientInfo() {
    }

    public static long a() {
        return Runtime.getRuntime().maxMemory();
    }
}
