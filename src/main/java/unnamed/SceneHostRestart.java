package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Runs a snackbar host again with the same arguments when its recompose scope is invalidated:
 * kind 0 the host of one message (LayoutInflaters.sceneHost), kind 1 the host of a host state
 * (LayoutInflaters.navigationHost).
 */
public final class SceneHostRestart implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
    public final Object target;
    public final Modifier modifier;
    public final ComposableContent content;
    public final int changed;
    public final int kind;

    public SceneHostRestart(Object target, Modifier modifier, ComposableContent content, int changed, int kind) {
        this.target = target;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final kotlin.Unit invoke(Composer composer, Integer ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 0) {
            LayoutInflaters.Companion.sceneHost((Destination) this.target, this.modifier, this.content, composer, flags);
        } else {
            LayoutInflaters.Companion.navigationHost((NavigationState) this.target, this.modifier, this.content, composer, flags);
        }
        return kotlin.Unit.INSTANCE;
    }
}
