// Stand-in for the VK ID SDK OAuth list widget analytics; the stand-in sends nothing.
package com.vk.id.multibranding;

import com.vk.id.OAuth;
import java.util.Set;
import kotlin.Unit;

/**
 * Each method ignores its arguments, the Throwable ones included, and returns Unit.INSTANCE, so
 * any error passed in is dropped.
 */
public final class OAuthListWidgetAnalytics {
    public static Object a(Object p0, OAuth p1, OAuthListWidgetAnalytics p2, boolean p3, Object p4) {
        return Unit.INSTANCE;
    }

    public static Object c(Throwable p0) {
        return Unit.INSTANCE;
    }

    public static Object d(OAuthListWidgetAnalytics p0, Set p1) {
        return Unit.INSTANCE;
    }

    public static Object e(OAuthListWidgetAnalytics p0, OAuth p1, String p2) {
        return Unit.INSTANCE;
    }

    public static Object f(Throwable p0) {
        return Unit.INSTANCE;
    }

    public static Object g(Throwable p0) {
        return Unit.INSTANCE;
    }

    public static Object j(OAuth p0, OAuthListWidgetAnalytics p1, boolean p2, String p3) {
        return Unit.INSTANCE;
    }

    public static Object k(Throwable p0) {
        return Unit.INSTANCE;
    }

    public static Object l(OAuthListWidgetAnalytics p0, OAuth p1, boolean p2, int p3, androidx.compose.runtime.Composer p4, int p5) {
        return Unit.INSTANCE;
    }
}
