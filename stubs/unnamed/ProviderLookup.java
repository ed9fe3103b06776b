// Stand-in for the credential provider lookup of the sign-in service (androidx.credentials'
// CredentialProviderFactory as the tree's copy knows it): no pre-Android-14 provider library (Play
// Services auth) is present, so there is no fallback provider.
package unnamed;

import android.content.Context;

public final class ProviderLookup {
    public final Context context;
    public final int kind;

    public ProviderLookup(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The pre-Android-14 provider; none here, so callers report a missing provider. */
    public final ProviderHandle fallbackProvider() {
        return null;
    }
}
