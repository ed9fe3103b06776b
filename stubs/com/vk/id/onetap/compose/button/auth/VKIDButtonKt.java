// Stand-in for the VK ID SDK button composables; the stand-in draws nothing.
package com.vk.id.onetap.compose.button.auth;

import androidx.compose.ui.Modifier;
import com.vk.id.VKIDUser;
import com.vk.id.onetap.common.auth.style.InternalVKIDButtonStyle;
import com.vk.id.onetap.compose.onetap.OneTapTitleScenario;
import kotlin.Unit;

/**
 * Each method ignores its arguments, including any button state, user or Composer, and returns
 * Unit.INSTANCE without reading them.
 */
public final class VKIDButtonKt {
    public static Object a(InternalVKIDButtonStyle p0, int p1, androidx.compose.runtime.Composer p2, int p3) {
        return Unit.INSTANCE;
    }

    public static Object b(VKIDButtonState p0, InternalVKIDButtonStyle p1, Modifier p2, int p3, androidx.compose.runtime.Composer p4, int p5) {
        return Unit.INSTANCE;
    }

    public static Object c(Object p0, VKIDButtonState p1, VKIDButtonTextProvider p2, Object p3, OneTapTitleScenario p4, int p5, androidx.compose.runtime.Composer p6, int p7) {
        return Unit.INSTANCE;
    }

    public static Object d(Object p0, Object p1) {
        return Unit.INSTANCE;
    }

    public static Object e(Object p0, Object p1) {
        return Unit.INSTANCE;
    }

    public static Object g(VKIDUser p0) {
        return Unit.INSTANCE;
    }

    public static Object h(boolean p0, VKIDButtonState p1, InternalVKIDButtonStyle p2, int p3, androidx.compose.runtime.Composer p4, int p5) {
        return Unit.INSTANCE;
    }
}
