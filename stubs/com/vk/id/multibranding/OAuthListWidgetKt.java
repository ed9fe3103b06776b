// Stand-in for the VK ID SDK OAuth list widget composables; the stand-in draws nothing.
package com.vk.id.multibranding;

import android.content.Context;
import androidx.compose.ui.Modifier;
import com.vk.id.OAuth;
import com.vk.id.auth.AuthCodeData;
import com.vk.id.multibranding.common.style.OAuthListWidgetStyle;
import kotlin.Unit;

/**
 * Each method ignores its arguments, the auth code data and Context included, and returns
 * Unit.INSTANCE.
 */
public final class OAuthListWidgetKt {
    public static Object a(AuthCodeData p0, Boolean p1) {
        return Unit.INSTANCE;
    }

    public static Object f(OAuth p0, OAuthListWidgetStyle p1, int p2, androidx.compose.runtime.Composer p3, int p4) {
        return Unit.INSTANCE;
    }

    public static Object g(Modifier p0, OAuth p1, OAuthListWidgetStyle p2, Context p3, int p4, androidx.compose.runtime.Composer p5, int p6) {
        return Unit.INSTANCE;
    }

    public static Object h(Modifier p0, OAuth p1, OAuthListWidgetStyle p2, Context p3, int p4, androidx.compose.runtime.Composer p5, int p6) {
        return Unit.INSTANCE;
    }
}
