/*
 * Two-argument function that replays a group subscription sheet call. It keeps the style, sheet
 * state, scope initializer, action and changed flags, and on invoke passes them, together with the
 * given Composer and int, to one of two GroupSubscriptionSheetKt functions.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.vk.id.group.subscription.common.style.GroupSubscriptionStyle;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetKt;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetState;

public final class GroupSubscriptionSheetLambda implements BinaryFunction {
    public final int variant;
    public final GroupSubscriptionStyle style;
    public final GroupSubscriptionSheetState sheetState;
    public final ScopeInitializer scopeInitializer;
    public final NoArgAction action;
    public final int changedFlags;

    /**
     * Parameter order differs from field order: i becomes changedFlags and i2 becomes variant.
     */
    public GroupSubscriptionSheetLambda(GroupSubscriptionStyle groupSubscriptionStyle, GroupSubscriptionSheetState groupSubscriptionSheetState, ScopeInitializer scopeInitializer, NoArgAction noArgAction, int i, int i2) {
        this.variant = i2;
        this.style = groupSubscriptionStyle;
        this.sheetState = groupSubscriptionSheetState;
        this.scopeInitializer = scopeInitializer;
        this.action = noArgAction;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 calls C and any other value calls q. obj must be a Composer and obj2 a
        // non-null Integer, or the cast or unboxing throws.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return GroupSubscriptionSheetKt.C(this.style, this.sheetState, this.scopeInitializer, this.action, this.changedFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return GroupSubscriptionSheetKt.q(this.style, this.sheetState, this.scopeInitializer, this.action, this.changedFlags, composer2, intValue2);
        }
    }
}
