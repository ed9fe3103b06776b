package unnamed;

/**
 * A server name that debugging puts in place of the one picked at random; null for none.
 */
public final class ServerOverrideHolder {
    public static String overrideServerName;

    private ServerOverrideHolder() {
    }
}
