// Stand-in for the VK ID SDK silent-auth service lookup; the stand-in finds no services.
package com.vk.id.internal.auth.app;

import android.content.pm.ResolveInfo;
import java.util.List;
import kotlin.Unit;

public final class SilentAuthServicesProvider {
    public static Object a(VkAuthProviderInfo p0) {
        return Unit.INSTANCE;
    }

    public static Object c(SilentAuthServicesProvider p0, List p1, ResolveInfo p2) {
        return Unit.INSTANCE;
    }

    // The stand-in trusts no auth provider app, so no check passes.
    public static boolean b(SilentAuthServicesProvider provider, VkAuthProviderInfo info) {
        return false;
    }

    public static boolean d(SilentAuthServicesProvider provider, VkAuthProviderInfo info) {
        return false;
    }
}
