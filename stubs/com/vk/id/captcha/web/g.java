// Stand-in for an obfuscated web view client of the VK ID SDK captcha; the stand-in has no captcha.
package com.vk.id.captcha.web;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import kotlin.Unit;

public final class g {
    public static Object b(WebResourceRequest p0, g p1, WebResourceResponse p2) {
        return Unit.INSTANCE;
    }

    public static Object c(g p0, WebResourceError p1) {
        return Unit.INSTANCE;
    }
}
