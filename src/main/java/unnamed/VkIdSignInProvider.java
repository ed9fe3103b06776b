/*
 * Implements SignInBridge on the VK ID one-tap bottom sheet using PKCE. The constructor generates
 * a random code verifier once per instance, and startSignIn sends its SHA-256 challenge together
 * with the requested scopes. The sheet is looked up inside the fragment's view, and results reach
 * the caller only through the callbacks registered on it. A missing view or sheet reports null to
 * the callback at once. Sign-out runs as a coroutine on the scope built in the constructor and
 * returns without waiting.
 */
package unnamed;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.vk.id.auth.VKIDAuthUiParams;
import com.vk.id.onetap.xml.OneTapBottomSheet;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;

public final class VkIdSignInProvider implements SignInBridge {
    public final Lazy lazyValue;
    /**
     * Fixed for the instance's lifetime, so every challenge sent from this provider matches the
     * same verifier.
     */
    public final String codeVerifier;
    public final CoroutineScopeImpl scope;

    public VkIdSignInProvider(androidx.fragment.app.FragmentActivity activity) {
        AndroidUtils.initialize();
        DispatcherConfig config = AppConfig.INSTANCE;
        this.scope = AndroidUtils.withDefaultDispatcher(MainDispatcherLoader.MAIN_DISPATCHER);
        this.lazyValue = new Lazy(new ValueFactory(25));
        // 32 random bytes encode to 43 URL-safe Base64 characters without padding or line breaks,
        // inside the 43 to 128 characters PKCE allows for a verifier.
        byte[] randomBytes = new byte[32];
        new SecureRandom().nextBytes(randomBytes);
        String encodeToString = Base64.encodeToString(randomBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        encodeToString.getClass();
        this.codeVerifier = encodeToString;
    }

    @Override // unnamed.SignInBridge
    public final LiteralMatcher getSignInResultFromIntent(Intent intent) {
        intent.getClass();
        throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override // unnamed.SignInBridge
    public final String getSignInUrl(String str) {
        return null;
    }

    @Override // unnamed.SignInBridge
    public final void signOut2(SignOutListener task) {
        SignOutAction action = new SignOutAction(task, null);
        // Returns at once; the listener is handed to SignOutAction, which runs inside the launched
        // coroutine.
        CoroutineUtils.launchAsync(this.scope, null, action, 3);
    }

    @Override // unnamed.SignInBridge
    public final void startSignIn(androidx.fragment.app.Fragment fragment, SignInCallback callback) {
        try {
            View view = fragment.getView();
            // A null view, before creation or after destruction, and a sheet missing from the
            // layout both end in callback.invoke(null) and a return.
            OneTapBottomSheet oneTapBottomSheet = view != null ? (OneTapBottomSheet) view.findViewById(2131363120) : null;
            if (oneTapBottomSheet == null) {
                callback.invoke(null);
                return;
            }
            VKIDAuthUiParams.Builder builder = new VKIDAuthUiParams.Builder();
            builder.setScopes(ArrayUtil.asList(new String[]{"vkid.personal_info", "email"}));
            // The challenge is base64url of the SHA-256 digest of the verifier's UTF-8 bytes,
            // using the same flags as the verifier, so it corresponds to this instance's
            // codeVerifier.
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] bytes = this.codeVerifier.getBytes(charset);
            bytes.getClass();
            String encodeToString = Base64.encodeToString(instance.digest(bytes), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            encodeToString.getClass();
            builder.setCodeChallenge(encodeToString);
            // The auth params must be set before show so the sheet opens with these scopes and
            // this challenge.
            oneTapBottomSheet.setAuthParams(builder.build());
            // The first and third callbacks share one type and differ only by index 0 and 1; the
            // middle one also holds this provider.
            oneTapBottomSheet.setCallbacks(new OneTapAuthCallback(callback, 0), new AuthCallbackWrapper(12, this, callback), new OneTapAuthCallback(callback, 1));
            oneTapBottomSheet.show();
        } catch (Throwable th) {
            // Every throwable, including checked ones such as NoSuchAlgorithmException from
            // getInstance, propagates unchanged rather than wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and the
        // method never returns normally.
        throw (T) thrown;
    }
}
