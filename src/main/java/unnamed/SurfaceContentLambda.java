package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;

/**
 * The content of ViewUtils2.SurfaceWithContent's surface (Compose Material3's Snackbar content):
 * the supporting text style (bodyMedium) is provided as the text style, and the text, action and
 * dismiss action are laid out in one row by ViewUtils2.AlertDialogContent, the action in the
 * action label style (labelLarge) and colours.
 */
public final class SurfaceContentLambda extends ComposableLambdaBase implements BinaryFunction {
    public final ComposableLambdaImpl2 action;
    public final ComposableContent content;
    public final ComposableLambdaImpl2 dismissAction;
    public final long actionColor;
    public final long dismissActionColor;

    public SurfaceContentLambda(ComposableLambdaImpl2 action, ComposableContent content, ComposableLambdaImpl2 dismissAction, long actionColor,
            long dismissActionColor) {
        super(2);
        this.action = action;
        this.content = content;
        this.dismissAction = dismissAction;
        this.actionColor = actionColor;
        this.dismissActionColor = dismissActionColor;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only the two low bits of the changed flags matter; 2 means nothing changed, so the
        // content can be skipped.
        int changed = ((Number) p2).intValue() & 3;
        UnitValue unit = UnitValue.INSTANCE;
        if (changed == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit;
        }
        Typography typography = (Typography) composer.consume(ThemeColorsKt.LocalTypography);
        TextStyleSpec textStyle = typography.bodyMedium;
        TextStyleSpec actionTextStyle = typography.labelLarge;
        kotlin.jvm.functions.Function2<Object, Object, Object> row = (rowComposer, rowChanged) -> {
            ViewUtils2.AlertDialogContent(this.content, this.action, this.dismissAction, actionTextStyle, this.actionColor,
                    this.dismissActionColor, (Composer) rowComposer, 0);
            return unit;
        };
        // The row is a new function object on every pass, so its slot is left "uncertain" and the
        // provider compares it, as AlertDialogContent does for the action block.
        LocalProviders.provide(new ProvidedValue[]{TemperatureTextKt.LocalTextStyle.provides(textStyle)}, row, composer, 8);
        return unit;
    }
}
