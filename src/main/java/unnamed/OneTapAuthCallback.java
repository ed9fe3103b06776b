/*
 * Two-argument sign-in result callback. Mode 0 receives an AccessToken as the second argument and
 * passes its id token to the SignInCallback. Any other mode passes null. The first argument is
 * ignored, and Unit is always returned.
 */
package unnamed;

import com.vk.id.AccessToken;

public final class OneTapAuthCallback implements BinaryFunction {
    public final int operationMode;
    public final SignInCallback callback;

    public OneTapAuthCallback(SignInCallback callback, int operationMode) {
        this.operationMode = operationMode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int mode = this.operationMode;
        Unit unit = Unit.INSTANCE;
        SignInCallback cb = this.callback;

        switch (mode) {
            case 0:
                AccessToken token = (AccessToken) p1;
                cb.invoke(token.getIdToken());
                return unit;
            default:
                cb.invoke(null);
                return unit;
        }
    }
}
