package unnamed;

/**
 * Inherit, on or off setting for a secure mode.
 */
public enum ts4 {
    Inherit,
    SecureOn,
    SecureOff
}
