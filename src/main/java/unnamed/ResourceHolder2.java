/*
 * Owns a single ResourceRegistry, created with the holder and never replaced.
 */
package unnamed;

public final class ResourceHolder2 {
    public final ResourceRegistry store = new ResourceRegistry();
}
