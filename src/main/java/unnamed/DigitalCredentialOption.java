/*
 * A digital-credential Credential that carries a Bundle. The two-argument constructor only checks
 * that the JSON string parses and does not keep the parsed object.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public final class DigitalCredentialOption extends androidx.credentials.Credential {
    public DigitalCredentialOption(final String s, final Bundle bundle) {
        super("androidx.credentials.TYPE_DIGITAL_CREDENTIAL", bundle);
        // An empty string skips parsing and goes straight to the error. The three-argument
        // constructor uses s as the type and does no check.
        if (s.length() != 0) {
            try {
                new JSONObject(s);
                return;
            }
            catch (Exception ex) {
                // invalid JSON falls through to the error below
            }
        }
        ThrowHelpers.throwIllegalArgument("credentialJson must not be empty, and must be a valid JSON");
        throw null;
    }

    public DigitalCredentialOption(final String s, final Bundle bundle, final int i) {
        super(s, bundle);
    }
}
