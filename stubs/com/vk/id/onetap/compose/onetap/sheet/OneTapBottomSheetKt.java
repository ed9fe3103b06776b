// Stand-in for the VK ID SDK OneTap sheet composable; the stand-in draws nothing and signs nobody in.
package com.vk.id.onetap.compose.onetap.sheet;

import com.vk.id.VKIDAuthFail;
import com.vk.id.auth.AuthCodeData;
import com.vk.id.auth.VKIDAuthUiParams;
import com.vk.id.group.subscription.common.fail.VKIDGroupSubscriptionFail;
import com.vk.id.onetap.common.OneTapOAuth;
import kotlin.Unit;

/**
 * Every method returns Unit.INSTANCE without reading its arguments, so no sheet state changes, no
 * auth code or failure reaches a callback, and nothing is composed.
 */
public final class OneTapBottomSheetKt {
    public static Object a(OneTapBottomSheetState p0, Object p1, Throwable p2) {
        return Unit.INSTANCE;
    }

    public static Object b(AuthCodeData p0, Boolean p1) {
        return Unit.INSTANCE;
    }

    public static Object f(OneTapBottomSheetState p0) {
        return Unit.INSTANCE;
    }

    public static Object g(AuthCodeData p0, Boolean p1) {
        return Unit.INSTANCE;
    }

    public static Object h(VKIDAuthUiParams.Builder p0) {
        return Unit.INSTANCE;
    }

    public static Object i() {
        return Unit.INSTANCE;
    }

    public static Object k() {
        return Unit.INSTANCE;
    }

    public static Object l(OneTapOAuth p0, VKIDAuthFail p1) {
        return Unit.INSTANCE;
    }

    public static Object m(VKIDGroupSubscriptionFail p0) {
        return Unit.INSTANCE;
    }

    public static Object o() {
        return Unit.INSTANCE;
    }

    public static Object p(Object p0, Object p1, Object p2, OneTapBottomSheetState p3, Boolean p4) {
        return Unit.INSTANCE;
    }

    public static Object r(OneTapOAuth p0, VKIDAuthFail p1) {
        return Unit.INSTANCE;
    }
}
