/*
 * Bundles five captured objects and a changed-flags int into one two-argument composable callback.
 * The kind picks the target: kind 0 re-invokes a four-argument composable lambda, kind 1 renders
 * the group subscription sheet, and any other kind renders the VK ID button. The first argument is
 * always the Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.vk.id.group.subscription.common.style.GroupSubscriptionStyle;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetKt;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetState;
import com.vk.id.onetap.compose.button.auth.VKIDButtonKt;
import com.vk.id.onetap.compose.button.auth.VKIDButtonState;
import com.vk.id.onetap.compose.button.auth.VKIDButtonTextProvider;
import com.vk.id.onetap.compose.onetap.OneTapTitleScenario;

public final class ComposeLambdaWrapper3 implements BinaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * A changed-flags value captured at construction and passed on to the target.
     */
    public final int changed;

    public ComposeLambdaWrapper3(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The five captured objects are cast to different types for each kind, so the constructor
        // arguments must match the kind given.
        switch (this.kind) {
            case 0: {
                ComposableLambdaImpl2 composableLambdaImpl2 = (ComposableLambdaImpl2)this.first;
                Composer composer = (Composer)object;
                // The captured flags pass through updateChangedFlags, and the lowest bit is then
                // set before the lambda receives them.
                int e = ComposeFlags.updateChangedFlags(this.changed) | 1;
                // In kind 0 the second invoke argument is ignored, and unit is returned instead of
                // the lambda's result.
                composableLambdaImpl2.invokeWithFourArgs(this.second, this.third, this.fourth, this.fifth, composer, e);
                return UnitValue.INSTANCE;
            }
            case 1: {
                GroupSubscriptionStyle screenStyle = (GroupSubscriptionStyle)this.first;
                GroupSubscriptionSheetState bottomSheetState = (GroupSubscriptionSheetState)this.second;
                ScopeInitializer errorListener = (ScopeInitializer)this.third;
                NoArgAction dismissAction = (NoArgAction)this.fourth;
                BinaryFunction errorState = (BinaryFunction)this.fifth;
                Composer wrapContent = (Composer)object;
                // For kinds other than 0 the second argument must be an Integer; it is passed
                // after the Composer as a separate int.
                int i2 = (Integer)object2;
                return GroupSubscriptionSheetKt.v(screenStyle, bottomSheetState, errorListener, dismissAction, errorState, this.changed, wrapContent, i2);
            }
        }
        // Any kind other than 0 and 1 lands here and treats the captured objects as the button's
        // source, state, text provider, click handler and title scenario.
        NpSource button8 = (NpSource)this.first;
        VKIDButtonState vkidButtonState = (VKIDButtonState)this.second;
        VKIDButtonTextProvider vkidTextSize = (VKIDButtonTextProvider)this.third;
        ScopeInitializer onClick = (ScopeInitializer)this.fourth;
        OneTapTitleScenario style = (OneTapTitleScenario)this.fifth;
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        return VKIDButtonKt.c(button8, vkidButtonState, vkidTextSize, onClick, style, this.changed, composer, n);
    }
}
