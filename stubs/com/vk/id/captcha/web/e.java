// Stand-in for an obfuscated class of the VK ID SDK captcha web view; the stand-in has no captcha.
package com.vk.id.captcha.web;

import kotlin.Unit;
import org.json.JSONObject;

public final class e {
    public static Object b(JSONObject p0, e p1) {
        return Unit.INSTANCE;
    }
}
