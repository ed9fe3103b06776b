// Stand-in for the VK ID SDK OneTap sheet content helpers; the stand-in signs nobody in.
package com.vk.id.onetap.compose.onetap.sheet.content;

import com.vk.id.AccessToken;
import com.vk.id.VKIDAuthFail;
import com.vk.id.VKIDUser;
import com.vk.id.auth.AuthCodeData;
import com.vk.id.auth.VKIDAuthParams;
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle;
import java.util.Map;
import kotlin.Unit;

/**
 * Each method ignores its arguments and returns Unit.INSTANCE, so no token, user or failure is
 * passed on to any callback.
 */
public final class CommonKt {
    public static Object a(Object p0, Object p1, AuthCodeData p2, Boolean p3) {
        return Unit.INSTANCE;
    }

    public static Object b(OneTapBottomSheetStyle p0, Map p1, boolean p2, VKIDUser p3, VKIDAuthParams.Builder p4) {
        return Unit.INSTANCE;
    }

    public static Object c(Object p0, VKIDUser p1, Object p2, VKIDAuthFail p3) {
        return Unit.INSTANCE;
    }

    public static Object d(Object p0, Object p1, AccessToken p2) {
        return Unit.INSTANCE;
    }

    public static Object e(Object p0, Object p1, AccessToken p2) {
        return Unit.INSTANCE;
    }

    public static Object f(Object p0, Object p1, VKIDAuthFail p2) {
        return Unit.INSTANCE;
    }
}
