// Stand-in for the VK ID SDK OneTap sheet box composables; the stand-in draws nothing.
package com.vk.id.onetap.compose.onetap.sheet.content;

import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SheetContentBoxKt {
    public static Object a(Object p0, int p1, androidx.compose.runtime.Composer p2, int p3) {
        return Unit.INSTANCE;
    }

    public static Object b(OneTapBottomSheetStyle p0, Object p1, Function3 p2, int p3, androidx.compose.runtime.Composer p4, int p5) {
        return Unit.INSTANCE;
    }

    /**
     * Nothing is recorded in the Composer and neither Function3 is ever called.
     */
    public static Object d(OneTapBottomSheetStyle p0, Function3 p1, Function3 p2, int p3, androidx.compose.runtime.Composer p4, int p5) {
        return Unit.INSTANCE;
    }
}
