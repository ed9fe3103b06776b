package unnamed;

/**
 * Three states: yes, no, or not yet initialized.
 */
public enum TriState {
    Yes,
    No,
    NotInitialized
}
