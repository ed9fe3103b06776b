/*
 * Composable theme wrapper that provides a color scheme, shapes, typography, a ripple indication
 * and selection colors to its content. Null arguments are filled from the values already provided
 * in the composition. The selection colors are remembered and rebuilt only when the primary color
 * changes. When the group ends, the wrapper registers a restart lambda that calls it again with
 * the arguments as they stand and the same changed mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import kotlin.jvm.functions.Function2;

public abstract class ThemeWrapperKt {
    static {
        DefaultValueFactory factory = DefaultValueFactory.INSTANCE;
        new StaticLocal(factory);
    }

    public static final void ProvideTheme(ThemeColorScheme colors, Shapes shapes, Typography typography, Function2 content, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-2127166334);
        // OR with 0x92 forces bits 1, 4 and 7 on, so the test only needs bit 0 clear and bit 10
        // set. For example, changed = 0x400 gives 0x492 and may skip, while 0x401 gives 0x493 and
        // recomposes.
        if (((changed | 0x92) & 0x493) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // When bit 0 is set and the defaults are still valid, the fill-in is skipped. In that
            // case colors is read below as passed.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                // Missing arguments fall back to the values currently provided
                if (colors == null) {
                    colors = (ThemeColorScheme) composerImpl.consume(ColorSchemeKt.LocalColorScheme);
                }
                if (shapes == null) {
                    shapes = (Shapes) composerImpl.consume(ShapesKt.LocalShapes);
                }
                if (typography == null) {
                    typography = (Typography) composerImpl.consume(ThemeColorsKt.LocalTypography);
                }
            }
            composerImpl.endDefaults();
            // A ripple indication is remembered with mask 7 and later provided as the local
            // indication.
            Indication indication = RippleFactory.rememberRipple(0, composerImpl, 7);
            long primary = colors.primary;
            boolean primaryChanged = composerImpl.changed(primary);
            Object remembered = composerImpl.rememberedValue();
            // Rebuilt when primary changes or nothing is remembered yet. The second color is
            // primary with alpha 0.4.
            if (primaryChanged || remembered == ComposerConstants.EMPTY) {
                remembered = new SelectionColors(primary, LongFormatter.copyWithAlpha(primary, 0.4F));
                composerImpl.updateRememberedValue(remembered);
            }
            SelectionColors selectionColors = (SelectionColors) remembered;
            // Six values are provided at once, including the selection colors under
            // Palette.shadowFilter. The content runs inside ThemeContentLambda together with the
            // typography.
            LocalProviders.provide(new ProvidedValue[]{ColorSchemeKt.LocalColorScheme.provides(colors), IndicationKt.getLocalIndication().provides(indication), RippleLocals.LocalRippleTheme.provides(RippleThemes.DEFAULT), ShapesKt.LocalShapes.provides(shapes), Palette.shadowFilter.provides(selectionColors), ThemeColorsKt.LocalTypography.provides(typography)},
                    BitmapUtils.composableLambda(-1066563262, new ThemeContentLambda(typography, content), composerImpl), composerImpl, 56);
        }
        // These locals capture the values after the fill-in, so a restart reuses the resolved
        // colors, shapes and typography.
        ThemeColorScheme restartColors = colors;
        Shapes restartShapes = shapes;
        Typography restartTypography = typography;
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Recomposes with the same arguments
            scope.updateScope(new ScopeUpdateAdapter(new ExtendedTimestampParser(restartColors, restartShapes, restartTypography, content, changed)));
        }
    }
}
