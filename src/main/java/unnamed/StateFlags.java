/*
 * Mutable record of three boolean flags and an int value, all starting false or zero.
 */
package unnamed;

public final class StateFlags {
    public boolean hasValue;
    public boolean isLocked;
    public boolean isDirty;
    public int value;
}
