package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.core.graphics.Insets;

/**
 * The insets of one kind as an owner view keeps them for rulers (Compose's
 * WindowWindowInsetsAnimationValues): the current and largest insets, whether they are animating,
 * and while they are, the insets the animation runs from (source) and to (target) with their
 * rulers.
 */
public final class InsetsAnimationValues {
    public Insets current = Insets.NONE;
    public Insets maximum = Insets.NONE;
    public Insets source = Insets.NONE;
    public Insets target = Insets.NONE;
    public final MutableState animating = Platform.mutableStateOf(Boolean.FALSE);
    public final RectRulers sourceRuler;
    public final RectRulers targetRuler;

    public InsetsAnimationValues(String name) {
        this.sourceRuler = new RectRulers(name + " source");
        this.targetRuler = new RectRulers(name + " target");
    }
}
