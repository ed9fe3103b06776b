// Stand-in for the VK ID SDK group subscription analytics; the stand-in sends nothing.
package com.vk.id.group.subscription.compose.analytics;

import kotlin.Unit;

/**
 * Each method ignores every argument, the Composer included, and just returns Unit.INSTANCE.
 */
public final class GroupSubscriptionAnalytics {
    public static Object a(GroupSubscriptionAnalytics p0, Object p1, int p2, androidx.compose.runtime.Composer p3, int p4) {
        return Unit.INSTANCE;
    }

    public static Object b(GroupSubscriptionAnalytics p0, Object p1, int p2, androidx.compose.runtime.Composer p3, int p4) {
        return Unit.INSTANCE;
    }

    public static Object d(GroupSubscriptionAnalytics p0, Object p1, int p2, androidx.compose.runtime.Composer p3, int p4) {
        return Unit.INSTANCE;
    }

    public static Object e(Object p0) {
        return Unit.INSTANCE;
    }

    public static Object f(Object p0) {
        return Unit.INSTANCE;
    }

    public static Object g(Object p0, Object p1, Object p2) {
        return Unit.INSTANCE;
    }
}
