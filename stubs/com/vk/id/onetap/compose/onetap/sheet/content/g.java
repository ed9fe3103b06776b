// Stand-in for an obfuscated class of the VK ID SDK OneTap sheet content; holds the style, scopes and auth params builder it is made with.
package com.vk.id.onetap.compose.onetap.sheet.content;

import com.vk.id.auth.VKIDAuthParams;
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle;
import java.util.Map;

public final class g {
    public final OneTapBottomSheetStyle style;
    public final Map scopes;
    public final VKIDAuthParams.Builder builder;

    public g(OneTapBottomSheetStyle style, Map scopes, VKIDAuthParams.Builder builder) {
        this.style = style;
        this.scopes = scopes;
        this.builder = builder;
    }
}
