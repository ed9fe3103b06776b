// Stand-in for an obfuscated class of the VK ID SDK captcha; the stand-in has no captcha.
package com.vk.id.captcha.c;

import java.util.ArrayList;
import kotlin.Unit;

public final class f {
    public static Object a(Object p0, ArrayList p1) {
        return Unit.INSTANCE;
    }
}
