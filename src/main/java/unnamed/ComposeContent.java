/*
 * Holds the arguments of one ViewModelScope.Text call so the call can be replayed: invoke takes
 * the Composer as its first argument and calls Text again with the stored values, returning the
 * shared unit value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeContent implements BinaryFunction {

    public final Modifier modifier;

    public final TextStyleSpec state;

    public final ScopeInitializer onAction;

    public final int flags1;

    public final boolean enabled;

    public final int flags2;

    public final String title;

    public final int changed;

    public final int flags3;

    public ComposeContent(String title, Modifier modifier, TextStyleSpec state, ScopeInitializer onAction, int flags1, boolean enabled, int flags2, int flags3, int changed) {
        this.title = title;
        this.modifier = modifier;
        this.state = state;
        this.onAction = onAction;
        this.flags1 = flags1;
        this.enabled = enabled;
        this.flags2 = flags2;
        this.flags3 = flags3;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The stored changed flags get their lowest bit set and pass through the Compose runtime's
        // updateChangedFlags before being handed on; the second invoke argument is never read.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ViewModelScope.Text(title, modifier, state, onAction, flags1, enabled, flags2, flags3, composer, changedFlags, 0);
        return UnitValue.INSTANCE;
    }
}
