/*
 * A one-argument callback that casts its argument to VkAuthProviderInfo and returns one of two
 * static checks on provider as a boxed Boolean.
 */
package unnamed;

import com.vk.id.internal.auth.app.SilentAuthServicesProvider;
import com.vk.id.internal.auth.app.VkAuthProviderInfo;

public final class SilentAuthCheck implements ScopeInitializer {
    public final int kind;
    public final SilentAuthServicesProvider provider;

    public SilentAuthCheck(SilentAuthServicesProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SilentAuthServicesProvider provider = this.provider;
        VkAuthProviderInfo info = (VkAuthProviderInfo) obj;
        boolean result;
        // kind 0 uses SilentAuthServicesProvider.b; any other value uses d.
        switch (kind) {
            case 0:
                result = SilentAuthServicesProvider.b(provider, info);
                break;
            default:
                result = SilentAuthServicesProvider.d(provider, info);
                break;
        }
        return result;
    }
}
