package unnamed;

import android.os.Bundle;

/**
 * Makes a CredentialHolder from a credential's type string and data bundle (CredentialHolder's
 * Companion). The tree holds no typed holder subclasses, so every type is kept as a plain holder of
 * its type and data, as the credentials library keeps a credential type it does not know.
 */
public final class CredentialFactory {
    public static CredentialHolder create(String type, Bundle data) {
        return new CredentialHolder(type, data) {
        };
    }
}
