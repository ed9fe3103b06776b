// Stand-in for the VK ID SDK icon composable; the stand-in draws nothing.
package com.vk.id.onetap.compose.icon;

import androidx.compose.ui.Modifier;
import com.vk.id.onetap.common.icon.style.InternalVKIconStyle;
import kotlin.Unit;

public final class VKIconKt {
    public static Object a(Modifier p0, InternalVKIconStyle p1, Object p2, Object p3, androidx.compose.runtime.Composer p4, int p5) {
        return Unit.INSTANCE;
    }
}
