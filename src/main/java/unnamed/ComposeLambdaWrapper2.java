/*
 * Packs one of four Compose content bodies into a single two-argument function chosen by kind,
 * with a captured target and two ints. Kind 0 wraps kind 1 in ProvideTheme as a composable lambda.
 * Kind 1 renders the weather dialog content with the captured ints and skips when the composer
 * allows it. Kind 2 does the same render with no skip check and passes flags from changedFlags(1).
 * Any other kind calls the circle progress function with a String target.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.vk.id.group.subscription.compose.progress.CircleProgressKt;

public final class ComposeLambdaWrapper2 implements BinaryFunction {

    public final int kind;
    public final int arg1;
    public final Object target;
    public final int arg2;

    /**
     * The marker byte only sets this constructor apart from the four-int one; the kind comes from
     * the argument.
     */
    public ComposeLambdaWrapper2(WeatherTypeDialog weatherTypeDialog, int first, int second, int kind, byte marker) {
        this.kind = kind;
        this.target = weatherTypeDialog;
        this.arg1 = first;
        this.arg2 = second;
    }

    /**
     * Fixes kind 3, whose target is the String passed to the circle progress call.
     */
    public ComposeLambdaWrapper2(int first, String text, int second) {
        this.kind = 3;
        this.arg1 = first;
        this.target = text;
        this.arg2 = second;
    }

    /**
     * Fixes kind 2, the form that renders without a skip check.
     */
    public ComposeLambdaWrapper2(WeatherTypeDialog weatherTypeDialog, int first, int second, int extra) {
        this.kind = 2;
        this.target = weatherTypeDialog;
        this.arg1 = first;
        this.arg2 = second;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        boolean active = false;
        UnitValue unit = UnitValue.INSTANCE;
        int second = this.arg2;
        int first = this.arg1;
        Object target = this.target;
        switch (kind) {
            case 0:
                WeatherTypeDialog weatherTypeDialog = (WeatherTypeDialog) target;
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                boolean active2 = true;
                // Under Compose's changed-flag convention, low bits equal to 2 mean skipping is
                // possible, so active2 is false only in that case.
                if ((changed & 3) == 2) {
                    active2 = false;
                }
                int skipBit = changed & 1;
                Composer runtime = composer;
                if (runtime.shouldExecute(active2, skipBit)) {
                    // Passes a new kind 1 wrapper with the same dialog and ints as the themed
                    // content.
                    ThemeWrapperKt.ProvideTheme(null, null, null, BitmapUtils.composableLambda(369358606, new ComposeLambdaWrapper2(weatherTypeDialog, this.arg1, this.arg2, 1, (byte) 0), runtime), runtime, 3072);
                } else {
                    // A skipped group must still move the composer to its end so that composition
                    // stays in step.
                    runtime.skipToGroupEnd();
                }
                return unit;
            case 1:
                WeatherTypeDialog weatherTypeDialog2 = (WeatherTypeDialog) target;
                Composer composer2 = (Composer) composerValue;
                int changed2 = ((Integer) changedValue).intValue();
                if ((changed2 & 3) != 2) {
                    active = true;
                }
                int skipBit2 = changed2 & 1;
                Composer runtime2 = composer2;
                if (runtime2.shouldExecute(active, skipBit2)) {
                    weatherTypeDialog2.WeatherDialogContent(first, second, runtime2, 0);
                } else {
                    runtime2.skipToGroupEnd();
                }
                return unit;
            case 2:
                WeatherTypeDialog weatherTypeDialog3 = (WeatherTypeDialog) target;
                weatherTypeDialog3.WeatherDialogContent(first, second, (Composer) composerValue, EasingBase.changedFlags(1));
                return unit;
            default:
                return CircleProgressKt.e(first, (String) target, second, (Composer) composerValue, (Integer) changedValue);
        }
    }
}
