// Stand-in for the VK ID SDK OneTap XML attribute reader; the stand-in reads none.
package com.vk.id.onetap.xml;

import android.content.Context;
import com.vk.id.onetap.common.button.style.OneTapButtonCornersStyle;
import com.vk.id.onetap.common.button.style.OneTapButtonSizeStyle;
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapSheetCornersStyle;
import kotlin.Unit;

public final class OneTapAtrrUtilKt {
    public static Object a(Context p0, OneTapSheetCornersStyle p1, OneTapButtonCornersStyle p2, OneTapButtonSizeStyle p3) {
        return Unit.INSTANCE;
    }

    public static Object b(Context p0, OneTapSheetCornersStyle p1, OneTapButtonCornersStyle p2, OneTapButtonSizeStyle p3) {
        return Unit.INSTANCE;
    }
}
