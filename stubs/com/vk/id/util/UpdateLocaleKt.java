// Stand-in for the VK ID SDK locale helper composable; the stand-in draws nothing.
package com.vk.id.util;

import kotlin.Unit;

public final class UpdateLocaleKt {
    public static Object a(Object p0, int p1, androidx.compose.runtime.Composer p2, int p3) {
        return Unit.INSTANCE;
    }
}
