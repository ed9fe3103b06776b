package androidx.compose.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * Reaches Compose's package-private ComposedModifier for the tree's copy of Modifier.materialize's
 * fold (unnamed.ComposeLambda2, case 3): whether a modifier element is a composed modifier, and the
 * factory that builds its real modifier for a composer.
 */
public final class ComposedModifierAccess {
    private ComposedModifierAccess() {
    }

    public static boolean isComposed(Modifier element) {
        return element instanceof ComposedModifier;
    }

    public static Function3<Modifier, Composer, Integer, Modifier> factory(Modifier element) {
        return ((ComposedModifier) element).getFactory();
    }
}
