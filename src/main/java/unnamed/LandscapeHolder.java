/*
 * Keeps one CredentialHolder, fixed at construction in a final field.
 */
package unnamed;

public final class LandscapeHolder {
    public final CredentialHolder mainSource;

    public LandscapeHolder(CredentialHolder credentialHolder) {
        this.mainSource = credentialHolder;
    }
}
