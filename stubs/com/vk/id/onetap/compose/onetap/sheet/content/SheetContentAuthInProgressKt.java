// Stand-in for the VK ID SDK OneTap auth-in-progress content composables; the stand-in draws nothing.
package com.vk.id.onetap.compose.onetap.sheet.content;

import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle;
import kotlin.Unit;

public final class SheetContentAuthInProgressKt {
    public static Object a(Object p0, Object p1) {
        return Unit.INSTANCE;
    }

    public static Object c(OneTapBottomSheetStyle p0, Object p1, int p2, androidx.compose.runtime.Composer p3, int p4) {
        return Unit.INSTANCE;
    }
}
