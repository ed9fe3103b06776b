package unnamed;

/**
 * Holds its owner.
 */
public final class ConfigHolder {
    public final ConfigOwner owner;

    public ConfigHolder(ConfigOwner owner) {
        this.owner = owner;
    }
}
