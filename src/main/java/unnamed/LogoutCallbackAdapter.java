/*
 * VK ID logout callback that runs the same completion action whether logout succeeds or fails; the
 * failure is only checked for null.
 */
package unnamed;

import com.vk.id.logout.VKIDLogoutCallback;
import com.vk.id.logout.VKIDLogoutFail;

public final class LogoutCallbackAdapter implements VKIDLogoutCallback {
    public final Initializer onDone;

    public LogoutCallbackAdapter(Initializer onDone) {
        this.onDone = onDone;
    }

    @Override
    public final void onFail(VKIDLogoutFail fail) {
        fail.getClass();
        this.onDone.invoke();
    }

    @Override
    public final void onSuccess() {
        this.onDone.invoke();
    }
}
