package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The sign-out coroutine of the VK ID sign-in (VkIdSignInProvider.signOut2): the VK ID client
 * keeps no session of its own here, so signing out only tells the listener, on the scope's (main)
 * thread.
 */
public final class SignOutAction implements Function2<Object, Object, Object> {
    public final SignOutListener listener;
    public final Object continuation;

    public SignOutAction(SignOutListener listener, Object continuation) {
        this.listener = listener;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.listener.onSignedOut();
        return kotlin.Unit.INSTANCE;
    }
}
