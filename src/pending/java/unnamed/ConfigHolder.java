package unnamed;

/**
 * Exposes the shared AutofillHints instance to implementors.
 */
public interface ConfigHolder {
    AutofillHints constants = AutofillHints.INSTANCE;
}
