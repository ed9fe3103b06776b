// Stand-in for the VK ID SDK OneTap sheet analytics; the stand-in sends nothing.
package com.vk.id.onetap.compose.onetap.sheet;

import android.content.Context;
import com.vk.id.VKIDUser;
import com.vk.id.auth.VKIDAuthParams;
import kotlin.Unit;

public final class OneTapBottomSheetAnalytics {
    public static Object a(Throwable p0) {
        return Unit.INSTANCE;
    }

    /**
     * The Composer gets nothing recorded in it and the int flags are ignored, unlike a real
     * composable, which records its content into the Composer it is passed.
     */
    public static Object b(OneTapBottomSheetAnalytics p0, int p1, androidx.compose.runtime.Composer p2, int p3) {
        return Unit.INSTANCE;
    }

    public static Object c(Throwable p0) {
        return Unit.INSTANCE;
    }

    public static Object d(Throwable p0) {
        return Unit.INSTANCE;
    }

    public static Object e(Object p0) {
        return Unit.INSTANCE;
    }

    public static Object f(VKIDAuthParams.Theme p0, OneTapScenario p1, Context p2) {
        return Unit.INSTANCE;
    }

    public static Object g(Object p0) {
        return Unit.INSTANCE;
    }

    public static Object h(OneTapBottomSheetAnalytics p0, Object p1, int p2, androidx.compose.runtime.Composer p3, int p4) {
        return Unit.INSTANCE;
    }

    public static Object i(Object p0) {
        return Unit.INSTANCE;
    }

    public static Object j(Object p0) {
        return Unit.INSTANCE;
    }

    public static Object k(OneTapBottomSheetAnalytics p0, VKIDAuthParams.Theme p1, OneTapScenario p2, int p3, androidx.compose.runtime.Composer p4, int p5) {
        return Unit.INSTANCE;
    }

    public static Object l() {
        return Unit.INSTANCE;
    }

    public static Object m(Throwable p0) {
        return Unit.INSTANCE;
    }

    public static Object n(Throwable p0) {
        return Unit.INSTANCE;
    }

    public static Object p() {
        return Unit.INSTANCE;
    }

    public static Object q(VKIDUser p0, String p1) {
        return Unit.INSTANCE;
    }

    public static Object r(Throwable p0) {
        return Unit.INSTANCE;
    }

    public static Object s() {
        return Unit.INSTANCE;
    }

    public static Object t() {
        return Unit.INSTANCE;
    }

    public static Object u() {
        return Unit.INSTANCE;
    }

    public static Object v(Throwable p0) {
        return Unit.INSTANCE;
    }

    public static Object w(OneTapBottomSheetAnalytics p0, int p1, androidx.compose.runtime.Composer p2, int p3) {
        return Unit.INSTANCE;
    }

    public static Object x(Object p0, Object p1, Object p2) {
        return Unit.INSTANCE;
    }

    public static Object y(Throwable p0) {
        return Unit.INSTANCE;
    }
}
