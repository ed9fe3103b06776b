// Stand-in for the VK ID SDK alternate account button composable; the stand-in draws nothing.
package com.vk.id.onetap.compose.button.alternate;

import androidx.compose.ui.Modifier;
import com.vk.id.onetap.common.alternate.style.InternalVKIDAlternateAccountButtonStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlternateAccountButtonKt {
    public static Object b(Modifier p0, InternalVKIDAlternateAccountButtonStyle p1, int p2, Function0 p3, int p4, int p5, androidx.compose.runtime.Composer p6, int p7) {
        return Unit.INSTANCE;
    }
}
