// Stand-in for the VK ID SDK width-measuring composables; the stand-in draws nothing.
package com.vk.id.onetap.compose.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MeasureUnconstrainedViewWidthKt {
    public static Object a(Object p0) {
        return Unit.INSTANCE;
    }

    public static Object b(Object p0, Function3 p1, Object p2, Object p3) {
        return Unit.INSTANCE;
    }

    /**
     * Nothing is laid out and the Function3 is never called, so no width is measured or passed on.
     */
    public static Object c(Object p0, Function3 p1, int p2, androidx.compose.runtime.Composer p3, int p4) {
        return Unit.INSTANCE;
    }

    public static Object d(Object p0, Function3 p1, int p2, androidx.compose.runtime.Composer p3, int p4) {
        return Unit.INSTANCE;
    }

    public static Object e(Object p0, Object p1) {
        return Unit.INSTANCE;
    }

    public static Object f(Object p0, Function3 p1, Object p2, Object p3) {
        return Unit.INSTANCE;
    }

    public static Object g(Object p0, Object p1) {
        return Unit.INSTANCE;
    }

    public static Object h(Object p0) {
        return Unit.INSTANCE;
    }
}
