package unnamed;

import android.content.Intent;

/**
 * Stand-in for the VK ID sign-in client. No VK account service runs here, so a sign-in never
 * yields a token, and there is nothing to sign out of.
 */
public final class VkSignInClient implements SignInBridge {
    public final androidx.fragment.app.FragmentActivity activity;

    public VkSignInClient(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final String getSignInUrl(String openState) {
        return null;
    }

    /**
     * The sign-in ends at once with no token.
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
}
