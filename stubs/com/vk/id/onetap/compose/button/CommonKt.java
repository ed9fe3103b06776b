// Stand-in for the VK ID SDK button helpers; the stand-in draws and fetches nothing.
package com.vk.id.onetap.compose.button;

import com.vk.id.onetap.compose.onetap.OneTapTitleScenario;
import kotlin.Unit;

public final class CommonKt {
    public static Object a(Object p0, OnFetchingProgress p1, OneTapTitleScenario p2, int p3, androidx.compose.runtime.Composer p4, int p5) {
        return Unit.INSTANCE;
    }

    public static Object b(Object p0, Object p1, OnFetchingProgress p2, Object p3, Object p4) {
        return Unit.INSTANCE;
    }

    public static Object c(Object p0, Object p1, OnFetchingProgress p2, Object p3) {
        return Unit.INSTANCE;
    }
}
