// Stand-in for the VK ID SDK group subscription sheet composables; the stand-in draws nothing.
package com.vk.id.group.subscription.compose.ui;

import com.vk.id.group.subscription.common.fail.VKIDGroupSubscriptionFail;
import kotlin.Unit;

/**
 * Each method ignores every argument and returns Unit.INSTANCE, so no sheet state, status, status
 * data, failure, Throwable or Composer is read or changed; the methods that take no arguments
 * return the same.
 */
public final class GroupSubscriptionSheetKt {
    public static Object A(GroupSubscriptionSheetState p0, Object p1) {
        return Unit.INSTANCE;
    }

    public static Object B() {
        return Unit.INSTANCE;
    }

    public static Object C(Object p0, GroupSubscriptionSheetState p1, Object p2, Object p3, int p4, androidx.compose.runtime.Composer p5, int p6) {
        return Unit.INSTANCE;
    }

    public static Object c(Object p0, Object p1, Object p2, Object p3, androidx.compose.runtime.Composer p4, int p5) {
        return Unit.INSTANCE;
    }

    public static Object d() {
        return Unit.INSTANCE;
    }

    public static Object e(GroupSubscriptionSheetState p0, Object p1) {
        return Unit.INSTANCE;
    }

    public static Object f(Object p0, Object p1, Object p2, GroupSubscriptionSheetState p3, GroupSubscriptionSheetStatus.Loaded p4, Object p5, int p6, androidx.compose.runtime.Composer p7, int p8) {
        return Unit.INSTANCE;
    }

    public static Object g() {
        return Unit.INSTANCE;
    }

    public static Object h(Object p0, Object p1, GroupSubscriptionSheetState p2, GroupSubscriptionSheetStatusData p3, int p4, androidx.compose.runtime.Composer p5, int p6) {
        return Unit.INSTANCE;
    }

    public static Object j(Object p0, GroupSubscriptionSheetState p1, GroupSubscriptionSheetStatus.Subscribing p2, Object p3, int p4, androidx.compose.runtime.Composer p5, int p6) {
        return Unit.INSTANCE;
    }

    public static Object k() {
        return Unit.INSTANCE;
    }

    public static Object o(Object p0, Object p1, Object p2, GroupSubscriptionSheetState p3, Object p4, Object p5, int p6, androidx.compose.runtime.Composer p7, int p8) {
        return Unit.INSTANCE;
    }

    public static Object p(VKIDGroupSubscriptionFail p0) {
        return Unit.INSTANCE;
    }

    public static Object q(Object p0, GroupSubscriptionSheetState p1, Object p2, Object p3, int p4, androidx.compose.runtime.Composer p5, int p6) {
        return Unit.INSTANCE;
    }

    public static Object s(Object p0, Object p1, Object p2) {
        return Unit.INSTANCE;
    }

    public static Object u(Object p0, GroupSubscriptionSheetState p1, GroupSubscriptionSheetStatusData p2, Object p3, Object p4, Object p5, int p6, androidx.compose.runtime.Composer p7, int p8) {
        return Unit.INSTANCE;
    }

    public static Object v(Object p0, GroupSubscriptionSheetState p1, Object p2, Object p3, Object p4, int p5, androidx.compose.runtime.Composer p6, int p7) {
        return Unit.INSTANCE;
    }

    public static Object w(Object p0, Object p1, Object p2, GroupSubscriptionSheetState p3, Boolean p4) {
        return Unit.INSTANCE;
    }

    public static Object x(GroupSubscriptionSheetState p0, Object p1) {
        return Unit.INSTANCE;
    }

    public static Object y(Throwable p0) {
        return Unit.INSTANCE;
    }
}
