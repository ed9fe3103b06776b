/*
 * A mutable holder of a label, a value and an enabled flag, with no behavior.
 */
package unnamed;

public final class ConfigEntry {
    public String label;
    public String value;
    public boolean enabled;
}
