// Stand-in for the VK ID SDK OneTap auth-failed content composables; the stand-in draws nothing.
package com.vk.id.onetap.compose.onetap.sheet.content;

import com.vk.id.onetap.common.alternate.style.InternalVKIDAlternateAccountButtonStyle;
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle;
import kotlin.Unit;

public final class SheetContentAuthFailedKt {
    public static Object a(OneTapBottomSheetStyle p0, Object p1, Object p2, int p3, androidx.compose.runtime.Composer p4, int p5) {
        return Unit.INSTANCE;
    }

    public static Object b(InternalVKIDAlternateAccountButtonStyle p0, Object p1, int p2, androidx.compose.runtime.Composer p3, int p4) {
        return Unit.INSTANCE;
    }
}
