// Stand-in for the VK ID SDK group subscription sheet state.
package com.vk.id.group.subscription.compose.ui;

import kotlin.Unit;

public final class GroupSubscriptionSheetState {
    public static Object a(Boolean p0) {
        return Unit.INSTANCE;
    }
}
