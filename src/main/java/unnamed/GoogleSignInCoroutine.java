package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The comments' sign-in with a Google ID token below Android 14 (CommentsInputHandler), run on
 * the main dispatcher: the view model signs in with the token, for the "google" provider (Android
 * 14 and later sign in with "google_callback", Huawei with "huawei_callback").
 */
public final class GoogleSignInCoroutine implements Function2<Object, Object, Object> {
    public final CommentsViewModel viewModel;
    public final String idToken;
    public final Object continuation;

    public GoogleSignInCoroutine(CommentsViewModel viewModel, String idToken, Object continuation) {
        this.viewModel = viewModel;
        this.idToken = idToken;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.viewModel.signInWithIdToken(this.idToken, "google");
        return kotlin.Unit.INSTANCE;
    }
}
