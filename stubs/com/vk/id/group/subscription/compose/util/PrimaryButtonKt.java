// Stand-in for the VK ID SDK primary button composable; the stand-in draws nothing.
package com.vk.id.group.subscription.compose.util;

import kotlin.Unit;

public final class PrimaryButtonKt {
    public static Object a(Object p0, String p1, Object p2, Object p3, int p4, androidx.compose.runtime.Composer p5, int p6) {
        return Unit.INSTANCE;
    }
}
