package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierLocalKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState;
import androidx.compose.ui.Modifier;

/**
 * The modifier that lets a lazy layout's focus and scrolling reach items beyond its visible bounds.
 */
public final class ScrollModifiers {
    private ScrollModifiers() {
    }

    public static Modifier forState(LazyLayoutBeyondBoundsState state, LazyLayoutBeyondBoundsInfo info, Orientation orientation) {
        return LazyLayoutBeyondBoundsModifierLocalKt.lazyLayoutBeyondBoundsModifier(Modifier.Companion, state, info, false, orientation);
    }
}
