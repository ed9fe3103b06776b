/*
 * Forwards each handle call, with its DialogContent signal and lifecycle event, to one of two
 * static analytics handlers, chosen by the kind fixed at construction.
 */
package unnamed;

import com.vk.id.group.subscription.compose.analytics.GroupSubscriptionAnalytics;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics;

public final class AnalyticsDispatcher implements EventHandler8 {
    public final StateHolder scope;
    public final int kind;

    public AnalyticsDispatcher(StateHolder capturedScope, int kind) {
        this.kind = kind;
        this.scope = capturedScope;
    }

    @Override
    public final void handle(DialogContent signal, androidx.lifecycle.Lifecycle.Event listener) {
        int kind = this.kind;
        StateHolder capturedScope = scope;

        // Kind 0 goes to GroupSubscriptionAnalytics.g. Every other value, negatives included, goes
        // to OneTapBottomSheetAnalytics.x, and both receive the captured scope first.
        switch(kind) {
            case 0:
                GroupSubscriptionAnalytics.g(capturedScope, signal, listener);
                return;
            default:
                OneTapBottomSheetAnalytics.x(capturedScope, signal, listener);
        }
    }
}
