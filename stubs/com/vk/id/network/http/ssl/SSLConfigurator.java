// Stand-in for the VK ID SDK SSL configurator; the stand-in keeps the platform defaults.
package com.vk.id.network.http.ssl;

import kotlin.Unit;

public final class SSLConfigurator {
    public static Object a(SSLConfigurator p0) {
        return Unit.INSTANCE;
    }
}
