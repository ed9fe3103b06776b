/*
 * Shares one FlagCache made with 0 and hands out fresh default ones.
 */
package unnamed;

public abstract class DefaultInstances {
    public static final FlagCache DEFAULT = new FlagCache(0);

    public static final FlagCache create() {
        return new FlagCache();
    }
}
