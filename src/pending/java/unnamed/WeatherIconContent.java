/*
 * Composable lambda that captures an icon's enabled flag, modifier, colors, shape, label and
 * content, and renders them through iconContent when called with a composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class WeatherIconContent extends FunctionBase2 implements BinaryFunction {
   public final boolean enabled;
   public final Modifier modifier;
   public final IconColors colors;
   public final IconShape shape;
   public final String label;
   public final ComposableContent content;

   public WeatherIconContent(boolean enabled, Modifier modifier, IconColors colors, IconShape shape, String label, ComposableContent content, int flags) {
      super(2);
      this.enabled = enabled;
      this.modifier = modifier;
      this.colors = colors;
      this.shape = shape;
      this.label = label;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The caller's changed mask is read but ignored; a fixed mask from
      // updateChangedFlags(196657) is passed instead.
      int changed = EasingBase.updateChangedFlags(196657);
      AnimatableOps.iconContent(enabled, modifier, colors, shape, label, content, composer, changed);
      return UnitValue.INSTANCE;
   }
}
