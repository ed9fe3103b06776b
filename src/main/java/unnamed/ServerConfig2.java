/*
 * Keeps process-wide server settings in static fields and builds server URLs from them. Root
 * domains are picked by id: resolveServerDomain prefers the user's stored domain, then the last
 * connected id, then a guess from store and locale, and resolveDomain maps the ids "#default" and
 * "#russian" to host names. serverName, locationServerName and clientId must be set before the
 * getters and builders that read them run.
 */
package unnamed;

/**
 * Server URL holder
 */
public abstract class ServerConfig2 {
    public static String clientId;
    public static String serverProtocol = "http://";
    public static String locationProtocol = "http://";
    public static String serverName;
    public static String locationServerName;
    public static final OrderedMap serverLock;
    public static int cacheVersion;
    public static String pendingDomain;
    public static String defaultDomain;
    public static String russianDomain;
    /**
     * The ids resolveServerDomain tries, in this order, against the stored user domain.
     */
    public static final String[] domainOptions = new String[]{"#default", "#russian"};
    public static boolean useLastConnectedDomain = true;
    public static boolean preferDefaultDomain = true;
    public static boolean allowRussianDetection = true;

    static {
        serverLock = new OrderedMap();
    }

    public static String getClientId() {
        String sClientId = clientId;
        if (sClientId == null) {
            Checks.throwUninitialized("clientId");
            sClientId = null;
        }
        return sClientId;
    }

    public static final String buildLocationUrl() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://");
        String value = locationServerName;
        if (value == null) {
            Checks.throwUninitialized("locationServerName");
            value = null;
        }
        stringBuilder.append(value);
        stringBuilder.append(".");
        stringBuilder.append(AppInfo.getCurrentLocale());
        return stringBuilder.toString();
    }

    /**
     * The location server's base url on the given root domain, as buildServerUrl builds the main
     * server's; a null root domain gives buildLocationUrl()'s default.
     */
    public static final String buildLocationUrl(String rootDomain) {
        String value = locationServerName;
        if (value == null) {
            Checks.throwUninitialized("locationServerName");
            value = null;
        }
        return "http://" + value + "." + (rootDomain != null ? rootDomain : AppInfo.getCurrentLocale());
    }

    public static final String buildServerUrl(String rootDomainId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://");
        String var = serverName;
        if (var == null) {
            Checks.throwUninitialized("serverName");
            var = null;
        }
        stringBuilder.append(var);
        stringBuilder.append(".");
        var = rootDomainId;
        if (rootDomainId == null) {
            var = AppInfo.getCurrentLocale();
        }
        stringBuilder.append(var);
        return stringBuilder.toString();
    }

    public static String resolveDomain(String server) {
        // Any other id, including a plain host name, passes through unchanged; a null server
        // throws NullPointerException.
        if (server.equals("#default")) {
            String domain = defaultDomain;
            return domain == null ? "weather.example" : domain;
        }
        if (server.equals("#russian")) {
            server = russianDomain;
            if (server == null) {
                server = "weather-ru.example";
            }
        }
        return server;
    }

    public static String detectDomainId() {
        // Gives "#russian" when the app comes from a Russian market store, the locale is Russian,
        // or LocaleManager.hasRussianLocale() holds while allowRussianDetection is set.
        if (!AppInfo.isRussianMarketStore() && !LocaleManager.isRussianLocale() && (!allowRussianDetection || !LocaleManager.hasRussianLocale())) {
            return "#default";
        }
        return "#russian";
    }

    public static String resolveServerDomain() {
        String serverDomain = GarbageMonitor.getString("userRootDomain");
        if (serverDomain != null) {
            // A stored host name is turned back into its id; one that matches no option falls
            // through to the checks below.
            for (String server : domainOptions) {
                if (resolveDomain(server).equals(serverDomain)) {
                    return server;
                }
            }
        }

        if (useLastConnectedDomain) {
            serverDomain = GarbageMonitor.getString("lastConnectedRootDomainId");
            // The last connected id is returned as stored, without checking it against
            // domainOptions.
            if (serverDomain != null) return serverDomain;
        }

        return detectDomainId();
    }
}
