package unnamed;

/**
 * Exposes the shared AutofillHints instance.
 * Holds its owner.
 */
public final class ConfigHolder {
    public static final AutofillHints constants = AutofillHints.INSTANCE;
    public final ConfigOwner owner;

    public ConfigHolder(ConfigOwner owner) {
        this.owner = owner;
    }
}
