/*
 * A no-argument action whose kind, fixed at construction, picks one of three
 * GroupSubscriptionSheetKt functions; each receives the stored sheet state and onAction, and its
 * result is returned unchanged.
 */
package unnamed;

import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetKt;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetState;

public final class GroupSubscriptionSheetAction implements NoArgAction {

    public final GroupSubscriptionSheetState state;

    public final ScopeInitializer onAction;

    public GroupSubscriptionSheetAction(GroupSubscriptionSheetState state, ScopeInitializer onAction, int kind) {
        this.kind = kind;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls A, kind 1 calls e, and every other value, negatives included, falls through
        // to x.
        switch (kind) {
            case 0:
                return GroupSubscriptionSheetKt.A(this.state, this.onAction);

            case 1:
                return GroupSubscriptionSheetKt.e(this.state, this.onAction);

            default:
               return GroupSubscriptionSheetKt.x(this.state, this.onAction);
        }
    }

    public final int kind;
}
