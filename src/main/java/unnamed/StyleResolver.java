/*
 * Turns three style values (sheet corners, button corners and button size) into a result for one
 * Context. kind picks the helper: 0 calls the group subscription attrs helper, 1 calls
 * OneTapAtrrUtilKt.a and any other value calls OneTapAtrrUtilKt.b. Arguments are cast to the style
 * types of the chosen kind, so objects meant for another kind fail with ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.vk.id.group.subscription.common.style.GroupSubscriptionButtonsCornersStyle;
import com.vk.id.group.subscription.common.style.GroupSubscriptionButtonsSizeStyle;
import com.vk.id.group.subscription.common.style.GroupSubscriptionSheetCornersStyle;
import com.vk.id.group.subscription.xml.GroupSubscriptionAttrsKt;
import com.vk.id.onetap.common.button.style.OneTapButtonCornersStyle;
import com.vk.id.onetap.common.button.style.OneTapButtonSizeStyle;
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapSheetCornersStyle;
import com.vk.id.onetap.xml.OneTapAtrrUtilKt;

import kotlin.jvm.functions.Function3;

public final class StyleResolver implements Function3 {
    public final int kind;
    public final Context context;

    public StyleResolver(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object sheet, Object button, Object size) {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                return GroupSubscriptionAttrsKt.a(context, (GroupSubscriptionSheetCornersStyle) sheet, (GroupSubscriptionButtonsCornersStyle) button, (GroupSubscriptionButtonsSizeStyle) size);
            case 1:
                return OneTapAtrrUtilKt.a(context, (OneTapSheetCornersStyle) sheet, (OneTapButtonCornersStyle) button, (OneTapButtonSizeStyle) size);
            default:
                return OneTapAtrrUtilKt.b(context, (OneTapSheetCornersStyle) sheet, (OneTapButtonCornersStyle) button, (OneTapButtonSizeStyle) size);
        }
    }
}
