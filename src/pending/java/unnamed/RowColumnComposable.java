/*
 * A stored composable call for a row or column layout. It captures the scroll state, modifier,
 * item provider, scope, arrangements, cross-axis alignment, reverse flag and content. invoke()
 * re-runs SharedFunctions.rowColumn with them and the supplied Composer, ignoring its second
 * argument. The constructor's changed parameter is not stored, and invoke passes
 * updateChangedFlags(1) instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class RowColumnComposable implements BinaryFunction {
    public final ScrollPosition scrollState;
    public final Modifier modifier;
    public final ItemProvider itemProvider;
    public final LayoutScope layoutScope;
    public final HorizontalPlacer horizontalArrangement;
    public final VerticalPlacer verticalArrangement;
    public final ModelHolder4 crossAxisAlignment;
    public final ScopeInitializer content;
    public final boolean reverseLayout;

    public RowColumnComposable(ScrollPosition scrollState, Modifier modifier, ItemProvider itemProvider, LayoutScope layoutScope, VerticalPlacer verticalArrangement, HorizontalPlacer horizontalArrangement, ModelHolder4 crossAxisAlignment, boolean reverseLayout, ScopeInitializer content, int changed) {
      this.scrollState = scrollState;
      this.modifier = modifier;
      this.itemProvider = itemProvider;
      this.layoutScope = layoutScope;
      this.verticalArrangement = verticalArrangement;
      this.horizontalArrangement = horizontalArrangement;
      this.crossAxisAlignment = crossAxisAlignment;
      this.reverseLayout = reverseLayout;
      this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      int changed = EasingBase.updateChangedFlags(1);
      // The vertical arrangement is passed before the horizontal one, the same order the
      // constructor takes them.
      SharedFunctions.rowColumn(this.scrollState, this.modifier, this.itemProvider, this.layoutScope, this.verticalArrangement, this.horizontalArrangement, this.crossAxisAlignment, this.reverseLayout, this.content, composer, changed);
      return UnitValue.INSTANCE;
    }
}
