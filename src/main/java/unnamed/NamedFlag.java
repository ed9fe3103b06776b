/*
 * Immutable pairing of a boolean flag with a name string.
 */
package unnamed;

public final class NamedFlag {
    public final boolean enabled;
    public final String name;

    public NamedFlag(boolean value, String description) {
        this.enabled = value;
        this.name = description;
    }
}
