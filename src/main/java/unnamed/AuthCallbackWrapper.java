package unnamed;

import com.vk.id.auth.AuthCodeData;

/**
 * The VK ID one-tap sheet's auth-code callback (kind 12, VkIdSignInProvider.startSignIn): with the
 * code it gets, it starts on the provider's scope the request that trades the code for the
 * commenter's token (VkAuthTokenRequest), which hands the token to the sign-in callback.
 */
public final class AuthCallbackWrapper implements BinaryFunction {
    public final int kind;
    public final VkIdSignInProvider provider;
    public final SignInCallback callback;

    public AuthCallbackWrapper(int kind, VkIdSignInProvider provider, SignInCallback callback) {
        this.kind = kind;
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object data, Object isCompletion) {
        if (this.kind != 12) {
            throw new IllegalStateException("AuthCallbackWrapper: unknown kind " + this.kind);
        }
        AuthCodeData codeData = (AuthCodeData) data;
        codeData.getClass();
        CoroutineUtils.launch(this.provider.scope, null, new VkAuthTokenRequest(this.provider, codeData, this.callback, null), 3);
        return Unit.INSTANCE;
    }
}
