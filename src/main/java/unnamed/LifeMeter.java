/*
 * A single no-argument update hook; implementers decide what updating means.
 */
package unnamed;

public interface LifeMeter {
    void update();
}
