/*
 * A bundle request whose first constructor rejects null arguments, an empty type and a priority of
 * 100, while the second constructor passes its arguments to the superclass without checks.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;
import java.util.Set;

public class TypedBundleRequest extends BundleRequest {
    public TypedBundleRequest(int i, Bundle bundle, Bundle bundle2, String str, Set set, boolean z, boolean z2) {
        super(i, Objects.requireNonNull(bundle), Objects.requireNonNull(bundle2), Objects.requireNonNull(str), Objects.requireNonNull(set), z, z2);
        if (str.length() <= 0) {
            ThrowHelpers.throwIllegalArgument("type should not be empty");
            throw null;
        } else if (i == 100) {
            ThrowHelpers.throwIllegalArgument("Custom types should not have passkey level priority.");
            throw null;
        }
    }

    public TypedBundleRequest(int i, Bundle bundle, Bundle bundle2, String str, Set set, boolean z, boolean z2, int i2) {
        super(i, bundle, bundle2, str, set, z, z2);
    }
}
