// Stand-in for the VK ID SDK OneTap sheet state.
package com.vk.id.onetap.compose.onetap.sheet;

import kotlin.Unit;

public final class OneTapBottomSheetState {
    public static Object a(Boolean p0) {
        return Unit.INSTANCE;
    }
}
