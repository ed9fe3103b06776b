/*
 * Holds a credential's type string and data Bundle, and turns a platform Credential or a raw type
 * and bundle into a concrete holder by delegating to CredentialFactory.create, which can throw
 * NoCredentialException.
 */
package unnamed;

import android.credentials.Credential;
import android.os.Bundle;

import androidx.credentials.exceptions.NoCredentialException;

public abstract class CredentialHolder {
    public static final CredentialFactory Companion = new CredentialFactory();
    private final String type;
    private final Bundle data;

    public CredentialHolder(String type, Bundle data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Unpacks the platform credential's type and data and then follows the same factory path as
     * the string overload.
     */
    public static final CredentialHolder createFrom(Credential cred) throws NoCredentialException {
        String type = cred.getType();
        Bundle data = cred.getData();
        return CredentialFactory.create(type, data);
    }

    public final Bundle getData() {
        return this.data;
    }

    public final String getType() {
        return this.type;
    }

    public static final CredentialHolder createFrom(String type, Bundle data) throws NoCredentialException {
        return CredentialFactory.create(type, data);
    }
}
