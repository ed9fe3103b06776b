// Stand-in for the VK ID SDK OneTap sheet main content; the stand-in draws nothing and signs nobody in.
package com.vk.id.onetap.compose.onetap.sheet.content;

import androidx.compose.ui.Modifier;
import com.vk.id.AccessToken;
import com.vk.id.VKIDAuthFail;
import com.vk.id.auth.VKIDAuthUiParams;
import com.vk.id.onetap.common.OneTapOAuth;
import com.vk.id.onetap.compose.onetap.sheet.OneTapScenario;
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle;
import kotlin.Unit;

public final class SheetContentMainKt {
    public static Object a(Object p0, Object p1, OneTapOAuth p2, VKIDAuthFail p3) {
        return Unit.INSTANCE;
    }

    public static Object b(String p0, OneTapBottomSheetStyle p1, boolean p2, int p3, androidx.compose.runtime.Composer p4, int p5) {
        return Unit.INSTANCE;
    }

    public static Object d(Modifier p0, OneTapBottomSheetStyle p1, int p2, androidx.compose.runtime.Composer p3, int p4) {
        return Unit.INSTANCE;
    }

    /**
     * Every argument is ignored, including the VKIDAuthUiParams and the two floats, and nothing is
     * recorded in the Composer, unlike a real composable, which records its UI there.
     */
    public static Object e(Object p0, Object p1, Object p2, Object p3, Object p4, OneTapScenario p5, OneTapBottomSheetStyle p6, Object p7, Object p8, VKIDAuthUiParams p9, Object p10, boolean p11, boolean p12, float p13, float p14, androidx.compose.runtime.Composer p15, int p16) {
        return Unit.INSTANCE;
    }

    public static Object f(Object p0, Object p1, VKIDAuthFail p2) {
        return Unit.INSTANCE;
    }

    public static Object g(Object p0, Object p1, VKIDAuthFail p2) {
        return Unit.INSTANCE;
    }

    public static Object h(Object p0, Object p1, Object p2, Object p3, Object p4, OneTapScenario p5, OneTapBottomSheetStyle p6, Object p7, Object p8, VKIDAuthUiParams p9, Object p10, boolean p11, boolean p12, float p13, float p14, androidx.compose.runtime.Composer p15, int p16) {
        return Unit.INSTANCE;
    }

    public static Object i(Object p0, AccessToken p1) {
        return Unit.INSTANCE;
    }

    public static Object m(Object p0, Object p1, Object p2, Object p3, Object p4, OneTapScenario p5, OneTapBottomSheetStyle p6, Object p7, Object p8, VKIDAuthUiParams p9, Object p10, boolean p11, boolean p12, float p13, float p14, androidx.compose.runtime.Composer p15, int p16) {
        return Unit.INSTANCE;
    }

    public static Object o(Object p0, AccessToken p1) {
        return Unit.INSTANCE;
    }
}
