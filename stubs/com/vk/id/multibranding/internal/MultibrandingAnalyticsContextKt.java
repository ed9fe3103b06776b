// Stand-in for the VK ID SDK multibranding analytics context; the stand-in sends nothing.
package com.vk.id.multibranding.internal;

import kotlin.Unit;

public final class MultibrandingAnalyticsContextKt {
    public static Object a() {
        return Unit.INSTANCE;
    }
}
