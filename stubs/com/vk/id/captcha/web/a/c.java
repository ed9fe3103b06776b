// Stand-in for an obfuscated class of the VK ID SDK captcha web view; the stand-in has no captcha.
package com.vk.id.captcha.web.a;

import android.view.View;
import kotlin.Unit;

public final class c {
    public static Object b(c p0, View p1) {
        return Unit.INSTANCE;
    }
}
