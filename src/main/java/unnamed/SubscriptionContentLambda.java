/*
 * A two-argument function for composable content. It takes a Composer and an Integer and calls one
 * of two library composables with the stored style, bottom text and size. variant 0 calls
 * CircleProgressKt.d, and any other value calls GroupSubscriptionSnackbarKt.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.vk.id.group.subscription.common.style.GroupSubscriptionStyle;
import com.vk.id.group.subscription.compose.progress.CircleProgressKt;
import com.vk.id.group.subscription.compose.snackbar.GroupSubscriptionSnackbarKt;

public final class SubscriptionContentLambda implements BinaryFunction {
    public final int variant;
    public final GroupSubscriptionStyle style;
    public final String bottomText;
    public final int size;

    /**
     * The constructor takes variant last, after style, text and size, while the field assignments
     * start with variant.
     */
    public SubscriptionContentLambda(GroupSubscriptionStyle style, String str, int size, int variant) {
        this.variant = variant;
        this.style = style;
        this.bottomText = str;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer; any other type fails the cast with a
        // ClassCastException.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return CircleProgressKt.d(this.style, this.bottomText, this.size, (Composer) obj, intValue);
            default:
                return GroupSubscriptionSnackbarKt.a(this.style, this.bottomText, this.size, (Composer) obj, intValue);
        }
    }
}
