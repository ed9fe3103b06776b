// Stand-in for the VK ID SDK group subscription XML attribute reader; the stand-in reads none.
package com.vk.id.group.subscription.xml;

import android.content.Context;
import com.vk.id.group.subscription.common.style.GroupSubscriptionButtonsCornersStyle;
import com.vk.id.group.subscription.common.style.GroupSubscriptionButtonsSizeStyle;
import com.vk.id.group.subscription.common.style.GroupSubscriptionSheetCornersStyle;
import kotlin.Unit;

public final class GroupSubscriptionAttrsKt {
    public static Object a(Context p0, GroupSubscriptionSheetCornersStyle p1, GroupSubscriptionButtonsCornersStyle p2, GroupSubscriptionButtonsSizeStyle p3) {
        return Unit.INSTANCE;
    }
}
