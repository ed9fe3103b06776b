/*
 * Wraps a two-argument call so that it forwards to a static GroupSubscriptionAnalytics method. The
 * stored analytics object, string and int are passed first, followed by the Composer and the
 * unboxed Integer that invoke receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.vk.id.group.subscription.compose.analytics.GroupSubscriptionAnalytics;

public final /* synthetic */ class SubscriptionAnalyticsComposable implements BinaryFunction {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ GroupSubscriptionAnalytics f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ int f$2;

    public /* synthetic */ SubscriptionAnalyticsComposable(GroupSubscriptionAnalytics groupSubscriptionAnalytics, String str, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = groupSubscriptionAnalytics;
        this.f$1 = str;
        this.f$2 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A $r8$classId of 0 selects d, and every other value selects a.
        switch (this.$r8$classId) {
            case 0:
                return GroupSubscriptionAnalytics.d(this.f$0, this.f$1, this.f$2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return GroupSubscriptionAnalytics.a(this.f$0, this.f$1, this.f$2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
