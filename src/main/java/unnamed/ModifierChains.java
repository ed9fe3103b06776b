package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Chains two modifiers: the first one's elements, then the second's (Modifier.then).
 */
public final class ModifierChains {
    private ModifierChains() {
    }

    public static Modifier then(Modifier first, Modifier second) {
        return first.then(second);
    }
}
