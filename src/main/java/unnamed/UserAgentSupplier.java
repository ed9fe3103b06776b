/*
 * Returns the result of one of UserAgentProvider's static functions, chosen by kind: 0 calls a, 1
 * calls c and any other kind calls b, each given the stored provider.
 */
package unnamed;

import com.vk.id.network.useragent.UserAgentProvider;

public final class UserAgentSupplier implements NoArgAction {
    public final int kind;
    public final UserAgentProvider provider;

    public UserAgentSupplier(UserAgentProvider userAgentProvider, int kind) {
        this.kind = kind;
        this.provider = userAgentProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UserAgentProvider.a(this.provider);
            case 1:
                return UserAgentProvider.c(this.provider);
            default:
                return UserAgentProvider.b(this.provider);
        }
    }
}
