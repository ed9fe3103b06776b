// Stand-in for the platform credential provider of the sign-in service (androidx.credentials'
// CredentialProviderFrameworkImpl as the tree's copy knows it): sign-in never succeeds here, every
// request is answered with "unsupported".
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialUnsupportedException;

import java.util.concurrent.Executor;

public final class PlatformProvider implements ProviderHandle {
    /** The system credential service ("credential"); null where the device has none. */
    public final Object manager;

    public PlatformProvider(Context context) {
        this.manager = context.getSystemService("credential");
    }

    public final void fetchCredential(Context context, CredentialOptionList request, CancellationSignal cancellationSignal, Executor executor, TaskResumeListener callback) {
        executor.execute(() -> callback.resumeWithCredentialError(new GetCredentialUnsupportedException()));
    }
}
