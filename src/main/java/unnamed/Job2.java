/*
 * An interface declaring one method, l, that takes nothing and returns nothing.
 */
package unnamed;

public interface Job2 {
    void l();
}
