package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * The measure scope a subcomposing layout's measure block runs in (Compose's
 * LayoutNodeSubcompositionsState.Scope): the layout direction, density and font scale of the
 * pass, copied in before each measure.
 */
public final class MeasureScopeState {
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public float density;
    public float fontScale;
}
