/*
 * Keeps every argument of one SurfaceWithContent call as final fields, together with that call's
 * changed and defaults masks. When invoked with a composer, it calls SurfaceWithContent again with
 * exactly those values. The changed value it receives is read but not used. Instead, the stored
 * mask, with bit 0 set, goes through updateChangedFlags before the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The restart block of ViewUtils2.SurfaceWithContent: replays the call with the arguments and the
 * defaults mask it was made with when its scope is invalidated.
 */
public final class SurfaceRestarter implements BinaryFunction {
    public final Modifier modifier;
    public final ComposableLambdaImpl2 action;
    public final ComposableLambdaImpl2 dismissAction;
    public final EventSource shape;
    public final long containerColor;
    public final long contentColor;
    public final long actionColor;
    public final long dismissActionColor;
    public final ComposableContent content;
    /**
     * The caller's changed flags as they were when this block was made. Bit 0 is ORed in only at
     * replay.
     */
    public final int changed;
    /**
     * Marks which parameters took their defaults. It is passed back unchanged so the replay uses
     * the same defaults.
     */
    public final int defaults;

    public SurfaceRestarter(Modifier modifier, ComposableLambdaImpl2 action, ComposableLambdaImpl2 dismissAction, EventSource shape, long containerColor, long contentColor, long actionColor, long dismissActionColor, ComposableContent content, int changed, int defaults) {
        this.modifier = modifier;
        this.action = action;
        this.dismissAction = dismissAction;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.actionColor = actionColor;
        this.dismissActionColor = dismissActionColor;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The composer arrives as Object in the BinaryFunction form and must be cast before the
        // replayed call.
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Bit 0 forces the replay to run whatever its inputs.
        ViewUtils2.SurfaceWithContent(this.modifier, this.action, this.dismissAction, this.shape, this.containerColor, this.contentColor, this.actionColor, this.dismissActionColor, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return UnitValue.INSTANCE;
    }
}
