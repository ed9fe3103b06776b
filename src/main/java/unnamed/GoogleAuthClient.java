package unnamed;

import android.content.Intent;

/**
 * Stand-in for the Google sign-in client (Credential Manager). No Google account service runs
 * here, so a sign-in never yields a token or credential, and there is nothing to sign out of.
 */
public final class GoogleAuthClient implements SignInBridge {
    public final androidx.fragment.app.FragmentActivity activity;

    public GoogleAuthClient(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getSignInUrl(String openState) {
        return null;
    }

    /**
     * The sign-in ends at once with no ID token.
     */
    @Override
    public final void startSignIn(androidx.fragment.app.Fragment fragment, SignInCallback callback) {
        callback.invoke(null);
    }

    @Override
    public final LiteralMatcher getSignInResultFromIntent(Intent data) {
        return null;
    }

    @Override
    public final void signOut2(SignOutListener request) {
    }

    /**
     * The credential request: there is no credential to give, so the result is null.
     */
    public final Object awaitCredentialResult(Object context, Object request, Object options, FetchWeatherContinuation continuation) {
        return null;
    }
}
