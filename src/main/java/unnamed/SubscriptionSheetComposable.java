/*
 * Adapts four composable calls from the group-subscription UI library to a two-argument function
 * of a Composer and a boxed int. The selector picks the call, and three generic slots plus a
 * callback carry its arguments, which each case casts to its target's types. So the slot contents
 * must match the selector. The first constructor takes the selector explicitly; the second fixes
 * it at 1 and fills the slots for the sheet-with-status call. changed is forwarded unchanged on
 * every path.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.vk.id.group.subscription.common.style.GroupSubscriptionStyle;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetKt;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetState;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetStatus;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetStatusData;
import com.vk.id.group.subscription.compose.util.PrimaryButtonKt;
import com.vk.id.group.subscription.compose.util.SecondaryButtonKt;

public final class SubscriptionSheetComposable implements BinaryFunction {
    /**
     * 0, 1 and 2 pick their own call; any other value runs the secondary-button call.
     */
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function1Base callback;
    /**
     * Passed as the int argument just before the Composer in every call.
     */
    public final int changed;

    /**
     * Argument order matters: i becomes changed and i2 becomes the selector.
     */
    public SubscriptionSheetComposable(GroupSubscriptionStyle groupSubscriptionStyle, Object second, Object third, Function1Base function1Base, int i, int i2) {
        this.selector = i2;
        this.first = groupSubscriptionStyle;
        this.second = second;
        this.third = third;
        this.callback = function1Base;
        this.changed = i;
    }

    /**
     * Here the ScopeInitializer fills callback, while the sheet state and status data fill second
     * and third.
     */
    public SubscriptionSheetComposable(SubscriptionContext subscriptionContext, ScopeInitializer scopeInitializer, GroupSubscriptionSheetState groupSubscriptionSheetState, GroupSubscriptionSheetStatusData groupSubscriptionSheetStatusData, int i) {
        this.selector = 1;
        this.first = subscriptionContext;
        this.callback = scopeInitializer;
        this.second = groupSubscriptionSheetState;
        this.third = groupSubscriptionSheetStatusData;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        // Unboxing throws NullPointerException for a null second argument and ClassCastException
        // for a non-Integer.
        int intValue = (Integer) obj2;
        int i = this.selector;
        Function1Base function1Base = this.callback;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            case 0:
                result = GroupSubscriptionSheetKt.j((GroupSubscriptionStyle) obj5, (GroupSubscriptionSheetState) obj4, (GroupSubscriptionSheetStatus.Subscribing) obj3, (ScopeInitializer) function1Base, this.changed, (Composer) obj, intValue);
                return result;
            case 1:
                result = GroupSubscriptionSheetKt.h((SubscriptionContext) obj5, (ScopeInitializer) function1Base, (GroupSubscriptionSheetState) obj4, (GroupSubscriptionSheetStatusData) obj3, this.changed, (Composer) obj, intValue);
                return result;
            case 2:
                // Case 2 reads callback as a BinaryFunction, while third holds a NoArgAction.
                result = PrimaryButtonKt.a((GroupSubscriptionStyle) obj5, (String) obj4, (NoArgAction) obj3, (BinaryFunction) function1Base, this.changed, (Composer) obj, intValue);
                return result;
            default:
                // The default reads two strings from second and third and treats callback as a
                // NoArgAction.
                result = SecondaryButtonKt.a((GroupSubscriptionStyle) obj5, (String) obj4, (String) obj3, (NoArgAction) function1Base, this.changed, (Composer) obj, intValue);
                return result;
        }
    }
}
