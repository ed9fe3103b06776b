/*
 * Captures the fifteen arguments of a VK ID OneTap bottom-sheet composable so they can be replayed
 * as a two-argument function. invoke casts its arguments to a Compose Composer and an Integer
 * change mask. It passes them, after the captured values in declaration order, to one of three
 * functions of SheetContentMainKt chosen by kind. Every field is final and set once in the
 * constructor.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.vk.id.auth.VKIDAuthUiParams;
import com.vk.id.onetap.compose.onetap.sheet.OneTapScenario;
import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentMainKt;
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle;

import java.util.Set;

public final class OneTapSheetContent implements BinaryFunction {
    public final BinaryFunction primary;
    public final BinaryFunction secondary;
    public final BinaryFunction tertiary;
    public final Set scopes;
    public final String label;
    public final OneTapScenario scenario;
    public final OneTapBottomSheetStyle sheetStyle;
    public final NoArgAction actions;
    public final Callback2 labels;
    public final VKIDAuthUiParams authParams;
    public final NpSource theme;
    public final boolean isDismissible;
    public final boolean isCompact;
    public final int widthDp;
    public final int heightDp;
    /**
     * Selects the target function: 0 and 1 each pick a fixed one, and every other value, negatives
     * included, goes to the default branch.
     */
    public final int kind;

    public OneTapSheetContent(
            BinaryFunction primary,
            BinaryFunction secondary,
            BinaryFunction tertiary,
            Set scopes,
            String label,
            OneTapScenario scenario,
            OneTapBottomSheetStyle sheetStyle,
            NoArgAction actions,
            Callback2 labels,
            VKIDAuthUiParams authParams,
            NpSource theme,
            boolean isDismissible,
            boolean isCompact,
            int widthDp,
            int heightDp,
            int kind
    ) {
        // kind is stored first; the other fields are plain copies with no checks, so null values
        // are forwarded as they are to whichever function kind selects.
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.scopes = scopes;
        this.label = label;
        this.scenario = scenario;
        this.sheetStyle = sheetStyle;
        this.actions = actions;
        this.labels = labels;
        this.authParams = authParams;
        this.theme = theme;
        this.isDismissible = isDismissible;
        this.isCompact = isCompact;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }


    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composerCompose = (Composer) composer;
                int changedInt = ((Integer) changed).intValue();
                return SheetContentMainKt.h(
                        this.primary, this.secondary, this.tertiary, this.scopes, this.label,
                        this.scenario, this.sheetStyle, this.actions, this.labels, this.authParams,
                        this.theme, this.isDismissible, this.isCompact, this.widthDp, this.heightDp,
                        composerCompose, changedInt);
            }
            case 1: {
                Composer composerCompose = (Composer) composer;
                int changedInt = ((Integer) changed).intValue();
                return SheetContentMainKt.e(
                        this.primary, this.secondary, this.tertiary, this.scopes, this.label,
                        this.scenario, this.sheetStyle, this.actions, this.labels, this.authParams,
                        this.theme, this.isDismissible, this.isCompact, this.widthDp, this.heightDp,
                        composerCompose, changedInt);
            }
            default: {
                Composer composerCompose = (Composer) composer;
                int changedInt = ((Integer) changed).intValue();
                return SheetContentMainKt.m(
                        this.primary, this.secondary, this.tertiary, this.scopes, this.label,
                        this.scenario, this.sheetStyle, this.actions, this.labels, this.authParams,
                        this.theme, this.isDismissible, this.isCompact, this.widthDp, this.heightDp,
                        composerCompose, changedInt);
            }
        }
    }
}
