/*
 * A two-argument callback that forwards a Composer and an int flags value to one of two composable
 * functions, chosen by kind. Kind 0 calls the group subscription sheet function with a
 * ScopedValueProvider and a GroupSubscriptionStyle. Any other kind calls the VK icon function with
 * a Modifier and an InternalVKIconStyle. The captured ints arg1 and arg2 pass through unchanged,
 * and the callee's result is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.vk.id.group.subscription.common.style.GroupSubscriptionStyle;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetKt;
import com.vk.id.onetap.common.icon.style.InternalVKIconStyle;
import com.vk.id.onetap.compose.icon.VKIconKt;

public final class ComposeLambdaWrapper implements BinaryFunction {
    public final int kind;
    public final Object arg0;
    /**
     * Its runtime type depends on kind: a GroupSubscriptionStyle for kind 0, otherwise an
     * InternalVKIconStyle.
     */
    public final Object arg0Style;
    public final int arg1;
    public final int arg2;

    /**
     * The parameter order differs from the field order: the first int becomes arg1 and the last
     * becomes kind.
     */
    public ComposeLambdaWrapper(int arg1, Object arg0, Object arg0Style, int arg2, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg0Style = arg0Style;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object arg0_, Object arg1_) {
        Object UnitValue;
        switch (kind) {
            case 0: {
                ScopedValueProvider f = (ScopedValueProvider) arg0;
                GroupSubscriptionStyle style = (GroupSubscriptionStyle) arg0Style;
                Composer composer = (Composer) arg0_;
                int l = (Integer) arg1_;

                UnitValue = GroupSubscriptionSheetKt.c(f, style, arg1, arg2, composer, l);
                break;
            }
            default:{
                // For Icon
                Modifier mi = (Modifier)arg0;
                InternalVKIconStyle style = (InternalVKIconStyle) arg0Style;
                Composer composer = (Composer) arg0_;
                int l = (Integer) arg1_;

                UnitValue = VKIconKt.a(mi, style, arg1, arg2, composer, l);
                break;
            }
        }


        return UnitValue;
    }

}
