package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.lang.reflect.Method;

import kotlin.Unit;

/**
 * Compose's semantics modifier for the tree's one-argument functions (WeatherIconKt): the
 * function fills the semantics receiver (content description, role). Role values carry a
 * value-class suffix in their JVM names that javac cannot write, so those are called by that name.
 */
public final class SemanticsModifiers {
    private static final Method SET_ROLE = ComposeHelpers.find(SemanticsPropertiesKt.class, "setRole-kuIjeqM", SemanticsPropertyReceiver.class, int.class);
    private static final Method ROLE_IMAGE = ComposeHelpers.find(Role.Companion.class, "getImage-o7Vup1c");

    private SemanticsModifiers() {
    }

    /** Adds semantics (not merging descendants) that the initializer sets on the receiver. */
    public static Modifier withSemantics(Modifier modifier, ScopeInitializer properties) {
        return SemanticsModifierKt.semantics(modifier, false, receiver -> {
            properties.invoke(receiver);
            return Unit.INSTANCE;
        });
    }

    /** Compose's Role.Image. */
    public static int imageRole() {
        return (Integer) ComposeHelpers.call(ROLE_IMAGE, Role.Companion);
    }

    public static void setRole(SemanticsPropertyReceiver receiver, int role) {
        ComposeHelpers.call(SET_ROLE, null, receiver, role);
    }
}
