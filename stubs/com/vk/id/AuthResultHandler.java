// Stand-in for the VK ID SDK auth result handler; the stand-in delivers no results.
package com.vk.id;

import kotlin.Unit;

public final class AuthResultHandler {
    public static Object a(AuthResultHandler p0, Object p1, Throwable p2) {
        return Unit.INSTANCE;
    }
}
