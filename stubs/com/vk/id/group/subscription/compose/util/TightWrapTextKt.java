// Stand-in for the VK ID SDK tight-wrap text composable; the stand-in draws nothing.
package com.vk.id.group.subscription.compose.util;

import kotlin.Unit;

public final class TightWrapTextKt {
    public static Object a(Object p0, Object p1) {
        return Unit.INSTANCE;
    }

    public static Object b(Object p0, Object p1, Object p2, Object p3) {
        return Unit.INSTANCE;
    }

    public static Object c(String p0, Object p1, Object p2, int p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) {
        return Unit.INSTANCE;
    }

    public static Object e(Object p0, float p1, Object p2) {
        return Unit.INSTANCE;
    }
}
