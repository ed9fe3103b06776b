package unnamed;

/**
 * How server URLs are built: the scheme (and the one to fall back to), the root domain and the
 * domain for Russia, and the domain checks; YoRemoteConfig sets them from the remote config.
 */
public final class DomainSettings {
    public static String scheme = "https://";
    public static String fallbackScheme = "https://";
    public static String rootDomain;
    public static String russianDomain;
    public static boolean enableDomainChecker;
    public static boolean enableLastConnectedDomain;
    public static boolean checkRussianInLocaleList;

    private DomainSettings() {
    }
}
