/*
 * Abstract strategy that turns a path into a URL string.
 */
package unnamed;

public abstract class UrlBuilder2 {
    public abstract String buildUrl(String path);
}
