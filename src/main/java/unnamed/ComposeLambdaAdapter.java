/*
 * Adapts one of ten composable calls to a two-argument function that takes a Composer and an
 * Integer of changed flags. kind picks the call when invoke runs. receiver, firstArg, secondArg
 * and changedBits are captured at construction and cast back to the types each branch expects, so
 * a kind paired with the wrong arguments throws ClassCastException inside invoke. Branches 0, 4,
 * 6, 7, 8 and default return whatever their delegate returns. Branches 1, 2, 3 and 5 call a
 * renderer and return UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.vk.id.auth.VKIDAuthParams;
import com.vk.id.onetap.common.auth.style.InternalVKIDButtonStyle;
import com.vk.id.onetap.compose.button.CommonKt;
import com.vk.id.onetap.compose.button.OnFetchingProgress;
import com.vk.id.onetap.compose.button.auth.VKIDButtonKt;
import com.vk.id.onetap.compose.button.auth.VKIDButtonState;
import com.vk.id.onetap.compose.onetap.OneTapTitleScenario;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics;
import com.vk.id.onetap.compose.onetap.sheet.OneTapScenario;
import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentAuthFailedKt;
import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentBoxKt;
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle;

import kotlin.jvm.functions.Function3;

public final class ComposeLambdaAdapter implements BinaryFunction {
    
    /**
     * Selects the branch in invoke: 0 to 8 each name a specific call, and any other value falls
     * through to the default VKID button call.
     */
    public final int kind;
    
    public final Object receiver;
    
    public final Object firstArg;
    
    public final Object secondArg;
    
    /**
     * Packed change flags passed on to the delegate. Branches 1, 3 and 5 also set bit 0, either
     * before or after updateChangedFlags.
     */
    public final int changedBits;
    
    /**
     * Constructor for the lazy item case: kind is fixed at 2 and flags is ignored.
     */
    public ComposeLambdaAdapter(LazyItemProvider composable, Object firstArg, int changedBits, Object secondArg, int flags) {
        this.kind = 2;
        this.receiver = composable;
        this.firstArg = firstArg;
        this.changedBits = changedBits;
        this.secondArg = secondArg;
    }
    
    /**
     * General constructor. Its parameter order differs from the field order, with changedBits
     * first and kind second.
     */
    public ComposeLambdaAdapter(int changedBits, int kind, Object receiver, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                return CommonKt.a(
                        (NpSource) this.receiver,
                        (OnFetchingProgress) this.firstArg,
                        (OneTapTitleScenario) this.secondArg,
                        this.changedBits,
                        (Composer) composer,
                        (Integer) changed
                );
            
            case 1:
                ItemRenderer itemRenderer = (ItemRenderer) this.receiver;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // getClass on the Integer throws if it is null; its value is otherwise unused. The
                // stored changedBits go through updateChangedFlags, and bit 0 is then OR-ed onto
                // the result.
                itemRenderer.render(this.firstArg, this.secondArg, composer2, EasingBase.updateChangedFlags(this.changedBits) | 1);
                return unitValue;
                
            case 2:
                LazyItemProvider lazyItemProvider = (LazyItemProvider) this.receiver;
                Composer composer3 = (Composer) composer;
                ((Integer) changed).getClass();
                // Here updateChangedFlags gets the constant 1, while changedBits goes to
                // renderLazyItem as a separate argument.
                int updateChangedFlags = EasingBase.updateChangedFlags(1);
                CrashReporter.renderLazyItem(lazyItemProvider, this.firstArg, this.changedBits, this.secondArg, composer3, updateChangedFlags);
                return unitValue;
                
            case 3:
                TitleRenderer titleRenderer2 = (TitleRenderer) this.receiver;
                ItemRenderer itemRenderer4 = (ItemRenderer) this.secondArg;
                Composer composer4 = (Composer) composer;
                ((Integer) changed).getClass();
                // Unlike case 1, bit 0 is OR-ed into changedBits before updateChangedFlags rather
                // than onto its result.
                titleRenderer2.render(this.firstArg, itemRenderer4, composer4, EasingBase.updateChangedFlags(this.changedBits | 1));
                return unitValue;
                
            case 4:
                // The delegate receives the raw changed Integer, and its own result is returned.
                return OneTapBottomSheetAnalytics.k(
                        (OneTapBottomSheetAnalytics) this.receiver,
                        (VKIDAuthParams.Theme) this.firstArg,
                        (OneTapScenario) this.secondArg,
                        this.changedBits, (Composer) composer,
                        (Integer) changed
                );
                
            case 5:
                ContentRenderer contentRenderer = (ContentRenderer) this.receiver;
                ItemRenderer itemRenderer6 = (ItemRenderer) this.secondArg;
                Composer composer5 = (Composer) composer;
                ((Integer) changed).getClass();
                // Flags are handled as in case 3, with the content renderer in place of the title
                // renderer.
                contentRenderer.render(this.firstArg, itemRenderer6, composer5, EasingBase.updateChangedFlags(this.changedBits | 1));
                return unitValue;
                
            case 6:
                return SheetContentAuthFailedKt.a(
                        (OneTapBottomSheetStyle) this.receiver,
                        (NoArgAction) this.firstArg,
                        (NoArgAction) this.secondArg,
                        this.changedBits,
                        (Composer) composer,
                        (Integer) changed
                );
                
            case 7:
                return SheetContentBoxKt.b(
                        (OneTapBottomSheetStyle) this.receiver,
                        (NoArgAction) this.firstArg,
                        (Function3) this.secondArg,
                        this.changedBits,
                        (Composer) composer,
                        (Integer) changed
                );
                
            case 8:
                return SheetContentBoxKt.d(
                        (OneTapBottomSheetStyle) this.receiver,
                        (Function3) this.firstArg,
                        (Function3) this.secondArg,
                        this.changedBits,
                        (Composer) composer,
                        (Integer) changed
                );
                
            // Any kind outside 0 to 8 lands here.
            default:
                return VKIDButtonKt.b(
                        (VKIDButtonState) this.receiver,
                        (InternalVKIDButtonStyle) this.firstArg,
                        (Modifier) this.secondArg,
                        this.changedBits,
                        (Composer) composer,
                        (Integer) changed
                );
        
        }
    }
}
