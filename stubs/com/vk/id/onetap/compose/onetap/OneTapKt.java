// Stand-in for the VK ID SDK OneTap composable; the stand-in signs nobody in.
package com.vk.id.onetap.compose.onetap;

import com.vk.id.AccessToken;
import com.vk.id.OAuth;
import com.vk.id.VKIDAuthFail;
import com.vk.id.VKIDUser;
import kotlin.Unit;

public final class OneTapKt {
    public static Object b(Object p0, OAuth p1, AccessToken p2) {
        return Unit.INSTANCE;
    }

    public static Object c(VKIDUser p0) {
        return Unit.INSTANCE;
    }

    public static Object d(Object p0, OAuth p1, VKIDAuthFail p2) {
        return Unit.INSTANCE;
    }
}
