/*
 * Adapts a call of the form (Composer, Integer) to one of ten composable renderings, fixed by kind
 * at construction. The two stored objects and flags are whatever the chosen branch expects; invoke
 * casts them, so a mismatched kind and payload throws ClassCastException only when invoked. The
 * local branches return the unit value, while the library branches return whatever the library
 * function returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.Modifier;

import com.vk.id.OAuth;
import com.vk.id.group.subscription.compose.analytics.GroupSubscriptionAnalytics;
import com.vk.id.multibranding.OAuthListWidgetKt;
import com.vk.id.multibranding.common.style.OAuthListWidgetStyle;
import com.vk.id.onetap.common.alternate.style.InternalVKIDAlternateAccountButtonStyle;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics;
import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentAuthFailedKt;
import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentMainKt;
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle;
import com.vk.id.onetap.xml.OneTapBottomSheet;
import com.vk.id.onetap.xml.OneTapBottomSheetAttributeSettings;

public final class ComposeCallWrapper implements BinaryFunction {
    public final Object first;
    public final Object second;
    /**
     * The local branches pass this through EasingBase.updateFlags before rendering, while the
     * library branches pass it unchanged.
     */
    public final int flags;
    public final int kind;

    /**
     * Argument order differs from field order: the third parameter is flags and the fourth is
     * kind.
     */
    public ComposeCallWrapper(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int i2 = this.flags;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                SlotContent slotContent = (SlotContent) first;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here 1 is ORed after updateFlags, while cases 1, 2 and the default OR it into
                // flags before the call.
                slotContent.render(second, composer, EasingBase.updateFlags(i2) | 1);
                return unit;
            case 1:
                // The single provided value is wrapped in a one-element array so it can use the
                // same array form of LocalProviders.provide as case 2.
                ProvidedValue entry = (ProvidedValue) first;
                BinaryFunction binaryFunction = (BinaryFunction) second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LocalProviders.provide(new ProvidedValue[]{entry}, binaryFunction, composer2, EasingBase.updateFlags(i2 | 1));
                return unit;
            case 2:
                ProvidedValue[] entries = (ProvidedValue[]) first;
                BinaryFunction binaryFunction2 = (BinaryFunction) second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                LocalProviders.provide(entries, binaryFunction2, composer3, EasingBase.updateFlags(i2 | 1));
                return unit;
            case 3:
                // Cases 3 to 8 forward the stored pair, flags, composer and the raw Integer to
                // library functions and return their results.
                return GroupSubscriptionAnalytics.b((GroupSubscriptionAnalytics) first, (NoArgAction) second, i2, (Composer) obj, (Integer) obj2);
            case 4:
                return OAuthListWidgetKt.f((OAuth) first, (OAuthListWidgetStyle) second, i2, (Composer) obj, (Integer) obj2);
            case 5:
                return OneTapBottomSheet.a((OneTapBottomSheet) first, (OneTapBottomSheetAttributeSettings) second, i2, (Composer) obj, (Integer) obj2);
            case 6:
                return OneTapBottomSheetAnalytics.h((OneTapBottomSheetAnalytics) first, (NoArgAction) second, i2, (Composer) obj, (Integer) obj2);
            case 7:
                return SheetContentAuthFailedKt.b((InternalVKIDAlternateAccountButtonStyle) first, (NoArgAction) second, i2, (Composer) obj, (Integer) obj2);
            case 8:
                return SheetContentMainKt.d((Modifier) first, (OneTapBottomSheetStyle) second, i2, (Composer) obj, (Integer) obj2);
            default:
                // Any kind above 8 renders SwitchContent with the stored Boolean.
                SwitchContent switchContent = (SwitchContent) first;
                Boolean bool = (Boolean) second;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                switchContent.render(bool, composer4, EasingBase.updateFlags(i2 | 1));
                return unit;
        }
    }
}
