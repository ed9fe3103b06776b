/*
 * A credential with a caller-given type and bundle; both must be non-null, and the type must be
 * non-empty.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public class StringTypedRequest extends androidx.credentials.Credential {
    public StringTypedRequest(String str, Bundle bundle) {
        super(Objects.requireNonNull(str), Objects.requireNonNull(bundle));
        if (str.length() <= 0) {
            ThrowHelpers.throwIllegalArgument("type should not be empty");
            throw null;
        }
    }
}
