// Stand-in for a lambda class of the VK ID SDK auth activity; the stand-in signs nobody in.
package com.vk.id.internal.auth;

import kotlin.Unit;

public final class AuthActivity$handleStartAuth$1 {
    public static Object b(AuthActivity p0, Object p1) {
        return Unit.INSTANCE;
    }
}
