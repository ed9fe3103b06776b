/*
 * Holds two mutable flags, visible and enabled, both starting false.
 */
package unnamed;

public final class StateFlags2 {
    public boolean visible;
    public boolean enabled;

    public StateFlags2() {
    }
}
