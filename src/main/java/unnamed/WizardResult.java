package unnamed;

/**
 * How the storage permission wizard ended: OK once storage access is granted, CANCELLED when the
 * user backed out of it.
 */
public enum WizardResult {
    OK,
    CANCELLED
}
