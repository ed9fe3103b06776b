/*
 * Acts as a one-argument function whose behaviour is chosen by an int selector fixed at
 * construction, letting one class serve as many small callbacks. Most cases cast the argument to
 * the type they expect. They then either pass it to a static helper and return that result, or
 * only null-check it with getClass and return UnitValue.INSTANCE. A wrong argument type throws
 * ClassCastException at the cast. Selectors 0 to 28 have their own cases, and every other value
 * falls to the default, which treats the argument as a Throwable.
 */
package unnamed;

import com.vk.id.auth.VKIDAuthUiParams;
import com.vk.id.group.subscription.common.fail.VKIDGroupSubscriptionFail;
import com.vk.id.group.subscription.common.style.GroupSubscriptionStyle;
import com.vk.id.multibranding.OAuthListWidgetAnalytics;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics;
import com.vk.id.onetap.compose.util.MeasureUnconstrainedViewWidthKt;
import com.vk.id.onetap.xml.OneTapBottomSheet;

import java.util.Set;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.ad.NativeSplashAdOwner;

public final class OneTapDispatcher2 implements ScopeInitializer {
    /**
     * Any value outside 0 to 28 runs the default branch.
     */
    public final int selector;

    public OneTapDispatcher2(int i) {
        this.selector = i;
    }

    /**
     * The repository is not stored; this constructor only fixes the selector at 10.
     */
    public OneTapDispatcher2(NativeLandscapeRepository nativeLandscapeRepository) {
        this.selector = 10;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result = null;
        switch (this.selector) {
            // Cases 0 and 1 behave the same: the argument is called as a ScopeInitializer with the
            // string "location".
            case 0:
                ((ScopeInitializer) obj).invoke("location");
                return UnitValue.INSTANCE;
            case 1:
                ((ScopeInitializer) obj).invoke("location");
                return UnitValue.INSTANCE;
            // Cases 2, 3, 8 and 10 only null-check their argument through getClass and return
            // unit.
            case 2:
                ((IntentExtras) obj).getClass();
                return UnitValue.INSTANCE;
            case 3:
                ((IntentExtras) obj).getClass();
                return UnitValue.INSTANCE;
            case 4:
                // Ignores the argument and only logs.
                MpLoggerKt.print("testAppUpdate(), callback");
                return UnitValue.INSTANCE;
            // Null-checks a PendingResponse before logging.
            case 5:
                ((PendingResponse) obj).getClass();
                MpLoggerKt.print("FilePurgeManager.runningFileTasks.start");
                return UnitValue.INSTANCE;
            case 6:
                return MeasureUnconstrainedViewWidthKt.h((LayoutAlignment) obj);
            case 7:
                return MeasureUnconstrainedViewWidthKt.a((LayoutAlignment) obj);
            case 8:
                ((Long) obj).getClass();
                return UnitValue.INSTANCE;
            case 9:
                // Builds text from "[", the start index and ", ", then hands the end index and ')'
                // to StringBuilderUtils.appendAndClose.
                ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
                return StringBuilderUtils.appendAndClose(new StringBuilder("[").append(paragraphInfo.startIndex).append(", "), paragraphInfo.endIndex, ')');
            case 10:
                ((EventWrapper) obj).getClass();
                return UnitValue.INSTANCE;
            case 11:
                // Cases 11 and 19 expect a null argument: null yields the helper's result, while
                // non-null goes to Checks.failUnexpected and leaves result null.
                if (obj != null) {
                    Checks.failUnexpected();
                } else {
                    result = NativeSplashAdOwner.providerIdLambda();
                }
                return result;
            case 12:
                // A missing subscriber makes this a no-op that still returns unit.
                NoArgAction listener3 = ((ExceptionRethrower) obj).subscriber;
                if (listener3 != null) {
                    listener3.invoke();
                }
                return UnitValue.INSTANCE;
            case 13:
                return OAuthListWidgetAnalytics.f((Throwable) obj);
            case 14:
                return OAuthListWidgetAnalytics.g((Throwable) obj);
            case 15:
                return OAuthListWidgetAnalytics.c((Throwable) obj);
            case 16:
                return OAuthListWidgetAnalytics.k((Throwable) obj);
            case 17:
                ((PendingResponse) obj).getClass();
                // Checks the thread via EngineLocator.main() before marking a fixed file path as
                // used, with a fixed long value, in the app-data repository.
                EngineLocator.main().checkThread();
                YoModel.INSTANCE.getAppdataRepo().markFileUsage("water/ocean_sound_pack_0", 604800000L);
                return UnitValue.INSTANCE;
            case 18:
                return OneTapBottomSheet.v((Set) obj);
            case 19:
                if (obj != null) {
                    Checks.failUnexpected();
                } else {
                    result = OneTapBottomSheet.y();
                }
                return result;
            case 20:
                return OneTapBottomSheet.w((GroupSubscriptionStyle) obj);
            case 21:
                return OneTapBottomSheet.s((Long) obj);
            case 22:
                return OneTapBottomSheet.k((VKIDAuthUiParams) obj);
            case 23:
                return OneTapBottomSheet.e((String) obj);
            case 24:
                return OneTapBottomSheet.f((VKIDGroupSubscriptionFail) obj);
            case 25:
                return OneTapBottomSheetAnalytics.d((Throwable) obj);
            case 26:
                return OneTapBottomSheetAnalytics.a((Throwable) obj);
            case 27:
                return OneTapBottomSheetAnalytics.m((Throwable) obj);
            case 28:
                return OneTapBottomSheetAnalytics.y((Throwable) obj);
            // Covers selector 29 and every unmatched value.
            default:
                return OneTapBottomSheetAnalytics.n((Throwable) obj);
        }
    }
}
