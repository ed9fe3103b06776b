// Stand-in for the VK ID SDK group subscription close icon composable; the stand-in draws nothing.
package com.vk.id.group.subscription.compose.close;

import kotlin.Unit;

public final class CloseIconKt {
    public static Object a(Object p0, int p1, androidx.compose.runtime.Composer p2, int p3) {
        return Unit.INSTANCE;
    }
}
