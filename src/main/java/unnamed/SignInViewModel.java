package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import rs.core.MpLoggerKt;

/**
 * Signs the user in for comments and feedback through the store's sign-in client (Google or VK,
 * a stand-in here). The screen sets the callbacks: signInCallback hears whether a sign-in is
 * running, signOutCallback gets the token of a finished sign-in, launchCallback shows a message
 * (its text and Toast duration).
 */
public final class SignInViewModel extends ViewModel {
    public SignInBridge signInClient;
    public BinaryFunction launchCallback;
    public ScopeInitializer signInCallback;
    public ScopeInitializer signOutCallback;
    public Fragment fragment;
    public boolean inProgress;

    /** The fragment the sign-in UI is shown from. */
    public final void attachFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Signs in from this fragment. */
    public final void signIn(Fragment fragment) {
        attachFragment(fragment);
        signIn();
    }

    public final void signIn() {
        SignInBridge client = this.signInClient;
        Fragment fragment = this.fragment;
        if (client == null || fragment == null || this.inProgress) {
            MpLoggerKt.p("SignInViewModel", "signIn: no client or fragment, or already running");
            return;
        }
        setInProgress(true);
        client.startSignIn(fragment, this::onSignInResult);
    }

    /**
     * The result of a sign-in that ran in another activity; true when it was the sign-in's.
     */
    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        SignInBridge client = this.signInClient;
        if (client == null || data == null || !this.inProgress) {
            return false;
        }
        LiteralMatcher result = client.getSignInResultFromIntent(data);
        if (result == null) {
            return false;
        }
        onSignInResult(result.text);
        return true;
    }

    public final void dispose() {
        this.fragment = null;
        this.signInClient = null;
        this.launchCallback = null;
        this.signInCallback = null;
        this.signOutCallback = null;
        this.inProgress = false;
    }

    private void onSignInResult(String token) {
        setInProgress(false);
        if (token == null) {
            NoArgAction failed = this.errorCallback;
            if (failed != null) {
                failed.invoke();
            }
            BinaryFunction message = this.launchCallback;
            if (message != null) {
                message.invoke(LocaleManager.translate("Error"), Integer.valueOf(0));
            }
            return;
        }
        ScopeInitializer success = this.signOutCallback;
        if (success != null) {
            success.invoke(token);
        }
    }

    private void setInProgress(boolean value) {
        this.inProgress = value;
        ScopeInitializer callback = this.signInCallback;
        if (callback != null) {
            callback.invoke(Boolean.valueOf(value));
        }
    }

    /** Run when a sign-in ends without a token (FeedbackFragment hands SignInAction 0, which stops the comments' loading and clears its error). */
    public NoArgAction errorCallback;

    /** The sign-in work running for the feedback screen; FeedbackFragment cancels and clears it when its view goes. */
    public kotlinx.coroutines.Job job;
}
