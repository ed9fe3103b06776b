package unnamed;

/**
 * The app's license: free, or unlimited (paid).
 */
public enum LicenseType {
    FREE,
    UNLIMITED
}
