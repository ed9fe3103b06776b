// Stand-in for the VK ID SDK group subscription progress composables; the stand-in draws nothing.
package com.vk.id.group.subscription.compose.progress;

import kotlin.Unit;

/**
 * Each method ignores its arguments, any Composer included, and just returns Unit.INSTANCE.
 */
public final class CircleProgressKt {
    public static Object a(Object p0, Object p1) {
        return Unit.INSTANCE;
    }

    public static Object b(Object p0, Object p1, androidx.compose.runtime.Composer p2, int p3) {
        return Unit.INSTANCE;
    }

    public static Object c(Object p0, Object p1, androidx.compose.runtime.Composer p2, int p3) {
        return Unit.INSTANCE;
    }

    public static Object d(Object p0, Object p1, int p2, androidx.compose.runtime.Composer p3, int p4) {
        return Unit.INSTANCE;
    }

    public static Object e(Object p0, String p1, Object p2, androidx.compose.runtime.Composer p3, int p4) {
        return Unit.INSTANCE;
    }
}
