// Stand-in for the VK ID SDK group subscription snackbar composable; the stand-in draws nothing.
package com.vk.id.group.subscription.compose.snackbar;

import kotlin.Unit;

public final class GroupSubscriptionSnackbarKt {
    public static Object a(Object p0, Object p1, int p2, androidx.compose.runtime.Composer p3, int p4) {
        return Unit.INSTANCE;
    }
}
