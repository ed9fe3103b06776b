/*
 * Holds one mutable listener reference, which stays null until it is assigned.
 */
package unnamed;

public final class ListenerSlot {
    public Object listener;
}
