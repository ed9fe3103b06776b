package unnamed;

import android.os.Bundle;

import java.util.Set;

/**
 * Base of a credential request option (the androidx.credentials CredentialOption copy; its
 * subclass TypedBundleRequest is the custom/password option that CredentialOptionFactory builds).
 * The constructor writes the auto-select flag and the type priority into both bundles, under the
 * keys CredentialOptionFactory reads them back from.
 */
public abstract class BundleRequest {
    public final int typePriorityHint;
    public final Bundle requestData;
    public final Bundle candidateQueryData;
    public final String type;
    public final Set allowedProviders;
    public final boolean isSystemProviderRequired;
    public final boolean isAutoSelectAllowed;

    public BundleRequest(int typePriorityHint, Bundle requestData, Bundle candidateQueryData, String type, Set allowedProviders, boolean isSystemProviderRequired, boolean isAutoSelectAllowed) {
        this.typePriorityHint = typePriorityHint;
        this.requestData = requestData;
        this.candidateQueryData = candidateQueryData;
        this.type = type;
        this.allowedProviders = allowedProviders;
        this.isSystemProviderRequired = isSystemProviderRequired;
        this.isAutoSelectAllowed = isAutoSelectAllowed;
        requestData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", isAutoSelectAllowed);
        candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", isAutoSelectAllowed);
        requestData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", typePriorityHint);
        candidateQueryData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", typePriorityHint);
    }
}
