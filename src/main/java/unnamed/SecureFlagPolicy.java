/*
 * Three choices for a secure flag: inherit it, turn it on, or turn it off.
 */
package unnamed;

public enum SecureFlagPolicy {
    Inherit,
    SecureOn,
    SecureOff
}
