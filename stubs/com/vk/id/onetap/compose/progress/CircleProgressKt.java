// Stand-in for the VK ID SDK progress composables; the stand-in draws nothing.
package com.vk.id.onetap.compose.progress;

import com.vk.id.onetap.common.progress.style.InternalCircleProgressStyle;
import kotlin.Unit;

public final class CircleProgressKt {
    public static Object a(Object p0, Object p1) {
        return Unit.INSTANCE;
    }

    public static Object b(InternalCircleProgressStyle p0, int p1, androidx.compose.runtime.Composer p2, int p3) {
        return Unit.INSTANCE;
    }
}
