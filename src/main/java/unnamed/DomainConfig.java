package unnamed;

/**
 * The domain that server URLs use (see DomainSettings): baseDomain is the scheme that they start
 * with, and the default domain id is the root domain.
 */
public final class DomainConfig {
    public static String baseDomain = DomainSettings.scheme;

    private DomainConfig() {
    }

    public static String defaultDomainId() {
        return DomainSettings.rootDomain;
    }

    public static String toDomainSuffix(String domainId) {
        return domainId;
    }

    public static String getDefaultDomain() {
        return toDomainSuffix(defaultDomainId());
    }
}
